/*
 * Writes a ViewModelFactory directly into the factory field of a given
 * AccountSelectorBottomSheetFragment.
 */
package app.core;

import nav.gov.hu.icon2fa.auth.ui.screens.newaccount.totp.dialog.AccountSelectorBottomSheetFragment;

public final class AccountSelectorFieldSetter {
   public static void setFactory(AccountSelectorBottomSheetFragment instance, ViewModelFactory viewModelFactory) {
      instance.factory = viewModelFactory;
   }
}
