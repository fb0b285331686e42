/*
 * Holds the single argument of the partner code reader destination for navigation. fromBundle can
 * be called statically or through Companion. It reads the value stored under the key
 * partnerCodeReaderFragmentArgument and wraps it in a new instance. equals, hashCode and toString
 * all work from that one value, so two instances with equal arguments compare equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.partners.base.PartnerCodeReaderFragmentArgument;

public final class CreateInvoicePartnerCodeReaderFragmentArgs implements androidx.navigation.NavArgs {

    public static final Companion Companion = new Companion(null);

    /**
     * Argument for the partner code reader fragment.
     */
    public final PartnerCodeReaderFragmentArgument partnerCodeReaderFragmentArgument;

    public CreateInvoicePartnerCodeReaderFragmentArgs(PartnerCodeReaderFragmentArgument partnerCodeReaderFragmentArgument) {
        this.partnerCodeReaderFragmentArgument = partnerCodeReaderFragmentArgument;
    }

    public final PartnerCodeReaderFragmentArgument getPartnerCodeReaderFragmentArgument() {
        return this.partnerCodeReaderFragmentArgument;
    }

    public static final class Companion {

        public final CreateInvoicePartnerCodeReaderFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set before reading so that the stored object is unpacked with
            // this class's loader.
            bundle.setClassLoader(CreateInvoicePartnerCodeReaderFragmentArgs.class.getClassLoader());
            // The argument has no default, so a missing key throws; a key that is present with a
            // null value passes and yields a null field.
            if (!bundle.containsKey("partnerCodeReaderFragmentArgument")) {
                throw new IllegalArgumentException("Required argument \"partnerCodeReaderFragmentArgument\" is missing and does not have an android:defaultValue");
            }
            // The check is on the declared class, so its outcome is the same for every call; if it
            // were false, every fromBundle call would throw below.
            if (Parcelable.class.isAssignableFrom(PartnerCodeReaderFragmentArgument.class) || Serializable.class.isAssignableFrom(PartnerCodeReaderFragmentArgument.class)) {
                return new CreateInvoicePartnerCodeReaderFragmentArgs((PartnerCodeReaderFragmentArgument) bundle.get("partnerCodeReaderFragmentArgument"));
            }
            throw new UnsupportedOperationException(PartnerCodeReaderFragmentArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        /**
         * Ignores its marker argument and delegates to the no-argument constructor.
         */
        public /* synthetic */ Companion(EmptyMarker3 defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public static final CreateInvoicePartnerCodeReaderFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreateInvoicePartnerCodeReaderFragmentArgs)) return false;

        CreateInvoicePartnerCodeReaderFragmentArgs that = (CreateInvoicePartnerCodeReaderFragmentArgs) other;
        // Intrinsics.areEqual compares null-safely, so two null arguments count as equal.
        return Intrinsics.areEqual(this.partnerCodeReaderFragmentArgument, that.partnerCodeReaderFragmentArgument);
    }

    @Override
    public int hashCode() {
        // A null argument hashes to 0, which keeps hashCode in line with equals treating two nulls
        // as equal.
        return partnerCodeReaderFragmentArgument == null ? 0 : partnerCodeReaderFragmentArgument.hashCode();
    }

    @Override
    public String toString() {
        return "CreateInvoicePartnerCodeReaderFragmentArgs(partnerCodeReaderFragmentArgument=" + this.partnerCodeReaderFragmentArgument + ")";
    }
}
