/*
 * Holds one navigation argument, templateItem, and rebuilds it from a Bundle. fromBundle delegates
 * to the Companion, which checks that the key exists and that TemplateWithPadType can be stored in
 * a Bundle before reading it. equals, hashCode and toString look only at templateItem, so two
 * instances wrapping equal items compare equal.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType;

public final class CreateTemplateFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Built through the marker constructor with null, which just calls the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public final TemplateWithPadType templateItem;

    public static final CreateTemplateFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public CreateTemplateFragmentArgs(TemplateWithPadType templateItem) {
        this.templateItem = templateItem;
    }

    public final TemplateWithPadType getTemplateItem() {
        return this.templateItem;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateTemplateFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.templateItem, ((CreateTemplateFragmentArgs) other).templateItem)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        TemplateWithPadType templateWithPadType = this.templateItem;
        // A null templateItem hashes to 0, consistent with equals, where Intrinsics.areEqual
        // treats two nulls as equal.
        if (templateWithPadType != null) {
            return templateWithPadType.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "CreateTemplateFragmentArgs(templateItem=" + this.templateItem + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructor) {
            this();
        }

        public final CreateTemplateFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader is set first so the Bundle can unmarshal the app's own
            // TemplateWithPadType class when the value is read.
            bundle.setClassLoader(CreateTemplateFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("templateItem")) {
                // If the type is neither Parcelable nor Serializable,
                // UnsupportedOperationException is thrown; a key present with a null value yields
                // args whose templateItem is null.
                if (Parcelable.class.isAssignableFrom(TemplateWithPadType.class) || Serializable.class.isAssignableFrom(TemplateWithPadType.class)) {
                    return new CreateTemplateFragmentArgs((TemplateWithPadType) bundle.get("templateItem"));
                }
                throw new UnsupportedOperationException(TemplateWithPadType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // The argument has no default, so an absent key is an error rather than a null item.
            throw new IllegalArgumentException("Required argument \"templateItem\" is missing and does not have an android:defaultValue");
        }
    }
}
