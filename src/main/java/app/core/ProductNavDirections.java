/*
 * Builds navigation directions for the product screens. Each nested class pairs a fixed action id
 * with a Bundle built from its constructor arguments, and compares and hashes by those arguments.
 * Factory, reached through the static factory field, wraps these constructors. Its two
 * product-detail methods instead return anonymous directions built by directions(). The navigation
 * controller reads getActionId and getArguments when given any of these objects.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import androidx.navigation.NavDirections;
import android.os.Parcelable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.products.product.ProductOperation;
import nav.gov.hu.icon.ui.utils.SerializableHolder;

public final class ProductNavDirections {
    /**
     * Built through the marker constructor, which only delegates to the no-argument one.
     */
    public static final Factory factory = new Factory(null);

    public static final class ShowProductFilterFragment implements NavDirections {
        /**
         * The only argument, written to the bundle under the key "requestId".
         */
        public final int requestId;

        public ShowProductFilterFragment(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public Bundle getArguments() {
            // A fresh bundle on every call, so a caller that edits it leaves this object and later
            // bundles unchanged.
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", requestId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.showProductFilterFragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowProductFilterFragment)) {
                return false;
            }
            ShowProductFilterFragment other = (ShowProductFilterFragment) o;
            return requestId == other.requestId;
        }

        @Override
        public int hashCode() {
            // Hashes only requestId, matching equals, so two instances with the same id behave as
            // one key in hash collections.
            return Integer.hashCode(requestId);
        }

        @Override
        public String toString() {
            return "ShowProductFilterFragment(requestId=" + requestId + ")";
        }
    }

    public static final class ShowProductSortFragment implements NavDirections {
        public final int requestId;
        public final SerializableHolder availableSortableOrders;

        public ShowProductSortFragment(int requestId, SerializableHolder availableSortableOrders) {
            // Null is rejected here because getArguments and hashCode use the holder without
            // further checks.
            Intrinsics.checkNotNullParameter(availableSortableOrders, "availableSortableOrders");
            this.requestId = requestId;
            this.availableSortableOrders = availableSortableOrders;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", requestId);
            // The test is on the declared class, not the runtime object, so every call takes the
            // same branch. Parcelable is chosen when both interfaces are present.
            if (Parcelable.class.isAssignableFrom(SerializableHolder.class)) {
                bundle.putParcelable("availableSortableOrders", (Parcelable) (Object) availableSortableOrders);
            } else if (Serializable.class.isAssignableFrom(SerializableHolder.class)) {
                bundle.putSerializable("availableSortableOrders", availableSortableOrders);
            } else {
                // Raised from getArguments, that is, when navigating, not when the direction is
                // constructed.
                throw new UnsupportedOperationException(SerializableHolder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.showProductSortFragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowProductSortFragment)) {
                return false;
            }
            ShowProductSortFragment other = (ShowProductSortFragment) o;
            if (requestId != other.requestId) {
                return false;
            }
            // Intrinsics.areEqual allows nulls, but both sides are non-null here because of the
            // constructor check.
            if (!Intrinsics.areEqual(availableSortableOrders, other.availableSortableOrders)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields with the usual multiplier 31, e.g. requestId 2 gives 62 plus the
            // holder's hash.
            return Integer.hashCode(requestId) * 31 + availableSortableOrders.hashCode();
        }

        @Override
        public String toString() {
            return "ShowProductSortFragment(requestId=" + requestId + ", availableSortableOrders=" + availableSortableOrders + ")";
        }
    }

    public static final class ActionProductsFragmentToProductActionListDialogFragment implements NavDirections {
        public final int requestId;

        public ActionProductsFragmentToProductActionListDialogFragment(int requestId) {
            this.requestId = requestId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", requestId);
            return bundle;
        }

        @Override
        public int getActionId() {
            // Same payload as ShowProductFilterFragment but a different action. Because equals
            // tests the exact class, the two never compare equal even with the same requestId.
            return R.id.action_productsFragment_to_productActionListDialogFragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionProductsFragmentToProductActionListDialogFragment)) {
                return false;
            }
            ActionProductsFragmentToProductActionListDialogFragment other = (ActionProductsFragmentToProductActionListDialogFragment) o;
            return requestId == other.requestId;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(requestId);
        }

        @Override
        public String toString() {
            return "ActionProductsFragmentToProductActionListDialogFragment(requestId=" + requestId + ")";
        }
    }

    public static final class ActionProductsFragmentToProductDetailFragment implements NavDirections {
        public final String productId;

        public ActionProductsFragmentToProductDetailFragment(String productId) {
            // Rejecting null here keeps hashCode from failing on a null productId later.
            Intrinsics.checkNotNullParameter(productId, "productId");
            this.productId = productId;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The id is stored as a string under "productId". Blank strings pass the null check
            // unchanged.
            bundle.putString("productId", productId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_productsFragment_to_productDetailFragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionProductsFragmentToProductDetailFragment)) {
                return false;
            }
            ActionProductsFragmentToProductDetailFragment other = (ActionProductsFragmentToProductDetailFragment) o;
            // Equality rests on productId alone, so any two directions to the same product's
            // details are equal.
            if (!Intrinsics.areEqual(productId, other.productId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return productId.hashCode();
        }

        @Override
        public String toString() {
            return "ActionProductsFragmentToProductDetailFragment(productId=" + productId + ")";
        }
    }

    public static final class ActionProductsFragmentToProductFragment implements NavDirections {
        public final ProductOperation productOperation;

        public ActionProductsFragmentToProductFragment(ProductOperation productOperation) {
            Intrinsics.checkNotNullParameter(productOperation, "productOperation");
            this.productOperation = productOperation;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Same declared-class choice as in ShowProductSortFragment. The operation is sent as a
            // Parcelable when possible, otherwise as a Serializable.
            if (Parcelable.class.isAssignableFrom(ProductOperation.class)) {
                bundle.putParcelable("productOperation", (Parcelable) (Object) productOperation);
            } else if (Serializable.class.isAssignableFrom(ProductOperation.class)) {
                bundle.putSerializable("productOperation", productOperation);
            } else {
                throw new UnsupportedOperationException(ProductOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_productsFragment_to_productFragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ActionProductsFragmentToProductFragment)) {
                return false;
            }
            ActionProductsFragmentToProductFragment other = (ActionProductsFragmentToProductFragment) o;
            // Uses ProductOperation's own equals, so equality is only as fine-grained as that
            // class defines it.
            if (!Intrinsics.areEqual(productOperation, other.productOperation)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return productOperation.hashCode();
        }

        @Override
        public String toString() {
            return "ActionProductsFragmentToProductFragment(productOperation=" + productOperation + ")";
        }
    }

    /**
     * Factory methods mirror the direction constructors one to one, returning them as
     * NavDirections.
     */
    public static final class Factory {
        /**
         * Holds no state, so the shared static instance and any new instance behave the same.
         */
        public Factory() { }

        public final NavDirections actionProductsToProductActionList(int requestId) {
            return new ActionProductsFragmentToProductActionListDialogFragment(requestId);
        }

        public final NavDirections actionProductsToProductDetail(String productId) {
            // Checked here and again in the constructor, so a null fails at the factory call in
            // either case.
            Intrinsics.checkNotNullParameter(productId, "productId");
            return new ActionProductsFragmentToProductDetailFragment(productId);
        }

        public final NavDirections actionProductsToProduct(ProductOperation productOperation) {
            Intrinsics.checkNotNullParameter(productOperation, "productOperation");
            return new ActionProductsFragmentToProductFragment(productOperation);
        }

        /** From a product's details: its action sheet under the request id. */
        public final NavDirections actionProductDetailToProductActionList(int requestId) {
            // No direction class exists for this action, so the bundle is built by hand. It uses
            // the same "requestId" key as the class-based directions.
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", requestId);
            return directions(R.id.action_productDetailFragment_to_productActionListDialogFragment, bundle);
        }

        /** From a product's details: the product form for the operation. */
        public final NavDirections actionProductDetailToProduct(ProductOperation productOperation) {
            // Reuses the bundle built by the products-screen direction, so the key and the
            // Parcelable or Serializable choice match. That constructor also rejects a null
            // operation.
            return directions(R.id.action_productDetailFragment_to_ProductFragment,
                    new ActionProductsFragmentToProductFragment(productOperation).getArguments());
        }

        /**
         * The anonymous object does not override equals or hashCode, so two results with the same
         * arguments compare unequal, unlike the nested classes. It returns the same bundle on
         * every call rather than a new one.
         */
        private static NavDirections directions(int actionId, Bundle arguments) {
            return new NavDirections() {
                @Override
                public int getActionId() {
                    return actionId;
                }

                @Override
                public Bundle getArguments() {
                    return arguments;
                }
            };
        }

        /**
         * A thin wrapper that returns the concrete direction as the NavDirections interface.
         */
        public final NavDirections showProductFilter(int requestId) {
            return new ShowProductFilterFragment(requestId);
        }

        public final NavDirections showProductSort(int requestId, SerializableHolder availableSortableOrders) {
            Intrinsics.checkNotNullParameter(availableSortableOrders, "availableSortableOrders");
            return new ShowProductSortFragment(requestId, availableSortableOrders);
        }

        /**
         * Takes the marker only to satisfy the static field's initializer and ignores it.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

}
