/*
 * Holds one navigation action, from the connection-successful screen to biometric authentication,
 * built through the static Companion factory as an ActionOnlyNavDirections that carries only the
 * action id and no arguments.
 */
package app.core;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;
import hu.gov.nav.szamlazo.R;

public final class ConnectionSuccessfulDirections {
    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a new direction object on every call.
         */
        public final NavDirections actionToBiometricAuthentication() {
            return new ActionOnlyNavDirections(R.id.action_connectionSuccessfulFragment_to_biometricAuthenticationFragment);
        }
    }
}
