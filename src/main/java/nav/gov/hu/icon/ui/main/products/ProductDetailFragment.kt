/*
 * Loads one product by the id in the navigation arguments, fills a detail card with its fields and
 * price rows, and reacts to choices made on a separate action list screen. onViewCreated reads the
 * id, starts observing the shared action holder, wires the action button and then requests the
 * product. The loaded product is kept in a lateinit field that the edit, delete and invoice
 * actions read later. Actions arrive through a SelectionState kept in DataHolderFactory under the
 * action id, and each handled event is cleared by posting null.
 */
package nav.gov.hu.icon.ui.main.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.osz.product.Product
import nav.gov.hu.icon.network.model.osz.product.ProductResponse
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType
import nav.gov.hu.icon.network.model.osz.products.response.isKAUI
import nav.gov.hu.icon.network.model.osz.products.response.isKahKamKar
import nav.gov.hu.icon.ui.activities.MainActivity
import nav.gov.hu.icon.ui.main.products.product.ProductOperation
import app.core.SelectionState
import app.core.ActionSheetItemType
import app.core.BaseFragment
import app.core.ProductNavDirections
import app.core.checkInProgressAndRun
import app.core.CreateInvoiceState
import app.core.DataHolderFactory
import app.core.InvoiceAction
import app.core.ProductDetailBinding
import app.core.ProductDetailFragmentArgs
import app.core.ProductMapper
import app.core.ProductViewModel
import app.core.Resource
import app.core.UnitOfMeasureInfo as UnitOfMeasure
import app.core.hide
import app.core.logDebug
import app.core.navigateWithDirections
import app.core.canNavigateBack
import app.core.setTextIfNotEmpty
import app.core.setVisible
import app.core.show
import app.core.handleNetworkResource
import javax.inject.Inject

class ProductDetailFragment : BaseFragment() {
    /**
     * Resolved on first access, so the injected factory must already be set before any call
     * reaches the view model.
     */
    private val viewModel: ProductViewModel by lazy { ViewModelProvider(this, factory)[ProductViewModel::class.java] }
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    lateinit var productId: String
    /**
     * Assigned only when a load succeeds; reading it earlier throws
     * UninitializedPropertyAccessException, so the actions that read it depend on the load having
     * finished.
     */
    lateinit var product: Product

    // Shared holder for this action sheet, created on first use
    private val actionDataHolder by lazy {
        // Created once per id and then reused; the same id is handed to the action list
        // navigation, so both screens reach this one holder.
        val holders = DataHolderFactory.holders
        if (holders[R.id.product_details_action_id] == null) {
            holders[R.id.product_details_action_id] = SelectionState()
        }
        DataHolderFactory.holders[R.id.product_details_action_id]!! as SelectionState
    }

    /**
     * Inflated once per fragment instance with no parent, and onCreateView returns this same root.
     */
    private val binding by lazy {
        ProductDetailBinding.inflate(LayoutInflater.from(requireContext()))
    }
    private val args: ProductDetailFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initProductId()
        initObservers()
        setupListeners()
        // Observers are attached before the load starts, and the load needs productId set first.
        loadProduct(productId)

    }

    private fun initProductId() {
        productId = args.productId

    }

    private fun initObservers() {
        observeActions()
    }

    private fun setupListeners() {
        bindClickListener()
    }

    private fun bindClickListener() {
        binding.actionButton.setOnClickListener {
            navigateWithDirections(ProductNavDirections.factory.actionProductDetailToProductActionList(R.id.product_details_action_id))
        }
    }

    private fun bindProductOperation() {
        dispatchProductOperation()
    }

    private fun dispatchProductOperation() {
        // Maps the domain product to the UI model and opens the product screen in edit mode with
        // it.
        val uiModel = ProductMapper.INSTANCE.mapProduct(product)
        navigateWithDirections(ProductNavDirections.factory.actionProductDetailToProduct(ProductOperation.Edit(uiModel)))
    }

    private fun loadProduct(productId: String) {
        viewModel.getProduct(productId).observe(viewLifecycleOwner) {
            handleProductResult(it)
        }
    }

    private fun observeProduct(result: Resource<ProductResponse>) {
        // The card is shown only on success; a success whose data or product is null makes
        // requireNotNull throw IllegalArgumentException.
        handleNetworkResource(result, onSuccess = { data: ProductResponse? ->
            binding.productCard.show()
            val product = requireNotNull(data?.product)
            this.product = product
            bindProduct(this.product)
        })
    }

    private fun observeActions() {

        // The holder is marked with PRODUCT_DETAIL each time the view is created, before its
        // events are observed.
        actionDataHolder.selection = ActionSheetItemType.PRODUCT_DETAIL
        actionDataHolder.events.observe(viewLifecycleOwner) {
            handleActionEvent(it)
        }
    }

    private fun bindProduct(product: Product) {
        populateFields(product)
    }

    /**
     * Titles are set first, then all four prices with the currency name. For example, with
     * lineExpressionIndicator false and a KAUI rate, only the net unit and gross unit rows stay
     * visible, titled tax base and remuneration.
     */
    private fun bindPriceFields() = with(binding) {
        applyVatRateTitles(product.vatRate)

        netUnitPrice.setPriceWithCurrency(product.netUnitPrice, currencyName())
        grossUnitPrice.setPriceWithCurrency(product.grossUnitPrice, currencyName())
        netPrice.setPriceWithCurrency(product.netPrice, currencyName())
        grossPrice.setPriceWithCurrency(product.grossPrice, currencyName())

        netPrice.setVisible(product.lineExpressionIndicator)
        grossPrice.setVisible(product.lineExpressionIndicator)

        // Runs after setVisible, so for this rate both gross rows end hidden whatever
        // lineExpressionIndicator says.
        if (product.vatRate.isKahKamKar()) {
            grossUnitPrice.hide()
            grossPrice.hide()
        }
    }

    private fun currencyName(): String? {
        // Null when the product has no currency.
        return product.currency?.name
    }

    /**
     * Text fields are filled first, then unit of measure, registry and prices, which read the
     * stored product field, not the parameter.
     */
    private fun populateFields(product: Product) = with(binding) {
        name.text = product.name
        customIdentifier.setTextIfNotEmpty(product.customIdentifier)
        lineNature.setTextRes(product.lineNatureIndicator)
        vatRate.setTextRes(product.vatRate)
        note.setNonBlankText(product.note)

        bindUnitOfMeasure()
        bindRegistry()
        bindPriceFields()
    }

    private fun applyVatRateTitles(vatRate: VatRateType?) {
        // KAUI is checked first, so it decides the titles before the KahKamKar branch is tried;
        // any other rate gets the default titles.
        when {
            vatRate.isKAUI() -> setTaxBasePriceTitles()
            vatRate.isKahKamKar() -> setOsaPriceTitles()
            else -> setDefaultPriceTitles()
        }
    }

    private fun bindRegistry() {
        // The title becomes null when the product has no registry type.
        binding.registry.title = product.registryType?.let { getString(it.stringRes) }
        binding.registry.setNonBlankText(product.registryNumber)
    }

    private fun bindUnitOfMeasure() {
        // Combines the standard unit, the product's own unit and the line expression indicator
        // into one value for the view.
        binding.unitOfMeasure.setUnitOfMeasure(UnitOfMeasure(product.unitOfMeasure, product.unitOfMeasureOwn,  product.lineExpressionIndicator))
    }


    private fun showDeleteConfirmation() {
        val productName = product.name
        val builder = AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.lbl_attention))
            setMessage(getString(R.string.lbl_confirm_product_deletion_w_product_name, productName))
            // Deletion starts only from the positive button; the negative button just closes the
            // dialog.
            setPositiveButton(getString(R.string.lbl_action_delete_product)) { _, _ -> deleteProduct() }
            setNegativeButton(getString(R.string.lbl_cancel)) { _, _ -> }
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun deleteProduct() {
        // Each confirmation starts a new request and a new observer tied to the view lifecycle.
        viewModel.deleteProduct(productId).observe(viewLifecycleOwner) {
            handleDeleteResult(it)
        }
    }

    private fun handleDeleteResult(it: Resource<Void?>) {
        // On success the message is logged and the screen navigates back.
        handleNetworkResource(it, onSuccess = {
            getString(R.string.msg_successful_product_deleted).logDebug()
            canNavigateBack()
        })
    }


    private fun createInvoiceWithProduct() {
        // The same action runs whether no invoice is in progress or the in-progress case is
        // overridden; no other outcome is handled here.
        checkInProgressAndRun(
            notInProgress = { openInvoiceCreation() },
            inProgressAndOverride = { openInvoiceCreation() },
        )
    }

    private fun openInvoiceCreation() {
        navigateToInvoiceCreation(this)
    }

    private fun navigateToInvoiceCreation(fragment: ProductDetailFragment) {
        // The product is loaded into CreateInvoiceState before the tab switch; if the activity is
        // not a MainActivity the state is still loaded but the tab does not change.
        val domainProduct = fragment.product
        val product = ProductMapper.INSTANCE.mapProduct(domainProduct)
        CreateInvoiceState.loadProduct(product)
        (fragment.activity as? MainActivity)?.setSelectedTab(R.id.invoiceCreation, true)
    }

    private fun handleProductResult(it: Resource<ProductResponse>) {
        observeProduct(it)
    }

    private fun handleActionEvent(it: InvoiceAction?) {
        // The else branch covers null and any other action.
        when (it) {
            InvoiceAction.DELETE -> showDeleteConfirmation()
            InvoiceAction.MODIFY -> bindProductOperation()
            InvoiceAction.CREATE_INVOICE_WITH_PRODUCT -> createInvoiceWithProduct()
            else -> Unit
        }
        // Only non-null events are cleared, so posting null does not trigger another reset when
        // the observer sees that null.
        if (it != null) {
            actionDataHolder.events.postValue(null)
        }
    }

    private fun setDefaultPriceTitles() {
        binding.netPrice.title = getString(R.string.lbl_net_price)
        binding.netUnitPrice.title = getString(R.string.lbl_net_unit_price)
        binding.grossPrice.title = getString(R.string.lbl_gross_price)
        binding.grossUnitPrice.title = getString(R.string.lbl_gross_unit_price)
    }

    /**
     * For a KAUI rate both net rows share the tax base title and both gross rows share the
     * remuneration title.
     */
    private fun setTaxBasePriceTitles() {
        binding.netPrice.title = getString(R.string.lbl_product_price_tax_base)
        binding.netUnitPrice.title = getString(R.string.lbl_product_price_tax_base)
        binding.grossPrice.title = getString(R.string.lbl_product_price_remuneration)
        binding.grossUnitPrice.title = getString(R.string.lbl_product_price_remuneration)
    }

    /**
     * Used for a KahKamKar rate, when bindPriceFields also hides both gross rows, so only the net
     * titles are shown.
     */
    private fun setOsaPriceTitles() {
        binding.netPrice.title = getString(R.string.lbl_osa_invoice_products_unit_price)
        binding.netUnitPrice.title = getString(R.string.lbl_osa_invoice_products_unit_price)
        binding.grossPrice.title = getString(R.string.lbl_gross_price)
        binding.grossUnitPrice.title = getString(R.string.lbl_product_value_including_vat)
    }
}
