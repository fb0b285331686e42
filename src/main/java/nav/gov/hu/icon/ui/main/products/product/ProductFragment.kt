/*
 * Drives the product create and edit screen on top of ProductBaseFragment. The base onViewCreated
 * calls setupViews before setupHeaders, so the operation read from the navigation arguments is set
 * when setupHeaders picks create mode, which clears the shared holders, or edit mode, which binds
 * the item. Saving validates the form, maps the fragment to a product, and sends a modify request
 * when it has an id or a create request otherwise.
 */
package nav.gov.hu.icon.ui.main.products.product

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.osz.product.ProductResponse
import nav.gov.hu.icon.network.model.osz.products.response.ProductsResponse
import nav.gov.hu.icon.ui.widget.TextField
import app.core.BigDecimalUtils
import app.core.ProductFragmentArgs
import app.core.ProductMapper
import app.core.ProductRequestMapper
import app.core.ProductUiModel
import app.core.ProductViewModel
import app.core.Resource
import app.core.ViewIds
import app.core.ViewModelFactory
import app.core.WriteFormImpl
import app.core.canNavigateBack
import app.core.handleNetworkResource
import app.core.show
import javax.inject.Inject

class ProductFragment : ProductBaseFragment() {

    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Built on first use with the injected factory, so the factory must be set before anything
     * touches the view model.
     */
    private val viewModel: ProductViewModel by lazy {
        ViewModelProvider(this, factory).get(ProductViewModel::class.java)
    }
    val sharedViewModel: ProductFragmentArgs by navArgs()

    override fun getDefaultDiscountAmount() = BigDecimalUtils.getOne()
    override fun getAmountHintText(): String = getDefaultDiscountAmount().toString()

    /**
     * Reached from the save button only once a VAT rate is chosen. An invalid form sends nothing.
     */
    override fun onDataChanged() {
        if (WriteFormImpl.isFormValid(this)) {
            sendProductRequest()
        }
    }

    override fun setupHeaders() {
        setupProductCodeValidation()
        binding.run {
            productNameLabel.minLength = 2
            transportDataForm.setFormOptional()
        }

        // Empty, Cancel and InvoiceEdit operations leave the header and fields as the base set
        // them.
        when (operation) {
            is ProductOperation.Create -> {
                showCreateMode()
            }

            is ProductOperation.Edit -> {
                showEditMode((operation as ProductOperation.Edit).productUIModel)
            }

            else -> {}
        }
    }

    /**
     * A missing amount becomes the default instead of being incremented.
     */
    override fun increaseAmount() {
        unitPriceValue = unitPriceValue?.let { value ->
            value + BigDecimalUtils.getOne()
        } ?: getDefaultDiscountAmount()
    }

    override fun decreaseAmount() {
        unitPriceValue = unitPriceValue?.let { value ->
            value.min(BigDecimalUtils.getOne())
        } ?: getDefaultDiscountAmount()
    }

    private fun setupProductCodeValidation() {
        // Attaches the lookup result observer before the validation that starts lookups is
        // installed.
        observeProductCodeCheck()
        (view?.findViewById<View>(ViewIds.productCodeLabel) as TextField).customValidationAsync = {
            it.textFieldText?.let { productCode ->
                if (productCode.isNotEmpty()) {
                    // Only a non-empty code starts a lookup. The change is reported to the view
                    // model for any text, null included.
                    viewModel.onProductCodeEntered(productCode)
                }
            }
            viewModel.onProductCodeChanged(it.textFieldText)
        }
    }

    private fun showEditMode(product: ProductUiModel) {
        selectedLabel = product.productId

        binding.run {
            newProductTitle.text = getString(R.string.lbl_action_modify_product)
            saveAndAddProduct.text = getString(R.string.lbl_save_modified_product)
            productCurrencyField.show()
            productNameLabel.show()
            addAdditionalProductInfoFieldsButton.show()
            productPriceAndVatTypeGroup.show()
        }
        // Runs while setupHeaders is still inside onViewCreated, before initDataHolders attaches
        // the nature and extra-field observers.
        setupFields(product)
    }

    private fun showCreateMode() {
        // The holders live in a shared registry beyond this fragment, so selections from an
        // earlier product are dropped before a new one is entered.
        clearDataHolders()

        binding.run {
            newProductTitle.text = getString(R.string.lbl_create_new_product)
            saveAndAddProduct.text = getString(R.string.lbl_create_product_create_new)
            productCurrencyField.show()
            productNameLabel.show()
            addAdditionalProductInfoFieldsButton.show()
            productPriceAndVatTypeGroup.show()
            saveProductLabel.setChecked(true)
        }
    }

    private fun sendProductRequest() {
        if (ProductUiModel::class != ProductUiModel::class) {
            throw Exception("Invalid UI Model")
        }
        val product = ProductMapper.INSTANCE.fromFragment(this)

        val callback = Observer<Resource<ProductResponse>> { resource ->
            onProductResponse(resource)
        }

        // The id decides between modifying and creating, and both requests report to the same
        // callback.
        if (product.productId != null) {
            val request = ProductRequestMapper.toModifyRequest(product)
            viewModel.modifyProduct(request).observe(viewLifecycleOwner, callback)
        } else {
            val request = ProductRequestMapper.toCreateRequest(product)
            viewModel.createProduct(request).observe(viewLifecycleOwner, callback)
        }
    }

    private fun onProductResponse(resource: Resource<ProductResponse>) {
        // Navigation back happens inside the block handed to handleNetworkResource, and the
        // response body is ignored.
        handleNetworkResource(resource) { _: ProductResponse? ->
            canNavigateBack()
        }
    }

    override fun setupViews() {
        // Must run before setupHeaders, which switches on this value. The base onViewCreated calls
        // them in that order.
        operation = sharedViewModel.productOperation
    }

    /**
     * Only the first returned row is compared, and only against the code the view model holds when
     * the result arrives.
     */
    private fun observeProductCodeCheck() =
        viewModel.findProductsByCode().observe(viewLifecycleOwner) { resource ->
            handleNetworkResource(resource) { response: ProductsResponse? ->
                response?.products?.rows?.let { products ->
                    if (products.isNotEmpty() && products.firstOrNull()?.customIdentifier == viewModel.currentProductCode()) {
                        (view?.findViewById<View>(ViewIds.productCodeLabel) as TextField).showError(
                            getString(R.string.lbl_parner_code_not_unique)
                        )
                    }
                }
            }
        }

    /**
     * These ids key this screen's holders in the shared registry, and each list dialog opened with
     * one of them writes into the holder this screen reads.
     */
    override val secondaryHolderIdValue: Int
        get() = R.id.create_product_fragment_line_nature_indicator_id
    override val primaryHolderIdValue: Int
        get() = R.id.create_product_fragment_price_details_id
    override val lineHolderIdValue: Int
        get() = R.id.create_product_fragment_product_details_id
    /**
     * False makes the nature, unit and registry lists leave out NONE, so nature dialog keys are
     * the ordinal minus one.
     */
    override val isNetMode: Boolean
        get() = false
    override val filterHolderIdValue: Int
        get() = R.id.create_product_fragment_currency_id

    fun onModeChanged(enabled: Boolean) {}
}
