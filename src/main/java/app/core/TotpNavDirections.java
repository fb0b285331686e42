/*
 * Builds the navigation directions from the TOTP account screen to the TOTP list. The shared
 * Companion returns an ActionTotpAccountToList that carries one boolean. That boolean is written
 * into a Bundle and is also used for equality, hashing and the label.
 */
package app.core;

import androidx.navigation.NavDirections;

import android.os.Bundle;

public final class TotpNavDirections {
    /**
     * The null marker selects the overload that only calls the no-argument constructor.
     */
    public static final Companion Companion = new Companion(null);

    public final static class Companion {

        public Companion() {}

        public final NavDirections toTotpList(boolean needToShowSettings) {
            return new ActionTotpAccountToList(needToShowSettings);
        }

        public Companion(EmptyMarker3 marker) {
            this();
        }
    }

    /**
     * Holds a single flag, and two instances are equal exactly when their flags match.
     */
    public static final class ActionTotpAccountToList implements NavDirections {
        public final boolean needToShowSettings;

        @Override
        public int getActionId() {
            return ResourceIds.action_TOTPAccountFragment_to_TOTPListFragment;
        }

        public ActionTotpAccountToList(boolean needToShowSettings) {
            this.needToShowSettings = needToShowSettings;
        }

        /**
         * Mask 1 sets bit 0, so the passed value is ignored and needToShowSettings becomes false.
         */
        public ActionTotpAccountToList() {
            this(false, 1, null);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The destination must read this argument under the key needToShowSettings.
            bundle.putBoolean("needToShowSettings", this.needToShowSettings);
            return bundle;
        }

        // Bit 0 of the mask means needToShowSettings falls back to false.
        public ActionTotpAccountToList(boolean needToShowSettings, int mask, EmptyMarker3 marker) {
            this((mask & 1) != 0 ? false : needToShowSettings);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ActionTotpAccountToList that)) {
                return false;
            } else {
                return this.needToShowSettings == that.needToShowSettings;
            }
        }

        @Override
        public int hashCode() {
            // The hash is 1 for true and 0 for false, which matches equals because equals compares
            // only this flag.
            int value = this.needToShowSettings ? 1 : 0;
            int result = value;
            if (value != 0) {
                result = 1;
            }

            return result;
        }

        @Override
        public String toString() {
            return "ActionTOTPAccountFragmentToTOTPListFragment(needToShowSettings=" + this.needToShowSettings + ")";
        }
    }
}
