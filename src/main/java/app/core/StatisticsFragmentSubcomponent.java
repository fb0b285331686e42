/*
 * Dagger AndroidInjector for StatisticsFragment; its nested Builder is the AndroidInjector.Factory
 * that creates it.
 */
package app.core;

import dagger.android.AndroidInjector;

import nav.gov.hu.icon.ui.main.statistics.StatisticsFragment;

public interface StatisticsFragmentSubcomponent extends AndroidInjector<StatisticsFragment> {
    public interface Builder extends AndroidInjector.Factory<StatisticsFragment> {
    }
}
