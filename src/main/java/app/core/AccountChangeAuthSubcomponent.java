/*
 * Dagger subcomponent whose factory builds an AndroidInjector that injects dependencies into
 * AccountChangeAuthFragment instances.
 */
package app.core;

import dagger.Subcomponent;
import nav.gov.hu.icon.ui.modules.auth.AccountChangeAuthFragment;

@Subcomponent
public interface AccountChangeAuthSubcomponent extends dagger.android.AndroidInjector<AccountChangeAuthFragment> {

    @Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<AccountChangeAuthFragment> {}
}
