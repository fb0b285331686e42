package app.core

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.main.createInvoice.products.SelectProductArguments
import nav.gov.hu.icon.ui.main.products.product.ProductOperation
import nav.gov.hu.icon.ui.utils.SerializableHolder

/** Where the create-invoice tab's start screen goes for the invoice's mode. */
object CreateInvoiceNavigation {
    /** A new invoice, or one from a partner, a product or a saved invoice: its details. */
    fun initial(): NavDirections = ActionOnlyNavDirections(R.id.action_createInvoiceFragment_to_createInvoiceDetailsFragment)

    /** No mode or a correction: the details too, under the graph's global action. */
    fun alternate(): NavDirections = ActionOnlyNavDirections(R.id.showCreateInvoiceDetailsFragment)

    /** The template list. */
    fun template(): NavDirections = ActionOnlyNavDirections(R.id.showTemplateList)

    /** The cart's action sheet (a line's actions or the ways to add one), answering through the holder under [requestId]. */
    fun toActionHolder(requestId: Int): NavDirections = object : NavDirections {
        override val actionId = R.id.showInvoiceCartActions
        override val arguments = bundleOf("requestId" to requestId)
    }

    /** The product form for a cart line: a new one, or one of the cart's to modify. */
    fun toProductOperation(productOperation: ProductOperation): NavDirections = object : NavDirections {
        override val actionId = R.id.action_createInvoiceProductsFragment_to_productInvoiceFragment
        override val arguments = bundleOf("productOperation" to productOperation)
    }

    /** The saved products to pick a line from, in the invoice's currency. */
    fun toSelectProduct(invoice: SelectProductArguments): NavDirections = object : NavDirections {
        override val actionId = R.id.action_createInvoiceProductsFragment_to_createInvoiceProductsListFragment
        override val arguments = bundleOf("invoice" to invoice)
    }

    /** The cart's lines are stored: on to the summary. */
    fun toAddProduct(): NavDirections = ActionOnlyNavDirections(R.id.action_createInvoiceProductsFragment_to_createInvoiceSummaryFragment)
}

/** Where the details step goes: the dates, its pickers, a new invoice pad. */
class CreateInvoiceDetailsDirections {
    companion object {
        fun toNextScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_createInvoiceDetailsFragment_to_createInvoiceDatesFragment)

        @JvmOverloads
        fun toSelection(requestId: Int, items: SerializableHolder, contentDescriptionType: Int = 0): NavDirections =
            DialogNavigation.factory.listDialogAction(requestId, items, contentDescriptionType)

        fun toCurrencies(requestId: Int): NavDirections = DialogNavigation.factory.currenciesListAction(requestId)

        fun toOptionsSelection(requestId: Int): NavDirections = DialogNavigation.factory.simpleListAction(requestId)

        fun toNewInvoicePad(): NavDirections = ActionOnlyNavDirections(R.id.showCreateInvoicePadFragment)
    }
}


/** Where the product picker goes: the product form for the picked product's line. */
object ProductOperationDirections {
    fun action(productOperation: ProductOperation): NavDirections = object : NavDirections {
        override val actionId = R.id.action_selectProductFragment_to_ProductInvoiceFragment
        override val arguments = bundleOf("productOperation" to productOperation)
    }
}
