package app.core;

import dagger.android.AndroidInjector;
import nav.gov.hu.icon.ui.main.profile.ProfileQrFragment;

/**
 * Dagger subcomponent injecting ProfileQrFragment. Builder is the factory Dagger uses.
 */
public interface ProfileQrFragmentSubcomponent extends AndroidInjector<ProfileQrFragment> {
   public interface Builder extends AndroidInjector.Factory<ProfileQrFragment> {
   }
}
