package app.core;

import nav.gov.hu.icon2fa.auth.ui.screens.settings.SettingsFragment;

/**
 * Sets the view model factory on a {@link SettingsFragment}.
 */
public final class SettingsViewModelBinder {
  /**
   * Writes the field directly, replacing any factory already set on the fragment.
   */
  public static void bindViewModel(SettingsFragment fragment, ViewModelFactory viewModel) {
    fragment.factory = viewModel;
  }
}
