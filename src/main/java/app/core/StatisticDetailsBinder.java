/*
 * Members-injection helper that assigns the given ViewModelProvider.Factory to the fragment's
 * viewModelFactory field, with no null checks.
 */
package app.core;

import nav.gov.hu.icon.ui.main.statistics.statisticdetail.StatisticDetailsFragment;

public final class StatisticDetailsBinder {
    public static void injectViewModelFactory(StatisticDetailsFragment statisticDetailsFragment, androidx.lifecycle.ViewModelProvider.Factory factory) {
        statisticDetailsFragment.viewModelFactory = factory;
    }
}
