/*
 * Hands a ViewModelProvider.Factory to an AccountChangeAuthFragment by writing it straight into
 * the fragment's factory field.
 */
package app.core;

import nav.gov.hu.icon.ui.modules.auth.AccountChangeAuthFragment;

public final class AccountChangeAuthInjector {
    public static void inject(AccountChangeAuthFragment accountChangeAuthFragment, androidx.lifecycle.ViewModelProvider.Factory bVar) {
        accountChangeAuthFragment.factory = bVar;
    }
}
