package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.partners.PartnerDetailFragment;

public interface PartnerDetailFragmentInjector
extends AndroidInjector<PartnerDetailFragment> {
    public static interface Builder
    extends AndroidInjector.Factory<PartnerDetailFragment> {
    }
}
