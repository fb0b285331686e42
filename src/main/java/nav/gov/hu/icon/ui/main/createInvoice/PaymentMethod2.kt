/*
 * Payment methods for an invoice, each mapped to a display string. NONE is a placeholder that
 * getPaymentMethods leaves out.
 */
package nav.gov.hu.icon.ui.main.createInvoice

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

enum class PaymentMethod2 : ItemKind {

    /**
     * NONE uses the same "none" label as InvoiceCurrency.NONE.
     */
    NONE {
        override val stringRes: Int
            get() = R.string.templates_none
    },
    TRANSFER { // Átutalás
        override val stringRes: Int
            get() = R.string.lbl_invoice_payment_method_transfer
    },
    CASH { // Készpénz
        override val stringRes: Int
            get() = R.string.lbl_invoice_payment_method_cash
    },
    CREDIT_CARD { // Bankkártya
        override val stringRes: Int
            get() = R.string.lbl_invoice_payment_method_credit_card
    },
    VOUCHER { // Utalvány
        override val stringRes: Int
            get() = R.string.lbl_invoice_payment_method_voucher
    },
    OTHER { // Egyéb
        override val stringRes: Int
            get() = R.string.lbl_invoice_payment_method_other
    };

    companion object {
        /**
         * Returns the five real methods in declaration order, starting with TRANSFER, as a new
         * array on each call.
         */
        fun getPaymentMethods(): Array<PaymentMethod2> {
            val list = mutableListOf<PaymentMethod2>()
            values().forEach {
                if (it != NONE) {
                    list.add(it)
                }
            }
            return list.toTypedArray()
        }
    }

}
