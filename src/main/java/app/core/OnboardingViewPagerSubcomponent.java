package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.onboarding.OnboardingViewPagerFragment;

/**
 * Dagger subcomponent injecting OnboardingViewPagerFragment; Builder is its injector factory.
 */
public interface OnboardingViewPagerSubcomponent extends AndroidInjector<OnboardingViewPagerFragment> {
  interface Builder extends AndroidInjector.Factory<OnboardingViewPagerFragment> { }
}
