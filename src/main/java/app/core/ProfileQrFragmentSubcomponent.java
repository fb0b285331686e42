/*
 * Dagger subcomponent that injects ProfileQrFragment; its annotated factory interface is how
 * Dagger builds that injector.
 */
package app.core;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import nav.gov.hu.icon.ui.main.profile.ProfileQrFragment;

@Subcomponent
public interface ProfileQrFragmentSubcomponent extends AndroidInjector<ProfileQrFragment> {
   @Subcomponent.Factory
   public interface Builder extends AndroidInjector.Factory<ProfileQrFragment> {
   }
}
