/*
 * Wraps the single non-null OsaInvoiceAnnulmentArguments navigation argument and rebuilds it from
 * a Bundle. The static fromBundle delegates to a shared Factory. The Factory sets the class
 * loader, requires the "arguments" key, checks that the type is Parcelable or Serializable, and
 * rejects a null value, throwing a distinct exception for each failure. Equality, hashing and
 * toString depend only on the wrapped value.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.invoices.technicalannulment.OsaInvoiceAnnulmentArguments;

public final class OsaTechnicalAnnulmentFragmentArgs implements NavArgs {
    /**
     * One stateless Factory is shared by every caller of the static fromBundle.
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);
    public final OsaInvoiceAnnulmentArguments arguments;

    public OsaTechnicalAnnulmentFragmentArgs(OsaInvoiceAnnulmentArguments arguments2) {
        // Rejecting null here is what lets hashCode call arguments.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(arguments2, "arguments");
        this.arguments = arguments2;
    }

    public final OsaInvoiceAnnulmentArguments getArguments() {
        return this.arguments;
    }

    public static final OsaTechnicalAnnulmentFragmentArgs fromBundle(Bundle bundle) {
        return factory.fromBundle(bundle);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OsaTechnicalAnnulmentFragmentArgs)) {
            return false;
        }
        // areEqual is a null-tolerant equals, so comparison falls to the wrapped arguments' own
        // equals.
        if (!Intrinsics.areEqual(this.arguments, ((OsaTechnicalAnnulmentFragmentArgs) other).arguments)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.arguments.hashCode();
    }

    public String toString() {
        return "OsaTechnicalAnnulmentFragmentArgs(arguments=" + this.arguments + ")";
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final OsaTechnicalAnnulmentFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before any read, so app-defined Parcelable or Serializable
            // values can be resolved when the bundle is unparceled.
            bundle.setClassLoader(OsaTechnicalAnnulmentFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("arguments")) {
                // Checked at run time against the class itself. If it implements neither
                // interface, the value cannot be read from a Bundle this way.
                if (Parcelable.class.isAssignableFrom(OsaInvoiceAnnulmentArguments.class) || Serializable.class.isAssignableFrom(OsaInvoiceAnnulmentArguments.class)) {
                    // bundle.get returns the raw stored value, and a value of another type fails
                    // this cast with ClassCastException.
                    OsaInvoiceAnnulmentArguments osaInvoiceAnnulmentArguments = (OsaInvoiceAnnulmentArguments) bundle.get("arguments");
                    if (osaInvoiceAnnulmentArguments != null) {
                        return new OsaTechnicalAnnulmentFragmentArgs(osaInvoiceAnnulmentArguments);
                    }
                    throw new IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.");
                }
                throw new UnsupportedOperationException(OsaInvoiceAnnulmentArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Reached when the key is absent altogether; a present key with a null value fails
            // earlier with its own message.
            throw new IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue");
        }
    }
}
