package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.profile.ProfileSyncFragment;

/**
 * Dagger Android injector for ProfileSyncFragment, with its factory.
 */
public interface ProfileSyncSubcomponent extends AndroidInjector<ProfileSyncFragment> {
    interface Factory extends AndroidInjector.Factory<ProfileSyncFragment> {
    }
}
