/*
 * Builds NavDirections values that lead to list, grouped-list, additional-field, currency and
 * simple-list destinations, each carrying a requestId chosen by the caller. Callers go through the
 * shared factory, which creates one immutable action per destination. When navigation runs,
 * getActionId picks the destination action and getArguments packs the fields into a fresh Bundle
 * under fixed string keys, so the receiving side must read those same keys. equals, hashCode and
 * toString are value-based over the same fields, so two actions built from equal arguments compare
 * equal.
 */
package app.core;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.utils.SerializableHolder;

public final class DialogNavigation {
    /**
     * Stateless, so a single shared instance serves all callers.
     */
    public static final DialogNavigationFactory factory = new DialogNavigationFactory(null);

    public static final class DialogNavigationFactory {
        public DialogNavigationFactory() {
        }

        // Synthetic overload taking the Kotlin default-constructor marker.
        public DialogNavigationFactory(DefaultConstructorMarker marker) {
            // The marker is ignored, which is why the shared field above can pass null.
            this();
        }

        /**
         * contentDescriptionType is a raw int here and is copied unchanged into the
         * "contentDescriptionType" argument; availableItems must be non-null.
         */
        public final NavDirections listDialogAction(int requestId, SerializableHolder availableItems, int contentDescriptionType) {
            Intrinsics.checkNotNullParameter(availableItems, "availableItems");
            return new ShowListDialogAction(requestId, availableItems, contentDescriptionType);
        }

        /**
         * dialogTitle must be non-null and is passed through unchanged as the "dialogTitle"
         * argument.
         */
        public final NavDirections groupedListDialogAction(int requestId, String dialogTitle) {
            Intrinsics.checkNotNullParameter(dialogTitle, "dialogTitle");
            return new ShowGroupedListDialogAction(requestId, dialogTitle);
        }

        /**
         * This and the next two factories take only a requestId and differ only in which action
         * type, and so which destination id, they return.
         */
        public final NavDirections additionalFieldsAction(int requestId) {
            return new ShowAdditionalFieldsAction(requestId);
        }

        public final NavDirections currenciesListAction(int requestId) {
            return new ShowCurrenciesListAction(requestId);
        }

        public final NavDirections simpleListAction(int requestId) {
            return new ShowSimpleListAction(requestId);
        }
    }

    /**
     * Arguments for the list dialog: requestId, the wrapped items and a content-description type.
     */
    public static final class ShowListDialogAction implements NavDirections {
        public final SerializableHolder availableItems;
        public final int contentDescriptionType;
        public final int requestId;

        public ShowListDialogAction(int requestId, SerializableHolder availableItems, int contentDescriptionType) {
            Intrinsics.checkNotNullParameter(availableItems, "availableItems");
            this.requestId = requestId;
            this.availableItems = availableItems;
            this.contentDescriptionType = contentDescriptionType;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so editing a returned Bundle does not affect
            // the action.
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            // The test checks the SerializableHolder class, not the instance, so every call takes
            // the same branch; Parcelable wins when the class implements both interfaces.
            if (Parcelable.class.isAssignableFrom(SerializableHolder.class)) {
                bundle.putParcelable("availableItems", (Parcelable) (Object) this.availableItems);
            } else {
                // If the class implements neither interface, the failure surfaces when
                // getArguments runs at navigation time, not when the action is constructed.
                if (!Serializable.class.isAssignableFrom(SerializableHolder.class)) {
                    throw new UnsupportedOperationException(SerializableHolder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("availableItems", this.availableItems);
            }
            bundle.putInt("contentDescriptionType", this.contentDescriptionType);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.showListDialogFragment;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowListDialogAction)) {
                return false;
            }
            ShowListDialogAction showListDialogAction = (ShowListDialogAction) other;
            // availableItems is compared through areEqual, so equality relies on
            // SerializableHolder.equals, and both int fields must also match.
            return this.requestId == showListDialogAction.requestId && Intrinsics.areEqual(this.availableItems, showListDialogAction.availableItems) && this.contentDescriptionType == showListDialogAction.contentDescriptionType;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination; for requestId 2, an items hash of 5 and type 1:
            // (2*31+5)*31+1 = 67*31+1 = 2078. Large item hashes wrap around, as Java int
            // multiplication does.
            return (((Integer.hashCode(this.requestId) * 31) + this.availableItems.hashCode()) * 31) + Integer.hashCode(this.contentDescriptionType);
        }

        @Override
        public String toString() {
            int i = this.requestId;
            SerializableHolder serializableHolder = this.availableItems;
            int i2 = this.contentDescriptionType;
            return "ShowListDialogFragment(requestId=" + i + ", availableItems=" + serializableHolder + ", contentDescriptionType=" + i2 + ")";
        }
    }

    /**
     * Arguments for the grouped list dialog: requestId and a non-null title string.
     */
    public static final class ShowGroupedListDialogAction implements NavDirections {
        public final String dialogTitle;
        public final int requestId;

        public ShowGroupedListDialogAction(int requestId, String dialogTitle) {
            Intrinsics.checkNotNullParameter(dialogTitle, "dialogTitle");
            this.requestId = requestId;
            this.dialogTitle = dialogTitle;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            bundle.putString("dialogTitle", this.dialogTitle);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.showGroupedListDialog;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowGroupedListDialogAction)) {
                return false;
            }
            ShowGroupedListDialogAction showGroupedListDialogAction = (ShowGroupedListDialogAction) other;
            // The title comparison is null-safe string equality; the constructor already rejects a
            // null title.
            return this.requestId == showGroupedListDialogAction.requestId && Intrinsics.areEqual(this.dialogTitle, showGroupedListDialogAction.dialogTitle);
        }

        @Override
        public int hashCode() {
            // For requestId 1 the hash is 31 plus the title's String hash; for requestId 0 it is
            // the title hash alone.
            return (Integer.hashCode(this.requestId) * 31) + this.dialogTitle.hashCode();
        }

        @Override
        public String toString() {
            int i = this.requestId;
            String str = this.dialogTitle;
            return "ShowGroupedListDialog(requestId=" + i + ", dialogTitle=" + str + ")";
        }
    }

    /**
     * Carries only requestId; the currency and simple-list actions have the same shape and differ
     * only in destination id and toString label.
     */
    public static final class ShowAdditionalFieldsAction implements NavDirections {
        public final int requestId;

        public ShowAdditionalFieldsAction(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowAdditionalFieldsAction)) {
                return false;
            }
            // Because of the instanceof check, the other single-field actions never equal this
            // one, even when they hold the same requestId.
            return this.requestId == ((ShowAdditionalFieldsAction) other).requestId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.showAdditionalFieldsModule;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so the hash is just requestId, e.g. 7 for
            // requestId 7.
            return Integer.hashCode(this.requestId);
        }

        @Override
        public String toString() {
            int i = this.requestId;
            return "ShowAdditionalFieldsModule(requestId=" + i + ")";
        }
    }

    /**
     * Only requestId travels to the currency list destination.
     */
    public static final class ShowCurrenciesListAction implements NavDirections {
        public final int requestId;

        public ShowCurrenciesListAction(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowCurrenciesListAction)) {
                return false;
            }
            return this.requestId == ((ShowCurrenciesListAction) other).requestId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.showCurrenciesList;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.requestId);
        }

        @Override
        public String toString() {
            int i = this.requestId;
            return "ShowCurrenciesList(requestId=" + i + ")";
        }
    }

    /**
     * Only requestId travels to the simple list destination.
     */
    public static final class ShowSimpleListAction implements NavDirections {
        public final int requestId;

        public ShowSimpleListAction(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowSimpleListAction)) {
                return false;
            }
            return this.requestId == ((ShowSimpleListAction) other).requestId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.showSimpleList;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.requestId);
        }

        @Override
        public String toString() {
            int i = this.requestId;
            return "ShowSimpleList(requestId=" + i + ")";
        }
    }
}
