/*
 * Injects a ViewModelFactory into a TOTPSecretFragment by assigning its factory field directly.
 */
package app.core;

import nav.gov.hu.icon2fa.auth.ui.screens.newaccount.totp.TOTPSecretFragment;

public final class TOTPSecretFragmentInjector {
    public static void setViewModelFactory(TOTPSecretFragment fragment, ViewModelFactory factory) {
        fragment.factory = factory;
    }
}
