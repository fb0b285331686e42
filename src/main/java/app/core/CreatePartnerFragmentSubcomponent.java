package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.partners.CreatePartnerFragment;

/**
 * Dagger subcomponent that injects CreatePartnerFragment. Its Factory creates one per fragment
 * instance.
 */
public interface CreatePartnerFragmentSubcomponent extends AndroidInjector< CreatePartnerFragment > {

    interface Factory extends
            AndroidInjector.Factory< CreatePartnerFragment > {}
}
