/*
 * Injects a ViewModelProvider.Factory into a CreatePartnerCodeReaderFragment by writing its
 * factory field directly.
 */
package app.core;

import nav.gov.hu.icon.ui.main.partners.base.CreatePartnerCodeReaderFragment;

public final class PartnerCodeReaderFragmentInjector {
    /**
     * Overwrites any factory the fragment already held.
     */
    public static void setViewModelFactory(CreatePartnerCodeReaderFragment partnerCodeReaderFragment, androidx.lifecycle.ViewModelProvider.Factory factory) {
        partnerCodeReaderFragment.factory = factory;
    }
}
