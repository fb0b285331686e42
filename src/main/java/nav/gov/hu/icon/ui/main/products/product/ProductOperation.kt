/*
 * Names what the product screen should do. It travels as a serializable navigation argument, and
 * the edit variants carry the product model to bind.
 */
package nav.gov.hu.icon.ui.main.products.product

import androidx.annotation.Keep
import app.core.ProductUiModel
import java.io.Serializable

@Keep
sealed class ProductOperation : Serializable {
    object Empty : ProductOperation()
    object Create : ProductOperation()
    data class Edit(val productUIModel: ProductUiModel) : ProductOperation()
    object Cancel : ProductOperation()
    data class InvoiceEdit(val productUIModel: ProductUiModel) : ProductOperation()
}
