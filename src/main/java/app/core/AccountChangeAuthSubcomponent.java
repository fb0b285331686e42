package app.core;

import nav.gov.hu.icon.ui.modules.auth.AccountChangeAuthFragment;

/**
 * Binds AccountChangeAuthFragment to dagger.android.a. The nested Builder uses the same fragment
 * type.
 */
public interface AccountChangeAuthSubcomponent extends dagger.android.AndroidInjector<AccountChangeAuthFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<AccountChangeAuthFragment> {}
}
