/*
 * Dagger subcomponent that injects ProfileSyncFragment; its annotated Factory is what a parent
 * component uses to create it.
 */
package app.core;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.profile.ProfileSyncFragment;

@Subcomponent
public interface ProfileSyncSubcomponent extends AndroidInjector<ProfileSyncFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileSyncFragment> {
    }
}
