/*
 * Lists the sort orders an invoice query can ask for, each tied to a string resource that supplies
 * its label. QueryParamsItem holds one of these constants in its order field. The enum also
 * implements BaseMarker and ItemKind, and its stringRes property overrides a member declared by
 * one of those interfaces.
 */
package nav.gov.hu.icon.network.model.osz.invoices.request

import androidx.annotation.StringRes
import hu.gov.nav.szamlazo.R

import app.core.BaseMarker
import app.core.ItemKind

/**
 * Contains order query params
 */
enum class QueryParamsOrder(@StringRes override val stringRes: Int) : BaseMarker, ItemKind {
    // INVOICE_NUMBER stands for invoice prefix in our case, yes
    INVOICE_NUMBER(R.string.lbl_osz_invoice_sort_prefix),
    /**
     * Each remaining constant names one sort field and passes the resource id of its label to
     * stringRes.
     */
    CUSTOMER_NAME(R.string.lbl_osz_invoice_sort_customer_name),
    ISSUE_DATE(R.string.lbl_osz_invoice_sort_customer_issue_date),
    FULFILLMENT_DATE(R.string.lbl_osz_invoice_sort_customer_fulfillment_date),
    DUE_DATE(R.string.lbl_osz_invoice_sort_customer_due_date),
    NET_TOTAL(R.string.lbl_osz_invoice_sort_customer_net_amount),
    VAT_TOTAL(R.string.lbl_osz_invoice_sort_customer_vat_amount),
    GROSS_TOTAL(R.string.lbl_osz_invoice_sort_customer_gross_amount)
}
