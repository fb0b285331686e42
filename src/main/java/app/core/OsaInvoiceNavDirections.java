/*
 * Builds androidx Navigation directions for the OSA invoice screens. The shared FACTORY companion
 * returns either an argument-free ActionOnlyNavDirections or one of five value classes. Each value
 * class pairs a fixed destination id with the arguments that destination needs. When the
 * navigation library asks for arguments, each class packs its fields into a Bundle under its own
 * key names. Each class also defines equals and hashCode over those same fields, so two equal
 * requests compare equal. Object arguments are null-checked both in the factory method and again
 * in each constructor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.invoices.details.model.OsaInvoiceDetailsUiModel;
import nav.gov.hu.icon.ui.main.invoices.technicalannulment.OsaInvoiceAnnulmentArguments;
import nav.gov.hu.icon.ui.utils.SerializableHolder;

/**
 * Navigation directions from the OSA invoices screen.
 */
public final class OsaInvoiceNavDirections {

    /**
     * Holds no state, and every factory method returns a new directions object on each call.
     */
    public static final class Companion {

        public Companion() {

        }

        /**
         * ActionOnlyNavDirections carries only the action id, so this method and showDateFilter
         * send no arguments to their destinations.
         */
        public final androidx.navigation.NavDirections showInvoiceFilters() {
            return new androidx.navigation.ActionOnlyNavDirections(R.id.action_invoicesFragment_to_invoiceFiltersFragment);
        }

        public final androidx.navigation.NavDirections showDateFilter() {
            return new androidx.navigation.ActionOnlyNavDirections(R.id.showInvoiceDateFilterFragment);
        }

        /**
         * The request id is passed through as a plain int, with no range check.
         */
        public final androidx.navigation.NavDirections showActionList(int requestId) {
            return new ShowActionListAction(requestId);
        }

        /**
         * Intrinsics.checkNotNullParameter throws on a null model before any action object is
         * created, and the other object-taking factories behave the same way.
         */
        public final androidx.navigation.NavDirections showInvoiceDetails(OsaInvoiceDetailsUiModel invoiceDetails) {
            Intrinsics.checkNotNullParameter(invoiceDetails, "invoiceDetails");
            return new ShowInvoiceDetailsAction(invoiceDetails);
        }

        /**
         * The direction is forwarded unchanged; its meaning is left to the filter destination.
         */
        public final androidx.navigation.NavDirections showFilters(int direction) {
            return new ShowInvoicesFilterAction(direction);
        }

        public final androidx.navigation.NavDirections showSortFragment(int requestId, SerializableHolder availableSortableOrders) {
            Intrinsics.checkNotNullParameter(availableSortableOrders, "availableSortableOrders");
            return new ShowInvoicesSortAction(requestId, availableSortableOrders);
        }

        public final androidx.navigation.NavDirections showTechnicalAnnulment(OsaInvoiceAnnulmentArguments arguments) {
            Intrinsics.checkNotNullParameter(arguments, "arguments");
            return new ShowTechnicalAnnulmentAction(arguments);
        }

        /**
         * Takes a marker argument and ignores it; FACTORY calls this overload with null.
         */
        public Companion(EmptyMarker3 marker) {
            this();
        }
    }

    /**
     * Directions to the sort destination, carrying a request id and the sortable orders. The
     * orders must be non-null because hashCode dereferences them directly.
     */
    public static final class ShowInvoicesSortAction implements androidx.navigation.NavDirections {

        public final int requestId;
        public final SerializableHolder availableSortableOrders;

        public ShowInvoicesSortAction(int requestId, SerializableHolder availableSortableOrders) {
            Intrinsics.checkNotNullParameter(availableSortableOrders, "availableSortableOrders");
            this.requestId = requestId;
            this.availableSortableOrders = availableSortableOrders;
        }

        @Override
        public int getActionId() {
            return R.id.showOsaInvoicesSortFragment;
        }

        /**
         * The storage is chosen by the declared type SerializableHolder, not by the runtime
         * object, so every instance takes the same branch. A Parcelable type is stored with
         * putParcelable, a Serializable type with putSerializable, and any other type throws
         * UnsupportedOperationException.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            if (Parcelable.class.isAssignableFrom(SerializableHolder.class)) {
                bundle.putParcelable(
                        "availableSortableOrders",
                        (Parcelable) (Object) this.availableSortableOrders
                );
            } else {
                // This check is reached only when SerializableHolder is not Parcelable, and any
                // failure appears when the arguments are built, not at construction.
                if (!Serializable.class.isAssignableFrom(SerializableHolder.class)) {
                    throw new UnsupportedOperationException(
                            SerializableHolder.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }

                // The key names availableSortableOrders and requestId must match the argument
                // names the destination reads.
                bundle.putSerializable(
                        "availableSortableOrders",
                        this.availableSortableOrders
                );
            }

            return bundle;
        }

        /**
         * Compares requestId first and then the holders with Intrinsics.areEqual, which treats two
         * nulls as equal and otherwise calls equals.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShowInvoicesSortAction)) {
                return false;
            } else {
                ShowInvoicesSortAction that = (ShowInvoicesSortAction) other;
                if (this.requestId != that.requestId) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.availableSortableOrders, that.availableSortableOrders);
                }
            }
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the int itself. For example, requestId 2 with a holder hash
            // of 5 gives 2 * 31 + 5 = 67. Equal actions get equal hashes as long as the holder's
            // equals and hashCode agree.
            return Integer.hashCode(this.requestId) * 31 + this.availableSortableOrders.hashCode();
        }

        @Override
        public String toString() {
            // The label uses the destination name rather than the class name, and embeds the
            // holder's own toString.
            return "ShowOsaInvoicesSortFragment(requestId=" + this.requestId + ", availableSortableOrders=" + this.availableSortableOrders + ")";
        }
    }

    /**
     * Directions to the filter destination with a single int argument. Both equality and the hash
     * depend only on that int, so direction 3 hashes to 3.
     */
    public static final class ShowInvoicesFilterAction implements androidx.navigation.NavDirections {

        public final int direction;

        public ShowInvoicesFilterAction(int direction) {
            this.direction = direction;
        }

        @Override
        public int getActionId() {
            return R.id.showOsaInvoicesFilterFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The destination must read this argument under the key direction.
            bundle.putInt("direction", this.direction);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShowInvoicesFilterAction)) {
                return false;
            } else {
                ShowInvoicesFilterAction that = (ShowInvoicesFilterAction) other;
                return this.direction == that.direction;
            }
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.direction);
        }

        @Override
        public String toString() {
            return "ShowOsaInvoicesFilterFragment(direction=" + this.direction + ")";
        }
    }

    /**
     * Same shape as the filter action, but the argument is stored under the key requestId and the
     * action targets the action-list destination.
     */
    public static final class ShowActionListAction implements androidx.navigation.NavDirections {

        public final int requestId;

        public ShowActionListAction(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public int getActionId() {
            return R.id.showOsaInvoiceActionListFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShowActionListAction)) {
                return false;
            } else {
                ShowActionListAction that = (ShowActionListAction) other;
                return this.requestId == that.requestId;
            }
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.requestId);
        }

        @Override
        public String toString() {
            return "ShowOsaInvoiceActionListFragment(requestId=" + this.requestId + ")";
        }
    }

    /**
     * Directions to the details destination. The details model is its only argument and is stored
     * by reference.
     */
    public static final class ShowInvoiceDetailsAction implements androidx.navigation.NavDirections {

        public final OsaInvoiceDetailsUiModel invoiceDetails;

        public ShowInvoiceDetailsAction(OsaInvoiceDetailsUiModel invoiceDetails) {
            Intrinsics.checkNotNullParameter(invoiceDetails, "invoiceDetails");
            this.invoiceDetails = invoiceDetails;
        }

        @Override
        public int getActionId() {
            return R.id.showOsaInvoiceDetailsFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Follows the same declared-type rule as the sort action: Parcelable takes precedence
            // over Serializable, and a type that is neither throws when the arguments are built.
            if (Parcelable.class.isAssignableFrom(OsaInvoiceDetailsUiModel.class)) {
                bundle.putParcelable("invoiceDetails", (Parcelable) (Object) this.invoiceDetails);
            } else {
                if (!Serializable.class.isAssignableFrom(OsaInvoiceDetailsUiModel.class)) {
                    throw new UnsupportedOperationException(
                            OsaInvoiceDetailsUiModel.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }

                bundle.putSerializable("invoiceDetails", this.invoiceDetails);
            }

            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShowInvoiceDetailsAction)) {
                return false;
            } else {
                ShowInvoiceDetailsAction that = (ShowInvoiceDetailsAction) other;
                return Intrinsics.areEqual(this.invoiceDetails, that.invoiceDetails);
            }
        }

        @Override
        public int hashCode() {
            // No null check is needed here because the constructor already rejects null.
            return this.invoiceDetails.hashCode();
        }

        @Override
        public String toString() {
            return "ShowOsaInvoiceDetailsFragment(invoiceDetails=" + this.invoiceDetails + ")";
        }
    }

    /**
     * Directions to the technical annulment destination, carrying the annulment arguments under
     * the key arguments.
     */
    public static final class ShowTechnicalAnnulmentAction implements androidx.navigation.NavDirections {

        public final OsaInvoiceAnnulmentArguments arguments;

        public ShowTechnicalAnnulmentAction(OsaInvoiceAnnulmentArguments arguments) {
            Intrinsics.checkNotNullParameter(arguments, "arguments");
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return R.id.showOsaTechnicalAnnulmentFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The storage choice follows the declared type OsaInvoiceAnnulmentArguments, as in the
            // other actions that carry objects.
            if (Parcelable.class.isAssignableFrom(OsaInvoiceAnnulmentArguments.class)) {
                bundle.putParcelable("arguments", (Parcelable) (Object) this.arguments);
            } else {
                if (!Serializable.class.isAssignableFrom(OsaInvoiceAnnulmentArguments.class)) {
                    throw new UnsupportedOperationException(
                            OsaInvoiceAnnulmentArguments.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum."
                    );
                }

                bundle.putSerializable("arguments", this.arguments);
            }

            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShowTechnicalAnnulmentAction)) {
                return false;
            } else {
                ShowTechnicalAnnulmentAction that = (ShowTechnicalAnnulmentAction) other;
                // Intrinsics.areEqual delegates to the arguments' own equals, so equality depends
                // on how that class defines it.
                return Intrinsics.areEqual(this.arguments, that.arguments);
            }
        }

        @Override
        public int hashCode() {
            return this.arguments.hashCode();
        }

        @Override
        public String toString() {
            return "ShowOsaTechnicalAnnulmentFragment(arguments=" + this.arguments + ")";
        }
    }

    /**
     * A single shared factory; passing null selects the overload that only delegates to the
     * no-argument constructor.
     */
    public static final Companion FACTORY = new Companion(null);
}
