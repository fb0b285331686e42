package app.core;

import nav.gov.hu.icon.ui.main.accountmanager.NewAccountCodeReaderFragment;

/**
 * Dagger injector for NewAccountCodeReaderFragment. Builder serves as its factory.
 */
public interface NewAccountCodeReaderFragmentSubcomponent extends dagger.android.AndroidInjector<NewAccountCodeReaderFragment> {
    public interface Builder extends dagger.android.AndroidInjector.Factory<NewAccountCodeReaderFragment> {
    }
}
