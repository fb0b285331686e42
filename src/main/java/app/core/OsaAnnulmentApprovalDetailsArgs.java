/*
 * Navigation arguments that wrap one required, non-null OsaAnnulmentUiModel stored under the
 * "arguments" key. The static fromBundle delegates to Companion.fromBundle, which checks and
 * unpacks a Bundle. Equality, hash and text depend on that model alone.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.OsaAnnulmentUiModel;

public final class OsaAnnulmentApprovalDetailsArgs implements NavArgs {
    public final OsaAnnulmentUiModel arguments;

    public static final Companion Companion = new Companion(null);

    public OsaAnnulmentApprovalDetailsArgs(OsaAnnulmentUiModel arguments) {
        // Throws if a null model is passed, so arguments is never null afterwards.
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        this.arguments = arguments;
    }

    public final OsaAnnulmentUiModel getArguments() {
        return this.arguments;
    }

    public static final OsaAnnulmentApprovalDetailsArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OsaAnnulmentApprovalDetailsArgs)) {
            return false;
        }
        OsaAnnulmentApprovalDetailsArgs osaAnnulmentApprovalDetailsArgs = (OsaAnnulmentApprovalDetailsArgs) other;
        return !Intrinsics.areEqual(this.arguments, osaAnnulmentApprovalDetailsArgs.arguments) ? false : true;
    }

    public int hashCode() {
        // Consistent with equals, which compares only arguments.
        return this.arguments.hashCode();
    }

    public String toString() {
        return "OsaAnnulmentApprovalDetailsFragmentArgs(arguments=" + this.arguments + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Marker constructor used for the static Companion field; it behaves like the no-arg one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final OsaAnnulmentApprovalDetailsArgs fromBundle(Bundle bundle) {
            OsaAnnulmentUiModel osaAnnulmentUiModel;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Setting the class loader lets the bundle unparcel the app's own model class.
            bundle.setClassLoader(OsaAnnulmentApprovalDetailsArgs.class.getClassLoader());
            // Fails with IllegalArgumentException when the key is absent, with
            // UnsupportedOperationException when the model type is neither Parcelable nor
            // Serializable, and with IllegalArgumentException again when the stored value is null.
            if (!bundle.containsKey("arguments")) {
                throw new IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue");
            }
            if (!Parcelable.class.isAssignableFrom(OsaAnnulmentUiModel.class) && !Serializable.class.isAssignableFrom(OsaAnnulmentUiModel.class)) {
                throw new UnsupportedOperationException(OsaAnnulmentUiModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            osaAnnulmentUiModel = (OsaAnnulmentUiModel) bundle.get("arguments");
            if (osaAnnulmentUiModel != null) {
                return new OsaAnnulmentApprovalDetailsArgs(osaAnnulmentUiModel);
            }
            throw new IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.");
        }
    }
}
