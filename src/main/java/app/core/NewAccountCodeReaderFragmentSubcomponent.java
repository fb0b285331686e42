/*
 * Dagger subcomponent that injects NewAccountCodeReaderFragment; its nested Builder, marked
 * @Subcomponent.Factory, is the factory that creates it.
 */
package app.core;

import dagger.Subcomponent;
import nav.gov.hu.icon.ui.main.accountmanager.NewAccountCodeReaderFragment;

@Subcomponent
public interface NewAccountCodeReaderFragmentSubcomponent extends dagger.android.AndroidInjector<NewAccountCodeReaderFragment> {
    @Subcomponent.Factory
    public interface Builder extends dagger.android.AndroidInjector.Factory<NewAccountCodeReaderFragment> {
    }
}
