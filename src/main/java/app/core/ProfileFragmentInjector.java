package app.core;

import dagger.android.AndroidInjector;
import nav.gov.hu.icon.ui.main.profile.ProfileFragment;

/**
 * Dagger Android injector for ProfileFragment, with Builder as its factory.
 */
public interface ProfileFragmentInjector extends AndroidInjector<ProfileFragment> {
    interface Builder extends AndroidInjector.Factory<ProfileFragment> {
    }
}
