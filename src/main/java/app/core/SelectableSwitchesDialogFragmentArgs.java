/*
 * Navigation arguments for a dialog of selectable switches: a required selection key and option
 * holder, plus an optional title and initial selections. fromBundle checks a bundle against those
 * rules and builds an instance. equals, hashCode and toString cover all four values, so two
 * argument sets with equal contents compare equal.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nav.gov.hu.icon.ui.utils.SerializableHolder;

public final class SelectableSwitchesDialogFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Optional; null when the bundle has no initialSelections key or stores null under it.
     */
    public final SerializableHolder initialSelections;
    public final SerializableHolder selectableOptions;
    /**
     * Required and non-null; both the constructor and fromBundle reject null.
     */
    public final String selectionKey;
    /**
     * Optional; a title key stored with a null value gives the same null as a missing key.
     */
    public final String title;

    public static final Companion Companion = new Companion(null);

    public SelectableSwitchesDialogFragmentArgs(String selectionKey, String title, SerializableHolder initialSelections, SerializableHolder selectableOptions) {
        Intrinsics.checkNotNullParameter(selectionKey, "selectionKey");
        Intrinsics.checkNotNullParameter(selectableOptions, "selectableOptions");
        this.selectionKey = selectionKey;
        this.title = title;
        this.initialSelections = initialSelections;
        this.selectableOptions = selectableOptions;
    }

    public final SerializableHolder getInitialSelections() {
        return this.initialSelections;
    }

    public final SerializableHolder getSelectableOptions() {
        return this.selectableOptions;
    }

    public final String getSelectionKey() {
        return this.selectionKey;
    }

    public final String getTitle() {
        return this.title;
    }

    public static final SelectableSwitchesDialogFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectableSwitchesDialogFragmentArgs)) {
            return false;
        }
        SelectableSwitchesDialogFragmentArgs selectableSwitchesDialogFragmentArgs = (SelectableSwitchesDialogFragmentArgs) other;
        if (!Intrinsics.areEqual(this.selectionKey, selectableSwitchesDialogFragmentArgs.selectionKey)) {
            return false;
        }
        // areEqual is null-safe, so two null titles or two null initial selections count as equal.
        if (!Intrinsics.areEqual(this.title, selectableSwitchesDialogFragmentArgs.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialSelections, selectableSwitchesDialogFragmentArgs.initialSelections)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectableOptions, selectableSwitchesDialogFragmentArgs.selectableOptions);
    }

    @Override
    public int hashCode() {
        // Each field is folded in as hash * 31 + field hash, with 0 for a null title or null
        // initial selections. selectionKey and selectableOptions are hashed directly because the
        // constructor rejects null for them.
        int hashCode = this.selectionKey.hashCode() * 31;
        String title = this.title;
        int hashCode2 = (hashCode + (title == null ? 0 : title.hashCode())) * 31;
        SerializableHolder serializableHolder = this.initialSelections;
        return ((hashCode2 + (serializableHolder != null ? serializableHolder.hashCode() : 0)) * 31) + this.selectableOptions.hashCode();
    }

    @Override
    public String toString() {
        return "SelectableSwitchesDialogFragmentArgs(selectionKey=" + this.selectionKey + ", title=" + this.title + ", initialSelections=" + this.initialSelections + ", selectableOptions=" + this.selectableOptions + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SelectableSwitchesDialogFragmentArgs fromBundle(Bundle bundle) {
            String selectionKey;
            SerializableHolder initialSelections;
            SerializableHolder selectableOptions;
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets the class loader before reading, so the SerializableHolder values stored in the
            // bundle can be unmarshalled with this app's classes.
            bundle.setClassLoader(SelectableSwitchesDialogFragmentArgs.class.getClassLoader());
            // A missing key and a key mapped to null both end in IllegalArgumentException, each
            // with its own message.
            if (bundle.containsKey("selectionKey")) {
                selectionKey = bundle.getString("selectionKey");
                if (selectionKey == null) {
                    throw new IllegalArgumentException("Argument \"selectionKey\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"selectionKey\" is missing and does not have an android:defaultValue");
            }
            String title = bundle.containsKey("title") ? bundle.getString("title") : null;
            if (bundle.containsKey("initialSelections")) {
                // This type check runs on every call. It fails only if SerializableHolder
                // implements neither Parcelable nor Serializable, and then
                // UnsupportedOperationException is thrown.
                if (Parcelable.class.isAssignableFrom(SerializableHolder.class) || Serializable.class.isAssignableFrom(SerializableHolder.class)) {
                    // The value is cast without a type check, so a value of another type under
                    // this key throws ClassCastException; a stored null is accepted.
                    initialSelections = (SerializableHolder) bundle.get("initialSelections");
                } else {
                    throw new UnsupportedOperationException(SerializableHolder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                initialSelections = null;
            }
            if (bundle.containsKey("selectableOptions")) {
                if (Parcelable.class.isAssignableFrom(SerializableHolder.class) || Serializable.class.isAssignableFrom(SerializableHolder.class)) {
                    selectableOptions = (SerializableHolder) bundle.get("selectableOptions");
                    // Unlike initialSelections, a stored null is rejected here.
                    if (selectableOptions == null) {
                        throw new IllegalArgumentException("Argument \"selectableOptions\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new UnsupportedOperationException(SerializableHolder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"selectableOptions\" is missing and does not have an android:defaultValue");
            }
            // Example: a bundle with selectionKey "k" and a selectableOptions holder but no title
            // or initialSelections yields args with both of those null.
            return new SelectableSwitchesDialogFragmentArgs(selectionKey, title, initialSelections, selectableOptions);
        }
    }
}
