package app.core;

import hu.gov.nav.szamlazo.R;

public final class ConnectionSuccessfulDirections {
    public static final Factory Companion = new Factory(null);

    public static final class Factory {
        public Factory() {
        }

        public Factory(l30 marker) {
            this();
        }

        public final wg1 actionToBiometricAuthentication() {
            return new r1(R.id.action_connectionSuccessfulFragment_to_biometricAuthenticationFragment);
        }
    }
}
