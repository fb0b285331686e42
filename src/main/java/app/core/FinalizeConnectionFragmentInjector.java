/*
 * Dagger subcomponent for injecting FinalizeConnectionFragment; dagger.android uses its nested
 * Factory to create an injector for each fragment instance.
 */
package app.core;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import nav.gov.hu.icon.ui.onboarding.FinalizeConnectionFragment;

@Subcomponent
public interface FinalizeConnectionFragmentInjector extends AndroidInjector<FinalizeConnectionFragment> {

    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FinalizeConnectionFragment> {
    }
}
