/*
 * Static setters that assign a ShareManager and a ViewModelProvider.Factory to an
 * OszInvoicesFragment's fields. They only assign, with no checks, so null is stored as given.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

import nav.gov.hu.icon.ui.main.osz_invoices.OszInvoicesFragment;

public final class FragmentBinder {
   public static void setFragmentFactory(OszInvoicesFragment fragment, ShareManager shareManager) {
      fragment.shareManager = shareManager;
   }

   public static void setViewModelFactory(OszInvoicesFragment fragment, ViewModelProvider.Factory factory) {
      fragment.viewModelFactory = factory;
   }
}
