/*
 * Dagger subcomponent that injects members into the onboarding view pager fragment.
 */
package app.core;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.onboarding.OnboardingViewPagerFragment;

@Subcomponent
public interface OnboardingViewPagerSubcomponent extends AndroidInjector<OnboardingViewPagerFragment> {
  /**
   * Factory through which the Android injector creates this subcomponent for each fragment
   * instance.
   */
  @Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<OnboardingViewPagerFragment> { }
}
