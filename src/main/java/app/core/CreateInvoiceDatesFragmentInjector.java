/*
 * Sets the view model factory on the invoice dates fragment for the dependency injector.
 */
package app.core;

import nav.gov.hu.icon.ui.main.createInvoice.dates.CreateInvoiceDatesFragment;

public final class CreateInvoiceDatesFragmentInjector {
  /**
   * Overwrites any factory the fragment already held.
   */
  public static void injectMembers(CreateInvoiceDatesFragment instance, androidx.lifecycle.ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
