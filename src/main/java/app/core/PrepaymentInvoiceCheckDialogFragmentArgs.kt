package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import nav.gov.hu.icon.ui.main.products.bottomsheets.PrepaymentInvoiceCheckArg

/** The prepayment check sheet's argument: the checked line's advance invoice, sum and what the check found. */
data class PrepaymentInvoiceCheckDialogFragmentArgs(val argument: PrepaymentInvoiceCheckArg) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrepaymentInvoiceCheckDialogFragmentArgs =
            PrepaymentInvoiceCheckDialogFragmentArgs(bundle.getSerializable("argument") as PrepaymentInvoiceCheckArg)
    }
}
