/*
 * Holds the single navigation argument of the product screen, a ProductOperation, and rebuilds it
 * from a Bundle. fromBundle requires the key, checks that the type can be stored in a bundle and
 * rejects null, so every instance built this way carries a non-null operation. equals, hashCode
 * and toString all depend on that one value.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.products.product.ProductOperation;

public final class ProductFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Static entry point; the static fromBundle below delegates to this companion.
     */
    public static final Companion Companion = new Companion(null);
    public final ProductOperation productOperation;

    public ProductFragmentArgs(ProductOperation productOperation) {
        Intrinsics.checkNotNullParameter(productOperation, "productOperation");
        this.productOperation = productOperation;
    }

    public final ProductOperation getProductOperation() {
        return this.productOperation;
    }

    public static final ProductFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductFragmentArgs)) {
            return false;
        }
        ProductFragmentArgs otherArgs = (ProductFragmentArgs) other;
        if (!Intrinsics.areEqual(this.productOperation, otherArgs.productOperation)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.productOperation.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return new StringBuilder().append("ProductFragmentArgs(productOperation=").append(this.productOperation).append(')').toString();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Marker-argument constructor used by the field initializer; it only delegates to the
         * no-argument one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ProductFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Set before reading, so a Parcelable or Serializable value is unmarshalled with the
            // app's class loader and its class can be found.
            bundle.setClassLoader(ProductFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("productOperation")) {
                throw new IllegalArgumentException("Required argument \"productOperation\" is missing and does not have an android:defaultValue");
            }
            // Enums are Serializable, so they pass; a type that is neither throws here even when
            // the key exists.
            if (!Parcelable.class.isAssignableFrom(ProductOperation.class) && !Serializable.class.isAssignableFrom(ProductOperation.class)) {
                throw new UnsupportedOperationException(new StringBuilder().append(ProductOperation.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
            // A stored value of another type fails this cast with ClassCastException.
            ProductOperation productOperation = (ProductOperation) bundle.get("productOperation");
            if (productOperation == null) {
                throw new IllegalArgumentException("Argument \"productOperation\" is marked as non-null but was passed a null value.");
            }
            return new ProductFragmentArgs(productOperation);
        }
    }
}
