package app.core;

import dagger.android.AndroidInjector;
import nav.gov.hu.icon.ui.onboarding.FinalizeConnectionFragment;

/**
 * Dagger uses this to inject FinalizeConnectionFragment; Factory creates one injector per
 * instance.
 */
public interface FinalizeConnectionFragmentInjector extends AndroidInjector<FinalizeConnectionFragment> {

    public interface Factory extends AndroidInjector.Factory<FinalizeConnectionFragment> {
    }
}
