/*
 * Navigation directions for the showAnnulmentFilterSourceFragment action. The companion builds a
 * ShowAnnulmentFilterSourceFragment from a request id, a non-null SerializableHolder of available
 * items and a content description type, and fromId delegates to a shared simple list action. The
 * directions object writes its three values into a Bundle under fixed keys and compares by all
 * three.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.utils.SerializableHolder;

public final class ShowAnnulmentFilterSourceFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Default-argument entry point: bit 2 (value 4) of the mask means i2 was omitted and sets
         * it to 0. For example, mask 4 with i2 = 7 still creates the action with 0.
         */
        public static androidx.navigation.NavDirections createDefault(Companion companion, int i, SerializableHolder serializableHolder, int i2, int i3, Object obj) {
            if ((i3 & 4) != 0) {
                i2 = 0;
            }
            return companion.create(i, serializableHolder, i2);
        }

        public final androidx.navigation.NavDirections create(int i, SerializableHolder availableItems, int i2) {
            Intrinsics.checkNotNullParameter(availableItems, "availableItems");
            return new ShowAnnulmentFilterSourceFragment(i, availableItems, i2);
        }

        /**
         * Returns DialogNavigation's list action for the given id instead of this file's action.
         */
        public final androidx.navigation.NavDirections fromId(int i) {
            return DialogNavigation.factory.simpleListAction(i);
        }

        public Companion(EmptyMarker3 emptyMarker3) {
            this();
        }
    }

    public static final class ShowAnnulmentFilterSourceFragment implements androidx.navigation.NavDirections {
        public final int requestId;
        public final SerializableHolder availableItems;
        public final int contentDescriptionType;

        public ShowAnnulmentFilterSourceFragment(int requestId, SerializableHolder availableItems, int contentDescriptionType) {
            Intrinsics.checkNotNullParameter(availableItems, "availableItems");
            this.requestId = requestId;
            this.availableItems = availableItems;
            this.contentDescriptionType = contentDescriptionType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowAnnulmentFilterSourceFragment)) {
                return false;
            }
            ShowAnnulmentFilterSourceFragment showAnnulmentFilterSourceFragment = (ShowAnnulmentFilterSourceFragment) other;
            // availableItems is compared through its equals, and the two ints are compared by
            // value.
            return this.requestId == showAnnulmentFilterSourceFragment.requestId && Intrinsics.areEqual(this.availableItems, showAnnulmentFilterSourceFragment.availableItems) && this.contentDescriptionType == showAnnulmentFilterSourceFragment.contentDescriptionType;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            // The branch depends only on SerializableHolder's type. Parcelable is checked first,
            // so a type that implements both is stored as a Parcelable, and a type that implements
            // neither throws on every call.
            if (Parcelable.class.isAssignableFrom(SerializableHolder.class)) {
                bundle.putParcelable("availableItems", (Parcelable) (Object) this.availableItems);
            } else if (Serializable.class.isAssignableFrom(SerializableHolder.class)) {
                bundle.putSerializable("availableItems", this.availableItems);
            } else {
                throw new UnsupportedOperationException(SerializableHolder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putInt("contentDescriptionType", this.contentDescriptionType);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.showAnnulmentFilterSourceFragment;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier combination of the same three fields that equals
            // checks, so equal directions hash equally. availableItems cannot be null here because
            // the constructor rejects null.
            return (((this.requestId * 31) + this.availableItems.hashCode()) * 31) + this.contentDescriptionType;
        }

        @Override
        public String toString() {
            return "ShowAnnulmentFilterSourceFragment(requestId=" + this.requestId + ", availableItems=" + this.availableItems + ", contentDescriptionType=" + this.contentDescriptionType + ")";
        }
    }
}
