/*
 * Dagger subcomponent that injects members into a CreatePartnerFragment; its nested Factory builds
 * one injector per fragment instance.
 */
package app.core;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.partners.CreatePartnerFragment;

@Subcomponent
public interface CreatePartnerFragmentSubcomponent extends AndroidInjector< CreatePartnerFragment > {

    @Subcomponent.Factory
    interface Factory extends
            AndroidInjector.Factory< CreatePartnerFragment > {}
}
