/*
 * Serializable instruction handed to InvoiceCartViewModel: ClearCart drops the ongoing selection,
 * and Add carries one product.
 */
package nav.gov.hu.icon.ui.main.createInvoice.products

import androidx.annotation.Keep
import app.core.ProductUiModel
import java.io.Serializable

@Keep
internal sealed class CartOperation : Serializable {
	object ClearCart : CartOperation()
	data class Add(val productUIModel: ProductUiModel) : CartOperation()
}
