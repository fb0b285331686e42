/*
 * Carries one required navigation argument, a UserSavedData stored under the key
 * "selectedUserDate", to the receiving screen. fromBundle rebuilds it from a Bundle and throws on
 * a missing key, an unsupported type or a null value. equals, hashCode and toString all derive
 * from that single field.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nav.gov.hu.icon.logic.utils.user.UserSavedData;

public final class AccountChangeAuthArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final UserSavedData selectedUserDate;

    /**
     * Rejects null at construction, so every instance holds a non-null selectedUserDate.
     */
    public AccountChangeAuthArgs(UserSavedData userSavedData) {
        Intrinsics.checkNotNullParameter(userSavedData, "selectedUserDate");
        this.selectedUserDate = userSavedData;
    }

    public static final AccountChangeAuthArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    public final UserSavedData getSelectedUserDate() {
        return this.selectedUserDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountChangeAuthArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedUserDate, ((AccountChangeAuthArgs) obj).selectedUserDate);
    }

    @Override
    public int hashCode() {
        // Needs no null check because the constructor has already rejected null.
        return this.selectedUserDate.hashCode();
    }

    @Override
    public String toString() {
        return "AccountChangeAuthFragmentArgs(selectedUserDate=" + this.selectedUserDate + ')';
    }

    public static final class Companion {
        public Companion() {

        }

        /**
         * Runs three checks before building the instance: the key is present, the type can be held
         * in a Bundle, and the stored value is not null.
         */
        public final AccountChangeAuthArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // Sets the class loader before reading so the stored UserSavedData can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(AccountChangeAuthArgs.class.getClassLoader());
            // A missing key and a key mapped to null are separate failures. The first is caught
            // here and the second after the read below; both throw IllegalArgumentException.
            if (!bundle.containsKey("selectedUserDate")) {
                throw new IllegalArgumentException("Required argument \"selectedUserDate\" is missing and does not have an android:defaultValue");
            }
            // Guards the cast below. A Bundle can hold the value only if its class is Parcelable
            // or Serializable, otherwise UnsupportedOperationException is thrown before any read.
            if (!Parcelable.class.isAssignableFrom(UserSavedData.class)
                    && !Serializable.class.isAssignableFrom(UserSavedData.class)) {
                throw new UnsupportedOperationException(UserSavedData.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            UserSavedData userSavedData = (UserSavedData) bundle.get("selectedUserDate");
            if (userSavedData == null) {
                throw new IllegalArgumentException("Argument \"selectedUserDate\" is marked as non-null but was passed a null value.");
            }
            return new AccountChangeAuthArgs(userSavedData);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
