/*
 * Maps an operation name to the string resource that labels it in the interface traffic
 * statistics. Matching is exact and case-sensitive, so any name not listed falls back to the
 * unknown label.
 */
package nav.gov.hu.icon.ui.main.statistics

import androidx.annotation.Keep
import androidx.annotation.StringRes

import hu.gov.nav.szamlazo.R

/**
 * Converts the statistics operations to localized resources
 */
@Keep
data class InterfaceTrafficStatisticOperation(
    val operation: String
) {
    /**
     * Marks the returned Int as a string resource id, so lint checks it wherever it is used.
     */
    @StringRes
    fun stringResource(): Int {
        // Example: "manageInvoice" yields the manageinvoice resource, while "ManageInvoice" or an
        // empty string reaches the else branch.
        return when (operation) {
            "queryTransactionStatus" -> R.string.interface_traffic_querytransactionstatus
            "queryInvoiceDigest" -> R.string.interface_traffic_queryinvoicedigest
            "queryInvoiceStatus" -> R.string.interface_traffic_queryinvoicestatus
            "queryInvoiceData" -> R.string.interface_traffic_queryinvoicedata
            "tokenExchange" -> R.string.interface_traffic_tokenexchange
            "queryInvoiceCheck" -> R.string.interface_traffic_queryinvoicecheck
            "querySystemMetrics" -> R.string.interface_traffic_querysystemmetrics
            "queryInvoiceChainDigest" -> R.string.interface_traffic_queryInvoiceChainDigest
            "manageAnnulment" -> R.string.interface_traffic_manageannulment
            "queryTaxpayer" -> R.string.interface_traffic_querytaxpayer
            "queryTransactionList" -> R.string.interface_traffic_queryTransactionList
            "manageInvoice" -> R.string.interface_traffic_manageinvoice
            else -> {
                R.string.interface_traffic_unknown
            }
        }
    }
}
