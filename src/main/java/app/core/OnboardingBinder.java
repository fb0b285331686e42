/*
 * Injects a ViewModelProvider.Factory into an OnboardingCodeReaderFragment by assigning its public
 * factory field directly.
 */
package app.core;

import nav.gov.hu.icon.ui.onboarding.OnboardingCodeReaderFragment;

public final class OnboardingBinder {

    public static void setViewModelFactory(final OnboardingCodeReaderFragment onboardingCodeReaderFragment, final androidx.lifecycle.ViewModelProvider.Factory factory) {
        onboardingCodeReaderFragment.factory = factory;
    }
}
