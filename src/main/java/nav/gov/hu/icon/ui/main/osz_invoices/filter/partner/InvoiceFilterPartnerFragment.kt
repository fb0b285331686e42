/*
 * Reuses the partner selection screen as a single-choice picker for an invoice filter, with the
 * create button hidden. restoreState reads the String requestId from the navigation arguments
 * before the base class restores its own state. When a partner resource loads, the partner is
 * wrapped with that requestId and set on the activity-scoped view model's selectedPartner. Filter
 * clicks open the partner filter dialog.
 */
package nav.gov.hu.icon.ui.main.osz_invoices.filter.partner

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import app.core.InvoiceFilterPartnerFragmentArgs
import app.core.InvoicePartnerViewModel as PartnerViewModel
import app.core.Resource
import app.core.ViewIds
import app.core.canNavigateBack
import app.core.handleNetworkResource
import app.core.navigateWithBundle
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerResponse
import nav.gov.hu.icon.ui.main.createInvoice.partner.SelectPartnerFragment

class InvoiceFilterPartnerFragment : SelectPartnerFragment() {

    private var requestId: String? = null

    override fun isMultiSelect(): Boolean = false

    override fun restoreState() {
        // NavArgsLazy reads the bundle through ArgumentsSupplier only on first access, so a
        // fragment started without arguments throws here.
        val args: InvoiceFilterPartnerFragmentArgs by NavArgsLazy(InvoiceFilterPartnerFragmentArgs::class, ArgumentsSupplier(this))
        requestId = args.requestId

        super.restoreState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The picker creates no partner.
        binding!!.floatingButton.hide()
    }

    override fun onFilterSelected(requestId: Int, clickPosition: Int) {
        val bundle = Bundle().apply {
            // This Int requestId is the filter request passed to the dialog, not the String
            // requestId field; the click position travels under the key customerTypeRequestId.
            putInt("requestId", requestId)
            putInt("customerTypeRequestId", clickPosition)
        }
        navigateWithBundle(R.id.showPartnerFilterDialogFragment, bundle)
    }

    override fun handlePartnerResource(resource: Resource<out PartnerResponse?>, isGlNested: Boolean) {
        handleNetworkResource(resource) {
            canNavigateBack()
            // Null data leaves selectedPartner untouched, but a response whose partner is null
            // still sets selectedPartner to null through createUiModel.
            resource.data?.let { response ->
                partnerViewModel.selectedPartner.setValue(createUiModel(response, requestId))
            }
        }
    }

    /**
     * Scoped to the activity, so fragments of the same activity get the same instance; it is
     * created on first use.
     */
    private val partnerViewModel: PartnerViewModel by lazy {
        ViewModelProvider(requireActivity(), factory).get(PartnerViewModel::class.java)
    }

    /**
     * Copies name, tax number, bank account number and category from the response's partner,
     * tagging them with the given requestId.
     */
    private fun createUiModel(partnerResponse: PartnerResponse, requestId: String?): InvoicePartnerUiModel? {
        return partnerResponse.partner?.run {
            InvoicePartnerUiModel(
                requestId,
                this.name,
                this.taxNumber,
                this.bankAccountNumber,
                this.customerCategory
            )
        }
    }
}
