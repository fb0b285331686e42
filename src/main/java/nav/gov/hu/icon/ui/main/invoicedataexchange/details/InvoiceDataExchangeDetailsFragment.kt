/*
 * Shows the entries of one invoice request row and opens a warnings sheet for an entry the user
 * taps. The row comes in as a navigation argument. Once the view exists, the fragment observes the
 * view model's items and calls load with the row's request id only while that live data is still
 * empty, so a recreated view reuses what was already fetched. Each result passed through
 * handleNetworkResource goes to setupItemList, which wires the adapter with this fragment as click
 * listener. A tap reaches showWarnings, which either shows a toast or navigates with the item's
 * three result lists.
 */
package nav.gov.hu.icon.ui.main.invoicedataexchange.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseFragment
import app.core.DataExchangeWarningsNavDirections.Companion as DataExchangeWarningsNavDirections
import app.core.GridSpacingDecoration
import app.core.InvoiceDataExchangeDetailsFragmentArgs
import app.core.InvoiceDataExchangeDetailsViewModel
import app.core.InvoiceDetailsAdapter
import app.core.LiveDataUtils
import app.core.navigateWithDirections
import app.core.handleNetworkResource
import app.core.showToast
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestItem
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestItemList
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestRowItem
import nav.gov.hu.icon.ui.main.invoicedataexchange.warnings.DataExchangeWarningsUiModel

class InvoiceDataExchangeDetailsFragment :
    BaseFragment(), InvoiceDetailsAdapter.OnItemClickListener {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Lazy, so the injected factory is read only on first use; touching viewModel before injection
     * fails on the uninitialised lateinit factory.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory)[InvoiceDataExchangeDetailsViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_data_exchange_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null invoiceRequestId on this row makes the !! below throw before anything is loaded.
        val rowItemArgs = navArgs<InvoiceDataExchangeDetailsFragmentArgs>().value
        val rowItem = rowItemArgs.rowItem
        // Bound to viewLifecycleOwner, so the observer ends with the view while the view model
        // keeps its data.
        viewModel.items.observe(viewLifecycleOwner) { itemsResource ->
            handleNetworkResource(itemsResource) {
                // A null payload is skipped, but a payload whose invoiceRequestItemList is null
                // throws.
                it?.let { setupItemList(rowItem, it.invoiceRequestItemList!!) }
            }
        }
        // Load only when nothing has been fetched yet
        if (LiveDataUtils.isEmpty(viewModel.items)) {
            viewModel.load(rowItem.invoiceRequestId!!)
        }
    }

    private fun setupItemList(rowItem: InvoiceRequestRowItem, itemList: InvoiceRequestItemList) {
        // The adapter gets the row for its own use and the item list, and calls back onItemClick.
        val adapter = InvoiceDetailsAdapter(rowItem, itemList.invoiceRequestItem!!, this)
        (view?.findViewById<View>(R.id.detailsRecyclerView) as RecyclerView).addItemDecoration(GridSpacingDecoration())
        (view?.findViewById<View>(R.id.detailsRecyclerView) as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (view?.findViewById<View>(R.id.detailsRecyclerView) as RecyclerView).adapter = adapter
    }

    override fun onItemClick(invoiceRequestItem: InvoiceRequestItem) {
        showWarnings(invoiceRequestItem)
    }

    private fun showWarnings(
        item: InvoiceRequestItem
    ) {
        val evaluationResult = item.evaluationResult
        val validationResult = item.validationResult
        val constructionResult = item.constructionResult
        // Only when all three lists are null or empty does a toast appear; for example null, empty
        // and null gives the toast, while one construction result opens the sheet.
        if (
            evaluationResult.isNullOrEmpty() &&
            validationResult.isNullOrEmpty() &&
            constructionResult.isNullOrEmpty()
        ) {
            showToast(getString(R.string.lbl_invoice_details_no_warnings))
            return
        }
        // The lists are passed as they are, nulls included, and the Serializable model carries
        // them as the dialog's navigation argument.
        val dialog = DataExchangeWarningsUiModel(
            evaluationResult,
            validationResult,
            constructionResult
        )
        navigateWithDirections(
            DataExchangeWarningsNavDirections.showWarningsDialog(dialog)
        )
    }
}
