package app.core;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import nav.gov.hu.icon.ui.activities.MainActivity;
import nav.gov.hu.icon.ui.activities.OnboardingActivity;

/** An injector for each activity, screen and service in the build. */
@Module(subcomponents = {OnboardingActivityInjector.class})
public abstract class InjectorsModule {

    @Binds
    @IntoMap
    @ClassKey(OnboardingActivity.class)
    abstract AndroidInjector.Factory<?> onboardingActivity(OnboardingActivityInjector.Factory factory);

    @ContributesAndroidInjector
    abstract MainActivity mainActivity();
}
