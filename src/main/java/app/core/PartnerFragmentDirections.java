/*
 * Describes the navigation actions that leave the partner screens. Each one is a NavDirections
 * object that pairs a destination action id with the arguments it carries in a Bundle. Callers go
 * through the static Companion factory, whose methods null-check object arguments and then
 * construct the matching direction class. The four direction classes are immutable value types
 * whose equals and hashCode compare every argument, so two directions built from the same values
 * are interchangeable. Object arguments are written to the bundle as Parcelable or Serializable,
 * whichever their class implements; a class that implements neither makes getArguments throw.
 */
package app.core;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation;
import nav.gov.hu.icon.ui.utils.SerializableHolder;

public final class PartnerFragmentDirections {
    /**
     * Single shared factory instance; the null marker selects the synthetic constructor, which
     * only delegates to the no-argument one.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Direction to R.id.showPartnerSortFragment, carrying a request id and a SerializableHolder of
     * sortable orders.
     */
    public static final class ShowPartnerSortFragment
    implements NavDirections {
        public final int requestId;
        public final SerializableHolder availableSortableOrders;

        public ShowPartnerSortFragment(int requestId, SerializableHolder serializableHolder) {
            // A null holder is rejected here because hashCode calls the holder's hashCode without
            // a further check.
            Intrinsics.checkNotNullParameter(serializableHolder, "availableSortableOrders");
            this.requestId = requestId;
            this.availableSortableOrders = serializableHolder;
        }

        @Override
        public int getActionId() {
            return R.id.showPartnerSortFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            // The test runs on the SerializableHolder class, not on the runtime instance, so the
            // same branch is taken on every call. Parcelable wins when both interfaces are
            // implemented, and implementing neither raises UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(SerializableHolder.class)) {
                bundle.putParcelable("availableSortableOrders", (Parcelable)((Object)this.availableSortableOrders));
            } else {
                if (Serializable.class.isAssignableFrom(SerializableHolder.class)) {
                    bundle.putSerializable("availableSortableOrders", (Serializable)((Object)this.availableSortableOrders));
                    return bundle;
                }
                throw new UnsupportedOperationException(SerializableHolder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ShowPartnerSortFragment)) {
                return false;
            }
            object = (ShowPartnerSortFragment)object;
            // Two directions are equal only when requestId matches and the holders are equal under
            // Intrinsics.areEqual, which uses the holder's own equals.
            if (this.requestId != ((ShowPartnerSortFragment)object).requestId) {
                return false;
            }
            return Intrinsics.areEqual(this.availableSortableOrders, ((ShowPartnerSortFragment)object).availableSortableOrders);
        }

        @Override
        public int hashCode() {
            // Combines the fields as 31 * requestId + holder hash; for example requestId 2 and a
            // holder hash of 5 give 67.
            return this.requestId * 31 + this.availableSortableOrders.hashCode();
        }

        @Override
        public String toString() {
            return "ShowPartnerSortFragment(requestId=" + this.requestId + ", availableSortableOrders=" + this.availableSortableOrders + ")";
        }
    }

    /**
     * Direction to the filter dialog carrying two int request ids; with no object arguments,
     * getArguments has no failure path.
     */
    public static final class ShowPartnerFilterDialog
    implements NavDirections {
        public final int requestId;
        public final int customerTypeRequestId;

        public ShowPartnerFilterDialog(int requestId, int customerTypeRequestId) {
            this.requestId = requestId;
            this.customerTypeRequestId = customerTypeRequestId;
        }

        @Override
        public int getActionId() {
            return R.id.showPartnerFilterDialogFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            bundle.putInt("customerTypeRequestId", this.customerTypeRequestId);
            return bundle;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ShowPartnerFilterDialog)) {
                return false;
            }
            object = (ShowPartnerFilterDialog)object;
            if (this.requestId != ((ShowPartnerFilterDialog)object).requestId) {
                return false;
            }
            return this.customerTypeRequestId == ((ShowPartnerFilterDialog)object).customerTypeRequestId;
        }

        @Override
        public int hashCode() {
            // For example requestId 1 and customerTypeRequestId 4 hash to 35.
            return this.requestId * 31 + this.customerTypeRequestId;
        }

        @Override
        public String toString() {
            return "ShowPartnerFilterDialogFragment(requestId=" + this.requestId + ", customerTypeRequestId=" + this.customerTypeRequestId + ")";
        }
    }

    /**
     * Direction to the create-partner screen, carrying a single flag whose default is false.
     */
    public static final class ActionSelectPartnerToCreatePartner
    implements NavDirections {
        public final boolean shouldHideSavePartner;

        public ActionSelectPartnerToCreatePartner(boolean shouldHideSavePartner) {
            this.shouldHideSavePartner = shouldHideSavePartner;
        }

        // Applies the default value (false) when bit 0 of the mask is set.
        public ActionSelectPartnerToCreatePartner(boolean shouldHideSavePartner, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? false : shouldHideSavePartner);
        }

        public ActionSelectPartnerToCreatePartner() {
            // Same as passing false directly: mask 1 makes the synthetic constructor discard the
            // forwarded value.
            this(false, 1, null);
        }

        @Override
        public int getActionId() {
            return R.id.action_selectPartnerFragment_to_createPartnerFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("shouldHideSavePartner", this.shouldHideSavePartner);
            return bundle;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ActionSelectPartnerToCreatePartner)) {
                return false;
            }
            object = (ActionSelectPartnerToCreatePartner)object;
            return this.shouldHideSavePartner == ((ActionSelectPartnerToCreatePartner)object).shouldHideSavePartner;
        }

        @Override
        public int hashCode() {
            // true hashes to 1 and false to 0; the second step leaves both values unchanged.
            int hash = this.shouldHideSavePartner ? 1 : 0;
            return hash != 0 ? 1 : hash;
        }

        @Override
        public String toString() {
            return "ActionSelectPartnerFragmentToCreatePartnerFragment(shouldHideSavePartner=" + this.shouldHideSavePartner + ")";
        }
    }

    /**
     * Direction to createInvoiceProductsFragment, carrying a non-null CartOperation.
     */
    public static final class ActionSelectPartnerToCreateInvoiceProducts
    implements NavDirections {
        public final CartOperation cartOperation;

        public ActionSelectPartnerToCreateInvoiceProducts(CartOperation cartOperation) {
            Intrinsics.checkNotNullParameter(cartOperation, "cartOperation");
            this.cartOperation = cartOperation;
        }

        @Override
        public int getActionId() {
            return R.id.action_selectPartnerFragment_to_createInvoiceProductsFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Uses the same class-level choice as the sort direction, Parcelable first and then
            // Serializable, applied to CartOperation.
            if (Parcelable.class.isAssignableFrom(CartOperation.class)) {
                bundle.putParcelable("cartOperation", (Parcelable)((Object)this.cartOperation));
            } else {
                if (Serializable.class.isAssignableFrom(CartOperation.class)) {
                    bundle.putSerializable("cartOperation", (Serializable)((Object)this.cartOperation));
                    return bundle;
                }
                throw new UnsupportedOperationException(CartOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof ActionSelectPartnerToCreateInvoiceProducts)) {
                return false;
            }
            object = (ActionSelectPartnerToCreateInvoiceProducts)object;
            return Intrinsics.areEqual((Object)this.cartOperation, (Object)((ActionSelectPartnerToCreateInvoiceProducts)object).cartOperation);
        }

        @Override
        public int hashCode() {
            // This cannot hit null, because the constructor rejects a null operation.
            return this.cartOperation.hashCode();
        }

        @Override
        public String toString() {
            return "ActionSelectPartnerFragmentToCreateInvoiceProductsFragment(cartOperation=" + this.cartOperation + ")";
        }
    }

    /**
     * Entry point that callers use to build every direction in this file.
     */
    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Helper for calls that omit shouldHideSavePartner: mask 1 yields
         * actionToCreatePartner(false), while mask 0 keeps the value passed in.
         */
        public static NavDirections actionToCreatePartner$default(Factory factory, boolean shouldHideSavePartner, int mask, Object object) {
            if ((mask & 1) != 0) {
                shouldHideSavePartner = false;
            }
            return factory.actionToCreatePartner(shouldHideSavePartner);
        }

        public final NavDirections actionToCreateInvoiceProducts(CartOperation cartOperation) {
            // The null check runs before construction, so the failure is reported here; the
            // constructor repeats the same check.
            Intrinsics.checkNotNullParameter(cartOperation, "cartOperation");
            return new ActionSelectPartnerToCreateInvoiceProducts(cartOperation);
        }

        public final NavDirections actionToCreatePartner(boolean shouldHideSavePartner) {
            return new ActionSelectPartnerToCreatePartner(shouldHideSavePartner);
        }

        public final NavDirections showPartnerFilterDialog(int requestId, int customerTypeRequestId) {
            return new ShowPartnerFilterDialog(requestId, customerTypeRequestId);
        }

        public final NavDirections showPartnerSortFragment(int requestId, SerializableHolder serializableHolder) {
            Intrinsics.checkNotNullParameter(serializableHolder, "availableSortableOrders");
            return new ShowPartnerSortFragment(requestId, serializableHolder);
        }
    }
}
