/*
 * Dagger subcomponent whose generated implementation injects dependencies into a
 * ConnectionSuccessfulFragment; its nested factory creates that injector for a given fragment.
 */
package app.core;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.onboarding.ConnectionSuccessfulFragment;

@Subcomponent
public interface ConnectionSuccessfulFragmentInjector2 extends AndroidInjector<ConnectionSuccessfulFragment> {

    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ConnectionSuccessfulFragment> {

    }
}
