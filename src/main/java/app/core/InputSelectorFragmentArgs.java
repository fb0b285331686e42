/*
 * Navigation argument holder with one boolean, needToShowSettings. fromBundle hands the Bundle to
 * the Factory, which reads the key and falls back to false when it is absent. The constructors
 * also default the flag to false. Equality and hash depend only on that boolean.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

public final class InputSelectorFragmentArgs implements androidx.navigation.NavArgs {
    public static final Factory Companion = new Factory(null);
    public final boolean needToShowSettings;

    public static final class Factory {
        public Factory() {
        }

        public Factory(EmptyMarker3 emptyMarker3) {
            this();
        }

        public final InputSelectorFragmentArgs create(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets the class loader before any read, so values in the Bundle can be unparcelled
            // with this app's classes.
            bundle.setClassLoader(InputSelectorFragmentArgs.class.getClassLoader());
            // An absent key and a stored false both give false; only a stored true gives true.
            return new InputSelectorFragmentArgs(bundle.containsKey("needToShowSettings") ? bundle.getBoolean("needToShowSettings") : false);
        }
    }

    public InputSelectorFragmentArgs(boolean z) {
        this.needToShowSettings = z;
    }

    /**
     * Bit 1 of i means the flag was omitted, so it becomes false; the no-arg constructor passes 1
     * to get that default.
     */
    public InputSelectorFragmentArgs(boolean z, int i, EmptyMarker3 emptyMarker3) {
        this((i & 1) != 0 ? false : z);
    }

    public InputSelectorFragmentArgs() {
        this(false, 1, null);
    }

    public static final InputSelectorFragmentArgs fromBundle(Bundle bundle) {
        return Companion.create(bundle);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InputSelectorFragmentArgs) && this.needToShowSettings == ((InputSelectorFragmentArgs) obj).needToShowSettings;
    }

    public final boolean getNeedToShowSettings() {
        return this.needToShowSettings;
    }

    @Override
    public int hashCode() {
        boolean z = this.needToShowSettings;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "InputSelectorFragmentArgs(needToShowSettings=" + this.needToShowSettings + ')';
    }
}
