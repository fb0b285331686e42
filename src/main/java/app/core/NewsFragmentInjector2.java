/*
 * Dagger subcomponent that injects NewsFragment; its nested Builder is the subcomponent factory
 * that creates the injector.
 */
package app.core;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.news.NewsFragment;

@Subcomponent
public interface NewsFragmentInjector2
extends AndroidInjector<NewsFragment> {
    @Subcomponent.Factory
    public static interface Builder
    extends AndroidInjector.Factory<NewsFragment> {
    }
}
