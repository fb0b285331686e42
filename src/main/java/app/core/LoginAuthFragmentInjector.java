package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.modules.auth.LoginAuthFragment;

/**
 * Dagger injector for LoginAuthFragment.
 */
public interface LoginAuthFragmentInjector extends AndroidInjector<LoginAuthFragment> {

    public interface Builder extends AndroidInjector.Factory<LoginAuthFragment> {

    }
}
