/*
 * Sets the view model factory straight into a SettingsFragment's factory field.
 */
package app.core;

import nav.gov.hu.icon.ui.main.settings.SettingsFragment;

public final class SettingsFragmentInjector {
   public static void injectViewModelFactory(SettingsFragment fragment, androidx.lifecycle.ViewModelProvider.Factory factory) {
      fragment.factory = factory;
   }
}
