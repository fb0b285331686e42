/*
 * Dagger subcomponent that injects ProfileFragment, created through its nested
 * @Subcomponent.Factory.
 */
package app.core;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import nav.gov.hu.icon.ui.main.profile.ProfileFragment;

@Subcomponent
public interface ProfileFragmentInjector extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ProfileFragment> {
    }
}
