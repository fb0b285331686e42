/*
 * Entry screen of the invoice tab, driven by the shared CreateInvoiceState object. onViewCreated
 * clears that state when the user opened the tab and no edit is in progress. onResume then reads
 * invoiceMode and either forwards to the matching invoice flow or wires the new-invoice and
 * template cards. The activity's silent-selection flag is read in onViewCreated and cleared at the
 * end of onResume, so a silent tab switch skips the reset just once.
 */
package nav.gov.hu.icon.ui.main.createInvoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.BaseFragment
import app.core.Correction
import app.core.CreateInvoiceNavigation
import app.core.CreateInvoiceState
import app.core.FromPartner
import app.core.FromProductState
import app.core.GeneratorOptions
import app.core.StornoMode
import app.core.TemplateMode
import app.core.ViewIds
import app.core.navigateWithDirections
import com.google.android.material.card.MaterialCardView
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.ui.activities.MainActivity
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel

class CreateInvoiceFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as? MainActivity
        // The state is kept when the tab switch was silent or when the host is not MainActivity.
        if (activity != null && !activity.tabSelectionSilent) {
            // An invoice being edited survives a normal reopen of the tab.
            if (!CreateInvoiceState.invoiceMode.isEditing()) {
                CreateInvoiceState.reset()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val state = CreateInvoiceState
        // Every mode but none leads to a navigation: with none this screen shows its cards.
        when (val mode = state.invoiceMode) {

            is FromPartner -> { // Invoice to this partner
                navigateToInitial()
            }

            is StornoMode,
            is Correction -> { // Correction or storno
                navigateToAlternate()
            }

            is FromProductState -> { // Invoice to this product
                // Only the first product's currency is used. With no products the details are left
                // unchanged, but navigation still happens.
                state.products?.firstOrNull()?.let { product ->
                    state.details?.let {
                        it.invoiceCurrencies = product.currency
                    } ?: run {
                        // With no details yet, new ones are built from the invoice kind and that
                        // currency, so a EUR product starts a EUR invoice.
                        state.details = DetailsUIModel(invoiceType = state.invoiceKind, invoiceCurrencies = product.currency)
                    }
                }
                navigateToInitial()
            }

            is TemplateMode -> { // Editing saved invoice
                navigateToInitial()
            }

            is GeneratorOptions -> { // Invoice generation from template
                navigateWithDirections(CreateInvoiceNavigation.template())
            }
        }
        // Listeners are attached on every resume, even after a navigation above. The !! throws if
        // the view is absent.
        view?.findViewById<MaterialCardView>(ViewIds.newInvoiceCardView)!!.setOnClickListener {
            onNewInvoiceConfirmed()
        }
        view?.findViewById<MaterialCardView>(ViewIds.createFromTemplateCardView)!!.setOnClickListener {
            navigateWithDirections(CreateInvoiceNavigation.template())
        }
        (activity as? MainActivity)?.clearTabSelectionSilent()
    }


    private fun onNewInvoiceConfirmed() {
        CreateInvoiceState.apply {
            // The state is updated before navigating, so the initial screen reads the new values.
            resetForNewInvoice()
            onToggle(false)
        }
        navigateToInitial()
    }

    private fun navigateToInitial() {
        navigateWithDirections(CreateInvoiceNavigation.initial())
    }

    private fun navigateToAlternate() {
        navigateWithDirections(CreateInvoiceNavigation.alternate())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_invoice, container, false)
    }
}
