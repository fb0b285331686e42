/*
 * Builds navigation directions for the invoice-pad screens. Factory methods return NavDirections
 * objects: getActionId picks the destination, and getArguments packs a Bundle with the request id,
 * the sortable orders or the pad item being edited. Three nested classes carry these arguments and
 * compare by value, so equal arguments give equal directions with equal hashes. createInvoicePad
 * needs no arguments and returns a plain NavAction. Callers reach all of this through the shared
 * factory instance, and androidx navigation reads the action id and Bundle from the object
 * returned.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadType;
import nav.gov.hu.icon.ui.utils.SerializableHolder;

public final class InvoicePadDirections {

    /**
     * Single shared factory; the marker-taking constructor only forwards to the no-arg one, so
     * passing null is fine.
     */
    public static final Factory factory = new Factory(null);

    /**
     * Directions to the sort screen, carrying a request id and the holder of orders that can be
     * chosen.
     */
    public static final class ShowInvoicePadSortFragment implements androidx.navigation.NavDirections {

        public final SerializableHolder availableSortableOrders;
        public final int requestId;

        public ShowInvoicePadSortFragment(int requestId, SerializableHolder availableSortableOrders) {
            // Null is rejected at construction, so getArguments, equals and hashCode can use the
            // holder without further checks.
            Intrinsics.checkNotNullParameter(availableSortableOrders, "availableSortableOrders");
            this.requestId = requestId;
            this.availableSortableOrders = availableSortableOrders;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Bundle values are looked up by exact key string, so the receiving side must use the
            // same names, here and for availableSortableOrders.
            bundle.putInt("requestId", requestId);
            // The put method is chosen by the holder's declared class, not the runtime object, so
            // every call takes the same branch. Parcelable is tried first, then Serializable. A
            // class that is neither makes every getArguments call throw
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(SerializableHolder.class)) {
                bundle.putParcelable("availableSortableOrders", (Parcelable) (Object) availableSortableOrders);
            } else {
                if (!Serializable.class.isAssignableFrom(SerializableHolder.class)) {
                    throw new UnsupportedOperationException(SerializableHolder.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("availableSortableOrders", availableSortableOrders);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.showInvoicePadSortFragment;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ShowInvoicePadSortFragment)) return false;
            ShowInvoicePadSortFragment that = (ShowInvoicePadSortFragment) other;
            // Equality covers both fields, which keeps it consistent with hashCode below.
            if (requestId != that.requestId) return false;
            if (!Intrinsics.areEqual(availableSortableOrders, that.availableSortableOrders)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields as requestId hash times 31 plus the holder hash; for example,
            // requestId 2 with holder hash 5 gives 2*31+5 = 67.
            return Integer.hashCode(requestId) * 31 + availableSortableOrders.hashCode();
        }

        @Override
        public String toString() {
            return "ShowInvoicePadSortFragment(requestId=" + requestId + ", availableSortableOrders=" + availableSortableOrders + ")";
        }
    }

    /**
     * Directions to the actions screen; only a request id is passed along.
     */
    public static final class ShowInvoicePadActionsFragment implements androidx.navigation.NavDirections {

        public final int requestId;

        public ShowInvoicePadActionsFragment(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The Bundle holds just the int under key requestId.
            bundle.putInt("requestId", requestId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.showInvoicePadActionsFragment;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ShowInvoicePadActionsFragment)) return false;
            ShowInvoicePadActionsFragment that = (ShowInvoicePadActionsFragment) other;
            // Equality and hash both depend only on requestId, so two directions with the same id
            // are interchangeable.
            return requestId == that.requestId;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(requestId);
        }

        @Override
        public String toString() {
            return "ShowInvoicePadActionsFragment(requestId=" + requestId + ")";
        }
    }

    /**
     * Directions to the update screen, carrying the InvoicePadType item to edit under key
     * relatedItem.
     */
    public static final class ShowUpdateInvoicePadFragment implements androidx.navigation.NavDirections {

        public final InvoicePadType relatedItem;

        public ShowUpdateInvoicePadFragment(InvoicePadType relatedItem) {
            Intrinsics.checkNotNullParameter(relatedItem, "relatedItem");
            this.relatedItem = relatedItem;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Same Parcelable-then-Serializable choice as the sort directions, decided by the
            // InvoicePadType class itself.
            if (Parcelable.class.isAssignableFrom(InvoicePadType.class)) {
                bundle.putParcelable("relatedItem", (Parcelable) (Object) relatedItem);
            } else {
                if (!Serializable.class.isAssignableFrom(InvoicePadType.class)) {
                    throw new UnsupportedOperationException(InvoicePadType.class.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("relatedItem", relatedItem);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.showUpdateInvoicePadFragment;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ShowUpdateInvoicePadFragment)) return false;
            ShowUpdateInvoicePadFragment that = (ShowUpdateInvoicePadFragment) other;
            // Two directions are equal when their items are equal; hashCode uses the same field.
            if (!Intrinsics.areEqual(relatedItem, that.relatedItem)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return relatedItem.hashCode();
        }

        @Override
        public String toString() {
            return "ShowUpdateInvoicePadFragment(relatedItem=" + relatedItem + ")";
        }
    }

    /**
     * Each method builds a new object, so repeated calls give equal but distinct directions.
     */
    public static final class Factory {
        public Factory() {
        }

        public Factory(EmptyMarker3 defaultMarker) {
            this();
        }

        /**
         * The create screen takes no arguments, so the action id alone is enough.
         */
        public final androidx.navigation.NavDirections createInvoicePad() {
            return new NavAction(R.id.showCreateInvoicePadFragment);
        }

        public final androidx.navigation.NavDirections showUpdateInvoicePad(InvoicePadType relatedItem) {
            Intrinsics.checkNotNullParameter(relatedItem, "relatedItem");
            return new ShowUpdateInvoicePadFragment(relatedItem);
        }

        /**
         * Any int is accepted as the request id; no range check is made.
         */
        public final androidx.navigation.NavDirections showInvoicePadActions(int requestId) {
            return new ShowInvoicePadActionsFragment(requestId);
        }

        public final androidx.navigation.NavDirections showInvoicePadSort(int requestId, SerializableHolder availableSortableOrders) {
            Intrinsics.checkNotNullParameter(availableSortableOrders, "availableSortableOrders");
            return new ShowInvoicePadSortFragment(requestId, availableSortableOrders);
        }
    }
}
