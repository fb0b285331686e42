package app.core

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.utils.SerializableHolder

/** Where the create-invoice tab's start screen goes for the invoice's mode. */
object CreateInvoiceNavigation {
    /** A new invoice, or one from a partner, a product or a saved invoice: its details. */
    fun initial(): NavDirections = ActionOnlyNavDirections(R.id.action_createInvoiceFragment_to_createInvoiceDetailsFragment)

    /** No mode or a correction: the details too, under the graph's global action. */
    fun alternate(): NavDirections = ActionOnlyNavDirections(R.id.showCreateInvoiceDetailsFragment)

    /** The template list. */
    fun template(): NavDirections = ActionOnlyNavDirections(R.id.showTemplateList)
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
