/*
 * Navigation argument holder for one boolean flag, shouldHideSavePartner, with equality based on
 * that flag. The companion's fromBundle reads the flag from a Bundle and treats a missing key as
 * false. The no-argument constructor goes through the mask constructor, which gives the same false
 * default.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

public final class CreateInvoicePartnerFragmentArgs implements androidx.navigation.NavArgs {
    public static final Companion Companion = new Companion((EmptyMarker3) null);
    public final boolean shouldHideSavePartner;

    public CreateInvoicePartnerFragmentArgs(boolean shouldHideSavePartner) {
        this.shouldHideSavePartner = shouldHideSavePartner;
    }

    public final boolean getShouldHideSavePartner() {
        return this.shouldHideSavePartner;
    }

    /**
     * Bit 0 of the mask marks the flag as omitted: mask 1 ignores z and uses false, while mask 0
     * keeps z.
     */
    public CreateInvoicePartnerFragmentArgs(boolean z, int i, EmptyMarker3 emptyMarker3) {
        this((i & 1) != 0 ? false : z);
    }

    public CreateInvoicePartnerFragmentArgs() {
        this(false, 1, null);
    }

    public static final CreateInvoicePartnerFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof CreateInvoicePartnerFragmentArgs) && this.shouldHideSavePartner == ((CreateInvoicePartnerFragmentArgs) other).shouldHideSavePartner;
    }

    @Override
    public int hashCode() {
        // Gives 1 for true and 0 for false, because 0 times 31 is 0.
        boolean z = this.shouldHideSavePartner;
        if (z) {
            return 1;
        }
        return (z ? 1 : 0) * 31;
    }

    @Override
    public String toString() {
        return "CreateInvoicePartnerFragmentArgs(shouldHideSavePartner=" + this.shouldHideSavePartner + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public final CreateInvoicePartnerFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            boolean z = true;
            // The class loader is set before any read so values stored in the bundle are unpacked
            // with this class's loader.
            bundle.setClassLoader(CreateInvoicePartnerFragmentArgs.class.getClassLoader());
            // A missing key gives false, and a present key gives its stored boolean, so the result
            // is true only when the key exists and holds true.
            boolean containsKey = bundle.containsKey("shouldHideSavePartner");
            if (containsKey) {
                containsKey = bundle.getBoolean("shouldHideSavePartner");
            }
            if (containsKey) {
                return new CreateInvoicePartnerFragmentArgs(z);
            }
            z = false;
            return new CreateInvoicePartnerFragmentArgs(z);
        }

        public Companion(EmptyMarker3 emptyMarker3) {
            this();
        }
    }
}
