/*
 * Injects a ViewModelFactory into a TOTPAccountNameFragment by assigning its factory field
 * directly, with no checks.
 */
package app.core;

import nav.gov.hu.icon2fa.auth.ui.screens.newaccount.totp.TOTPAccountNameFragment;

public final class TOTPAccountNameFragmentInjector {
    public static void injectFactory(TOTPAccountNameFragment instance, ViewModelFactory factory) {
        instance.factory = factory;
    }
}
