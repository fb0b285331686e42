/*
 * Lists the invoice payment methods, each with a string value and, through ItemKind, a label
 * string resource. The companion builds a comparator that sorts constant names by declaration
 * order.
 */
package nav.gov.hu.icon.network.model.osa.invoices.response

import app.core.ItemKind
import hu.gov.nav.szamlazo.R

enum class PaymentMethod(val value: String) : ItemKind {

    TRANSFER("TRANSFER") {
        override val stringRes get() =
            R.string.lbl_invoice_payment_method_transfer
    },
    CASH("CASH") {
        override val stringRes get() = R.string.lbl_invoice_payment_method_cash
    },
    CARD("CARD") {
        override val stringRes get() = R.string.lbl_invoice_payment_method_credit_card
    },
    VOUCHER("VOUCHER") {
        override val stringRes get() = R.string.lbl_invoice_payment_method_voucher
    },
    OTHER("OTHER") {
        override val stringRes get() = R.string.lbl_invoice_payment_method_other
    };

    /**
     * Each constant must override this, so a new constant without its own label resource will not
     * compile.
     */
    abstract override val stringRes: Int

    companion object {
        // Orders constant names by declaration order; unknown names compare as equal.
        fun getComparator(): Comparator<String> {
            return Comparator { lhs, rhs ->
                val stateLhs = values().firstOrNull { it.name == lhs }
                val stateRhs = values().firstOrNull { it.name == rhs }
                if (stateLhs != null && stateRhs != null) {
                    // This compares ordinals, so "CASH" against "VOUCHER" gives a negative result,
                    // since CASH is declared second and VOUCHER fourth.
                    stateLhs.compareTo(stateRhs)
                } else {
                    0
                }
            }
        }
    }
}
