/*
 * Assigns the given ViewModelProvider.Factory directly to the NewsFragment viewModelFactory field,
 * which is the injection step for that fragment.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

import nav.gov.hu.icon.ui.main.news.NewsFragment;

public final class NewsFragmentInjector {
    public static void injectViewModelFactory(final NewsFragment newsFragment, final ViewModelProvider.Factory viewModelFactory) {
        newsFragment.viewModelFactory = viewModelFactory;
    }
}
