/*
 * Shows the product lines of one invoice, fetched through InvoiceLineRepository. onViewCreated
 * reads the navigation arguments, fills the header with the invoice number, then picks one of
 * three fetch calls by invoice version and observes the result for the view's lifetime. Each
 * version has its own handler. It either maps the response rows into UI models and adapter items,
 * or switches to the empty view when no row list is present.
 */
package nav.gov.hu.icon.ui.main.invoices.details.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v1.InvoiceLineResponseV1
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v2.InvoiceLineResponseV2
import nav.gov.hu.icon.network.model.osa.details.invoiceline.v3.InvoiceLineResponseV3
import nav.gov.hu.icon.ui.main.invoices.InvoiceVersion
import app.core.BaseFragment
import app.core.ContentDescriptionFormatter
import app.core.InvoiceLineRepository
import app.core.InvoiceProductItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import app.core.createFastItemAdapter
import app.core.handleNetworkResource
import app.core.OsaInvoiceDetailsProductsFragmentArgs
import app.core.Resource
import app.core.showOnly

/**
 * Fragment that displays the products included in an invoice.
 */
class OsaInvoiceDetailsProductsFragment : BaseFragment() {

    /**
     * Must be assigned before viewModel is first read, which happens in observeProducts during
     * onViewCreated.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Built on first access and scoped to this fragment through ViewModelProvider(this, ...), so
     * later reads return the same instance while the fragment lives.
     */
    private val viewModel: InvoiceLineRepository by lazy {
        ViewModelProvider(this, factory).get(InvoiceLineRepository::class.java)
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws, since it is lateinit.
     */
    private lateinit var productArguments: OsaInvoiceDetailsProductsArguments
    /**
     * Replaced by a new adapter on every emission that carries rows, not updated in place.
     */
    private lateinit var productsAdapter: FastItemAdapter<InvoiceProductItem>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_osa_invoice_details_products, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val args by navArgs<OsaInvoiceDetailsProductsFragmentArgs>()
        // Stored before bindHeader and observeProducts run, because both read productArguments.
        productArguments = args.arguments
        bindHeader(productArguments.invoiceNumber)
        observeProducts()
    }

    private fun observeProducts() {
        // The version decides both the fetch call and the handler that reads its typed response;
        // every branch passes masterId and invoiceDirection, never invoiceNumber.
        when (productArguments.invoiceVersion) {
            // Observing with viewLifecycleOwner ties delivery to the view's lifecycle, so the
            // handlers only run while the view they look up exists.
            InvoiceVersion.V1 -> viewModel.fetchInvoiceLinesV1(
                productArguments.masterId,
                productArguments.invoiceDirection,
            ).observe(viewLifecycleOwner) { resource -> observeV1Lines(resource) }
            InvoiceVersion.V2 -> viewModel.fetchInvoiceLinesV2(
                productArguments.masterId,
                productArguments.invoiceDirection,
            ).observe(viewLifecycleOwner) { resource -> observeV2Lines(resource) }
            InvoiceVersion.V3 -> viewModel.fetchInvoiceLinesV3(
                productArguments.masterId,
                productArguments.invoiceDirection,
            ).observe(viewLifecycleOwner) { resource -> observeV3Lines(resource) }
        }
    }

    private fun observeV1Lines(resource: Resource<InvoiceLineResponseV1>) {
        handleNetworkResource(resource) { response ->
            val lines = response?.invoiceLineRowList?.invoiceLineRow
            // A null response or a null row list takes the empty-view branch. An empty but
            // non-null list still shows the recycler, with no items.
            if (lines != null) {
                collectViewGroups().showOnly(view?.findViewById<View>(R.id.productsRecyclerView)!!)
                // Each row is converted using the invoice currency from the arguments, so three
                // rows give three UI models in the same order.
                val products = lines.map { line ->
                    OsaInvoiceDetailsProductUiModel.fromInvoiceLine(
                        context = requireContext(),
                        invoiceLine = line.invoiceLine,
                        invoiceCurrency = productArguments.invoiceCurrency,
                    )
                }
                // A fresh adapter is attached to the recycler on each emission, and then the
                // wrapped items are set on it.
                productsAdapter = createFastItemAdapter(view?.findViewById<RecyclerView>(R.id.productsRecyclerView)!!)
                productsAdapter.setNewList(products.map { InvoiceProductItem(it) })
            } else {
                collectViewGroups().showOnly(view?.findViewById<View>(R.id.productsEmptyView)!!)
            }
        }
    }

    /**
     * Same flow as observeV1Lines; only the response type and the fromInvoiceLineV2 mapper differ.
     */
    private fun observeV2Lines(resource: Resource<InvoiceLineResponseV2>) {
        handleNetworkResource(resource) { response ->
            val lines = response?.invoiceLineRowList?.invoiceLineRow
            if (lines != null) {
                collectViewGroups().showOnly(view?.findViewById<View>(R.id.productsRecyclerView)!!)
                val products =
                    lines.map { line ->
                        OsaInvoiceDetailsProductUiModel.fromInvoiceLineV2(
                            context = requireContext(),
                            invoiceLine = line.invoiceLine,
                            invoiceCurrency = productArguments.invoiceCurrency,
                        )
                    }
                productsAdapter = createFastItemAdapter(view?.findViewById<RecyclerView>(R.id.productsRecyclerView)!!)
                productsAdapter.setNewList(products.map { InvoiceProductItem(it) })
            } else {
                collectViewGroups().showOnly(view?.findViewById<View>(R.id.productsEmptyView)!!)
            }
        }
    }

    /**
     * Same flow as observeV1Lines, but it takes the V3 response and maps rows with
     * fromInvoiceLineV3.
     */
    private fun observeV3Lines(resource: Resource<InvoiceLineResponseV3>) {
        handleNetworkResource(resource) { response ->
            val lines = response?.invoiceLineRowList?.invoiceLineRow
            if (lines != null) {
                collectViewGroups().showOnly(view?.findViewById<View>(R.id.productsRecyclerView)!!)
                val products = lines.map { line ->
                    OsaInvoiceDetailsProductUiModel.fromInvoiceLineV3(
                        context = requireContext(),
                        invoiceLine = line.invoiceLine,
                        invoiceCurrency = productArguments.invoiceCurrency,
                    )
                }
                productsAdapter = createFastItemAdapter(view?.findViewById<RecyclerView>(R.id.productsRecyclerView)!!)
                productsAdapter.setNewList(products.map { InvoiceProductItem(it) })
            } else {
                collectViewGroups().showOnly(view?.findViewById<View>(R.id.productsEmptyView)!!)
            }
        }
    }

    /**
     * The two views that showOnly chooses between. requireView throws if this is called while the
     * fragment has no view.
     */
    private fun collectViewGroups(): List<View> =
        listOf(
            requireView().findViewById(R.id.productsRecyclerView),
            requireView().findViewById(R.id.productsEmptyView),
        )

    /**
     * Text and content description come from the same template. The description first formats the
     * number with ContentDescriptionFormatter and uses an empty string when that returns null.
     */
    private fun bindHeader(invoiceNumber: String) {
        view?.findViewById<TextView>(R.id.productsHeaderText)!!.apply {
            text = buildHeaderText(productArguments.invoiceNumber)
            contentDescription =
                buildHeaderText(ContentDescriptionFormatter.formatIncrementingId(requireContext(), invoiceNumber).orEmpty())
        }
    }

    /**
     * Inserts invoiceNumber as the format argument of lbl_osa_invoice_products_header_template.
     */
    private fun buildHeaderText(invoiceNumber: String): String =
        getString(R.string.lbl_osa_invoice_products_header_template, invoiceNumber)
}
