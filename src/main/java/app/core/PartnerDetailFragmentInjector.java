/*
 * Dagger subcomponent that injects PartnerDetailFragment, with a nested Builder acting as the
 * subcomponent factory for its injector.
 */
package app.core;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.partners.PartnerDetailFragment;

@Subcomponent
public interface PartnerDetailFragmentInjector
extends AndroidInjector<PartnerDetailFragment> {
    @Subcomponent.Factory
    public static interface Builder
    extends AndroidInjector.Factory<PartnerDetailFragment> {
    }
}
