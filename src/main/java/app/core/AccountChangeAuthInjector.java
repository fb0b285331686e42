package app.core;

import nav.gov.hu.icon.ui.modules.auth.AccountChangeAuthFragment;

public final class AccountChangeAuthInjector {
    public static void inject(AccountChangeAuthFragment accountChangeAuthFragment, androidx.lifecycle.l.b bVar) {
        accountChangeAuthFragment.factory = bVar;
    }
}
