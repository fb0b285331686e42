/*
 * Builds the navigation targets that open dialogs, one NavDirections class per target. Each class
 * pairs a fixed action id from R with a Bundle of arguments, which getArguments builds fresh on
 * every call. Equality, hashing and toString compare and print every field, so two targets built
 * from the same values are interchangeable. Factory builds each target from its raw arguments and
 * checks non-null reference arguments first, and FACTORY is a shared instance for callers.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.utils.SerializableHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogArgs {

    /**
     * Opens the target behind showAdditionalFieldsModule, passing only the caller's requestId to
     * the destination.
     */
    public static final class ShowAdditionalFieldsModule
            implements NavDirections {

        public final int requestId;

        public ShowAdditionalFieldsModule(int requestId) {
            this.requestId = requestId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The key string must match the argument name the destination reads; renaming it on
            // one side alone leaves the destination without its requestId.
            result.putInt("requestId", requestId);
            return result;
        }

        @Override
        public int getActionId() {
            // The returned id must exist as an action in the navigation graph, or navigating with
            // these directions fails at run time.
            return R.id.showAdditionalFieldsModule;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof ShowAdditionalFieldsModule)) return false;
            ShowAdditionalFieldsModule other = (ShowAdditionalFieldsModule) o;
            // Only requestId decides equality, so new ShowAdditionalFieldsModule(5) equals any
            // other instance built with 5.
            if (this.requestId != other.requestId) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the int itself, so a requestId of 7 hashes to 7, which
            // agrees with equals.
            int result = Integer.hashCode(requestId);
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            int requestId = this.requestId;
            return "ShowAdditionalFieldsModule(requestId=" + requestId + ")";
        }
    }

    /**
     * Opens the grouped list dialog with a requestId and a title that must not be null.
     */
    public static final class ShowGroupedListDialog implements NavDirections {

        public final int requestId;

        @NonNull
        public final String dialogTitle;

        public ShowGroupedListDialog(int requestId, @NonNull String dialogTitle) {
            // Fails fast with an exception naming dialogTitle when a Java caller passes null, so
            // getArguments, equals and hashCode can use the title without null checks.
            Intrinsics.checkNotNullParameter(dialogTitle,
                    "dialogTitle");
            this.requestId = requestId;
            this.dialogTitle = dialogTitle;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("requestId", this.requestId);
            // The title travels under the key "dialogTitle", alongside requestId in the same
            // Bundle.
            result.putString("dialogTitle", this.dialogTitle);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showGroupedListDialog;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof ShowGroupedListDialog)) return false;
            ShowGroupedListDialog other = (ShowGroupedListDialog) o;
            if (this.requestId != other.requestId) return false;
            // areEqual tolerates nulls on either side, but the constructor check means both titles
            // are non-null here.
            if (!Intrinsics.areEqual(this.dialogTitle,
                    other.dialogTitle)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(requestId);
            // Combines the two field hashes with the usual 31 multiplier; requestId 2 and title
            // "A" (hash 65) give 2 * 31 + 65 = 127.
            result = result * 31 + dialogTitle.hashCode();
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            int requestId = this.requestId;
            String dialogTitle = this.dialogTitle;
            return "ShowGroupedListDialog(requestId=" + requestId +
                    ", dialogTitle=" + dialogTitle + ")";
        }
    }

    /**
     * Same shape as ShowAdditionalFieldsModule, differing only in its action id,
     * showCurrenciesList.
     */
    public static final class ShowCurrenciesList implements NavDirections {

        public final int requestId;

        public ShowCurrenciesList(int requestId) {
            this.requestId = requestId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("requestId", requestId);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showCurrenciesList;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof ShowCurrenciesList)) return false;
            ShowCurrenciesList other = (ShowCurrenciesList) o;
            if (this.requestId != other.requestId) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(requestId);
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            int requestId = this.requestId;
            return "ShowCurrenciesList(requestId=" + requestId + ")";
        }
    }

    /**
     * Same shape again, carrying only requestId, with the showSimpleList action id.
     */
    public static final class ShowSimpleList implements NavDirections {

        public final int requestId;

        public ShowSimpleList(int requestId) {
            this.requestId = requestId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("requestId", requestId);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showSimpleList;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof ShowSimpleList)) return false;
            ShowSimpleList other = (ShowSimpleList) o;
            if (this.requestId != other.requestId) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(requestId);
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            int requestId = this.requestId;
            return "ShowSimpleList(requestId=" + requestId + ")";
        }
    }

    /**
     * Opens the list dialog fragment with a requestId, the items to show wrapped in a
     * SerializableHolder, and a contentDescriptionType passed through unchanged.
     */
    public static final class ShowListDialogFragment
            implements NavDirections {

        public final int requestId;

        @NonNull
        public final SerializableHolder availableItems;

        public final int contentDescriptionType;

        public ShowListDialogFragment(int requestId,
                                      @NonNull SerializableHolder availableItems,
                                      int contentDescriptionType) {
            // Rejects a null holder at construction, so getArguments never has to store a null
            // under "availableItems".
            Intrinsics.checkNotNullParameter(availableItems,
                    "availableItems");
            this.requestId = requestId;
            this.availableItems = availableItems;
            this.contentDescriptionType = contentDescriptionType;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putInt("requestId", this.requestId);
            // Chooses the Bundle method from the interfaces SerializableHolder implements:
            // Parcelable takes priority, then Serializable, and if the class has neither, the call
            // throws. The class is fixed, so every call takes the same branch. The cast through
            // Object lets this line compile even when the holder is not statically a Parcelable.
            if (Parcelable.class.isAssignableFrom(SerializableHolder.class))
                result.putParcelable("availableItems",
                        (Parcelable) (Object) this.availableItems);
            else if (Serializable.class.isAssignableFrom(SerializableHolder.class))
                result.putSerializable("availableItems",
                        this.availableItems);
            else
                throw new UnsupportedOperationException(SerializableHolder.class
                        .getName() + " must implement Parcelable or Serializable or must be an" +
                        " Enum.");
            // The int travels under its own key, so the destination reads it independently of how
            // the items were stored.
            result.putInt("contentDescriptionType",
                    this.contentDescriptionType);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.showListDialogFragment;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof ShowListDialogFragment)) return false;
            ShowListDialogFragment other = (ShowListDialogFragment) o;
            if (this.requestId != other.requestId) return false;
            // Relies on the holder's own equals, so two targets built with distinct holder objects
            // compare equal only when SerializableHolder.equals says so.
            if (!Intrinsics.areEqual(this.availableItems,
                    other.availableItems)) return false;
            if (this.contentDescriptionType !=
                    other.contentDescriptionType) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = Integer.hashCode(requestId);
            result = result * 31 + availableItems.hashCode();
            // Folds three hashes in order: requestId 1, holder hash h and type 3 give (1 * 31 + h)
            // * 31 + 3 = 964 + 31h.
            result = result * 31 + Integer.hashCode(contentDescriptionType);
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            int requestId = this.requestId;
            SerializableHolder availableItems = this.availableItems;
            int contentDescriptionType = this.contentDescriptionType;
            // Prints the holder through its own toString, so the output depends on that class.
            return "ShowListDialogFragment(requestId=" + requestId +
                    ", availableItems=" + availableItems +
                    ", contentDescriptionType=" + contentDescriptionType +
                    ")";
        }
    }

    /**
     * Companion object for constructing navigation targets.
     */
    public static final class Factory {

        /**
         * Holds no state, so one instance can serve any number of callers.
         */
        public Factory() {
        }

        @NonNull
        public final NavDirections showAdditionalFieldsModule(
                int requestId) {
            return new ShowAdditionalFieldsModule(requestId);
        }

        @NonNull
        public final NavDirections showGroupedListDialog(int requestId,
                                                             @NonNull String dialogTitle) {
            // Checks the title here as well, so a null is reported at the factory call before the
            // constructor's own check runs.
            Intrinsics.checkNotNullParameter(dialogTitle,
                    "dialogTitle");
            return new ShowGroupedListDialog(requestId, dialogTitle);
        }

        @NonNull
        public final NavDirections showCurrenciesList(int requestId) {
            return new ShowCurrenciesList(requestId);
        }

        @NonNull
        public final NavDirections showSimpleList(int requestId) {
            return new ShowSimpleList(requestId);
        }

        @NonNull
        public final NavDirections showListDialogFragment(int requestId,
                                                              @NonNull SerializableHolder availableItems,
                                                              int contentDescriptionType) {
            // Same early null check for the holder, before the constructor repeats it.
            Intrinsics.checkNotNullParameter(availableItems,
                    "availableItems");
            return new ShowListDialogFragment(requestId, availableItems,
                    contentDescriptionType);
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor; FACTORY is created
         * through this path with a null marker.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Companion instance for constructing navigation targets.
     */
    public static final Factory FACTORY = new Factory(null);
}
