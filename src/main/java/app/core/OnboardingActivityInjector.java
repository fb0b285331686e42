package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.activities.OnboardingActivity;

public interface OnboardingActivityInjector extends AndroidInjector<OnboardingActivity> {
   interface Factory extends AndroidInjector.Factory<OnboardingActivity> {
   }
}
