/*
 * Checks a ProductOperation's subtype. Edit and InvoiceEdit both count as editing, and any subtype
 * other than Empty, Edit or InvoiceEdit passes neither check.
 */
package app.core

import nav.gov.hu.icon.ui.main.products.product.ProductOperation

/** What the product form was opened for. */
object ProductOperationUtils {
    fun isEmpty(operation: ProductOperation): Boolean = operation is ProductOperation.Empty

    fun isEdit(operation: ProductOperation): Boolean =
        operation is ProductOperation.Edit || operation is ProductOperation.InvoiceEdit
}
