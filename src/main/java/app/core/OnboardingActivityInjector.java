/*
 * Dagger subcomponent that injects members into OnboardingActivity; its nested Factory creates the
 * injector for a given activity instance.
 */
package app.core;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.activities.OnboardingActivity;

@Subcomponent
public interface OnboardingActivityInjector extends AndroidInjector<OnboardingActivity> {
   @Subcomponent.Factory
   interface Factory extends AndroidInjector.Factory<OnboardingActivity> {
   }
}
