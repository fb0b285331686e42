/*
 * Navigation arguments carrying one required InvoicePadType, relatedItem. The static fromBundle
 * delegates to Companion.fromBundle, which validates the Bundle and builds the object. The
 * constructor also rejects null. equals, hashCode and toString all depend only on relatedItem.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadType;

public final class UpdateInvoicePadFragmentArgs implements androidx.navigation.NavArgs {
    public static final Companion Companion = new Companion(null);
    public final InvoicePadType relatedItem;

    public UpdateInvoicePadFragmentArgs(InvoicePadType relatedItem) {
        Intrinsics.checkNotNullParameter(relatedItem, "relatedItem");
        this.relatedItem = relatedItem;
    }
    
    public final InvoicePadType getRelatedItem() {
        return this.relatedItem;
    }

    public static final class Companion {
        public Companion() {
        }

        public final UpdateInvoicePadFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any read so that the stored Parcelable or
            // Serializable value can be rebuilt with this app's classes.
            bundle.setClassLoader(UpdateInvoicePadFragmentArgs.class.getClassLoader());
            // A missing key fails with IllegalArgumentException, since the argument has no
            // default.
            if (!bundle.containsKey("relatedItem")) {
                throw new IllegalArgumentException("Required argument \"relatedItem\" is missing and does not have an android:defaultValue");
            }
            // Checks at runtime that InvoicePadType can be stored in a Bundle at all, and throws
            // UnsupportedOperationException otherwise.
            if (!Parcelable.class.isAssignableFrom(InvoicePadType.class)
                    && !Serializable.class.isAssignableFrom(InvoicePadType.class)) {
                throw new UnsupportedOperationException(InvoicePadType.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            InvoicePadType relatedItem = (InvoicePadType) bundle.get("relatedItem");
            // A key that is present but holds null is also rejected, because the argument is
            // non-null.
            if (relatedItem == null) {
                throw new IllegalArgumentException("Argument \"relatedItem\" is marked as non-null but was passed a null value.");
            }
            return new UpdateInvoicePadFragmentArgs(relatedItem);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final UpdateInvoicePadFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateInvoicePadFragmentArgs)) {
            return false;
        }
        UpdateInvoicePadFragmentArgs updateInvoicePadFragmentArgs = (UpdateInvoicePadFragmentArgs) other;
        if (!Intrinsics.areEqual(this.relatedItem, updateInvoicePadFragmentArgs.relatedItem)) {
            return false;
        }

        return true;
    }

    /**
     * Consistent with equals; relatedItem cannot be null after the constructor's check, so this
     * call does not throw.
     */
    public int hashCode() {
        return this.relatedItem.hashCode();
    }

    /**
     * Produces UpdateInvoicePadFragmentArgs(relatedItem=...) using relatedItem's own toString.
     */
    public String toString() {
        final String str = "UpdateInvoicePadFragmentArgs(relatedItem=";
        final String str2 = ")";
        return str + this.relatedItem + str2;
    }
}
