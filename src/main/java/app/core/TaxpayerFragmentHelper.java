/*
 * Assigns a ViewModelProvider.Factory straight into a TaxpayerFragment's viewModelFactory field
 * from outside the fragment.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;

import nav.gov.hu.icon.ui.main.taxpayer.TaxpayerFragment;

public final class TaxpayerFragmentHelper {
    public static void setViewModelFactory(TaxpayerFragment frm, ViewModelProvider.Factory factory){
        frm.viewModelFactory=factory;
    }
}
