package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.onboarding.ConnectionSuccessfulFragment;

/**
 * Dagger injector for ConnectionSuccessfulFragment.
 */
public interface ConnectionSuccessfulFragmentInjector2 extends AndroidInjector<ConnectionSuccessfulFragment> {

    public interface Builder extends AndroidInjector.Factory<ConnectionSuccessfulFragment> {

    }
}
