/*
 * Serializable argument that optionally fixes the currency used when selecting products.
 */
package nav.gov.hu.icon.ui.main.createInvoice.products

import androidx.annotation.Keep
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import java.io.Serializable

@Keep
data class SelectProductArguments(val currency: InvoiceCurrency? = null) : Serializable
