/*
 * Dagger subcomponent that injects a LoginAuthFragment, with a factory that creates the injector
 * for a given fragment.
 */
package app.core;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.modules.auth.LoginAuthFragment;

@Subcomponent
public interface LoginAuthFragmentInjector extends AndroidInjector<LoginAuthFragment> {

    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<LoginAuthFragment> {

    }
}
