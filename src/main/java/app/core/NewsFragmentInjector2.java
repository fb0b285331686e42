package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.news.NewsFragment;

public interface NewsFragmentInjector2
extends AndroidInjector<NewsFragment> {
    public static interface Builder
    extends AndroidInjector.Factory<NewsFragment> {
    }
}
