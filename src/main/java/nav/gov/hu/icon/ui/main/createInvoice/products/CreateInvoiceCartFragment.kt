/*
 * Shows the product cart of an invoice being created, edited or corrected, and lets the user add,
 * edit, delete or reverse lines before saving. The navigation argument's cart operation builds the
 * view model, and on a fresh start an Add operation puts its product into the cart. Each resume
 * rebuilds the list from viewModel.unsavedTempCart. An edit-button tap stores the chosen item in
 * viewModel.selectedCartItem and a selection in the shared SelectionState, then opens the action
 * screen. The chosen action comes back through actionHolder.events and is cleared once handled.
 * Saving first resolves discount conflicts and incomplete items.
 */
package nav.gov.hu.icon.ui.main.createInvoice.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import hu.gov.nav.szamlazo.R
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType
import nav.gov.hu.icon.network.model.osz.products.response.isKAUI
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import nav.gov.hu.icon.ui.main.products.ProductDiscountType
import nav.gov.hu.icon.ui.main.products.product.ProductOperation
import app.core.SelectionState
import app.core.InvoiceAction
import app.core.BaseFragment
import app.core.BigDecimalUtils
import app.core.CartItemAction
import app.core.CartStatus
import app.core.CartStatusUtils
import app.core.Correction
import app.core.CreateInvoiceCartFragmentArgs
import app.core.CreateInvoiceNavigation
import app.core.CreateInvoiceState
import app.core.DataHolderFactory
import app.core.DeviceInfo
import app.core.FragmentCreateInvoiceCartBinding
import app.core.FromPartner
import app.core.FromProductState
import app.core.GeneratorOptions
import app.core.InvoiceCartViewModelFactory
import app.core.InvoiceProductItem2 as InvoiceProductItem
import app.core.InvoiceUtils
import app.core.OfflineCorrection
import app.core.ProductUiModel
import app.core.ItemSpacingDecoration
import app.core.canNavigateBack
import app.core.copy
import app.core.createFastItemAdapter
import app.core.formatCurrency
import app.core.hide
import app.core.InvoiceOperationKt.isCorrectionOrOfflineCorrection
import app.core.InvoiceOperationKt.isFailure
import app.core.isOverlapping
import app.core.isVerticallyScrollable
import app.core.navigateWithDirections
import app.core.show
import app.core.showConfirmDialog

/**
 * The class is also the adapter's row click listener, through the function type it implements (see
 * invoke).
 */
class CreateInvoiceCartFragment : BaseFragment(),
    (View?, IAdapter<InvoiceProductItem>, InvoiceProductItem, Int) -> Boolean {

    /**
     * Holds the cart operation passed by navigation; it is read both to build the view model and
     * to seed the cart on first creation.
     */
    private val cartOperation: CreateInvoiceCartFragmentArgs by navArgs()

    /**
     * The factory gets the same cart operation, so the view model is built for the operation this
     * screen was opened with.
     */
    private val viewModel by viewModels<InvoiceCartViewModel> { InvoiceCartViewModelFactory(cartOperation.cartOperation) }

    // Registered under the action bottom sheet's id so both screens share the same holder
    private val actionHolder: SelectionState by lazy {
        val holders = DataHolderFactory.holders
        val key = R.id.create_invoice_cart_fragment_action_holder_id
        // The holder is created only once in the shared map, so later lookups here and from the
        // action screen reach the same instance and pass selections and events between them.
        if (holders[key] == null) {
            holders[key] = SelectionState()
        }
        holders[key]!! as SelectionState
    }

    private var _binding: FragmentCreateInvoiceCartBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because of the forced unwrap.
     */
    private val binding get() = _binding!!

    private val addButton: ExtendedFloatingActionButton
        get() = binding.fab

    /**
     * Created on the first view creation and kept afterwards, so the adapter outlives the view
     * when the view is rebuilt.
     */
    private lateinit var productAdapter: FastItemAdapter<InvoiceProductItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on a fresh creation, so a restored fragment does not add
        // the same product to the cart a second time.
        if (savedInstanceState == null) {
            addOngoingOperationToCart()
        }

        // Observation is tied to the fragment rather than its view, so actions chosen while the
        // view is gone are still handled once the fragment is started.
        observeActions()
    }

    override fun onResume() {
        super.onResume()
        // The cart can change while another screen is open (editor, product picker, action
        // screen), so the list and total are rebuilt on every resume.
        refreshCart()
    }

   /**
    * Correction states go through renderCart, which picks rows by cart status; all other states
    * show every item in unsavedTempCart unfiltered.
    */
   private fun refreshCart() {
        if(viewModel.currentState is Correction || viewModel.currentState is OfflineCorrection){
            renderCart()
        }else{
            if( viewModel.unsavedTempCart.isEmpty()){
                showEmptyState()
            }else{
                showNotEmptyState()
                productAdapter.clear()
                viewModel.unsavedTempCart
                    .forEach {
                        // A null modified flag counts as modified, so such rows are shown as
                        // changed.
                        val modified = it.modified ?: true;
                        if (!viewModel.currentState.isFailure()) {
                            // Outside failure states, a NONE unit is replaced on the cart item
                            // itself with PIECE and its ordinal, so the change stays in the cart
                            // and is not only shown.
                            if (it.unitOfMeasure?.first == UnitOfMeasureType.NONE) {
                                it.unitOfMeasure = Pair(UnitOfMeasureType.PIECE, UnitOfMeasureType.PIECE.ordinal)
                            }
                        }
                        // The resolved currency name is written onto each item so the row can show
                        // its amounts in that currency.
                        val currency = getInvoiceCurrency()
                        it.currencyText = currency?.name
                        productAdapter.add(
                            InvoiceProductItem(
                                it,
                                CreateInvoiceState.invoiceMode !is GeneratorOptions,
                                modified
                            )
                        )
                    }
                // The total is recalculated after the list is rebuilt and formatted with the same
                // currency name as the rows.
                viewModel.calculateProductCartPrice()
                binding.totalText.text =
                    viewModel.productCartValue.formatCurrency(
                        getInvoiceCurrency()?.name
                    )
            }
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreateInvoiceCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Scroll and FAB setup, list, buttons and the click hook are wired on each new view; the list
     * content itself is filled later, in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollAndFab()

        val cartRecyclerView = binding.notEmptyInvoiceCart.selectedProductsRecyclerView
        setupRecyclerView(cartRecyclerView)
        setupButtons()
        setupItemClicks()
        updateSummaryTitle()
    }

    private fun updateSummaryTitle() {
        if (viewModel.isEditing()) {
            // When the cart is being edited, the button label changes from the default.
            binding.notEmptyInvoiceCart.saveAndGoToThePreview.text = getString(R.string.lbl_osz_invoice_summary_product_list_save_title)
        }
        // This check runs after the editing check, so in correction states the correction label
        // wins even while editing.
        if (viewModel.currentState is OfflineCorrection || viewModel.currentState is Correction) {
            binding.notEmptyInvoiceCart.saveAndGoToThePreview.text =
                getString(R.string.lbl_osz_invoice_correction_products_submit_title)
        }
    }

    /**
     * Called on each view creation and again whenever the empty or non-empty layout is shown. The
     * listeners are replaced each time, and a new one-shot pre-draw check is queued each time.
     */
    private fun setupScrollAndFab() {
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, oldScrollY ->
            if (view != null && !view.isVerticallyScrollable() && viewModel.unsavedTempCart.isNotEmpty()) {
                addButton.shrink()
            } else if (scrollY > oldScrollY) {
                addButton.extend()
            } else {
                addButton.shrink()
            }
        })
        addButton.setOnClickListener {
            // The selection must be set before navigating, so the action screen knows which set of
            // actions to offer.
            actionHolder.setSelection(CartItemAction.INVOICE_CART_ADD_PRODUCT)
            navigateWithDirections(CreateInvoiceNavigation.toActionHolder(R.id.create_invoice_cart_fragment_action_holder_id))
        }

        // Scroll to the bottom when the floating action button overlaps the save button.
        val recyclerView = binding.notEmptyInvoiceCart.selectedProductsRecyclerView
        // Runs once, just before the next draw, when the button sizes and positions are laid out.
        OneShotPreDrawListener.add(recyclerView) {
            if (addButton.isOverlapping(binding.notEmptyInvoiceCart.saveAndGoToThePreview)) {
                // Scrolls by the full height of the cart content, which brings the save button at
                // its bottom into view.
                binding.scrollView.scrollTo(0, binding.notEmptyInvoiceCart.root.height)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }

    private fun addOngoingOperationToCart() {
        val operation = cartOperation.cartOperation
        // Only an Add operation seeds the cart; any other operation leaves it as it is.
        if (operation is CartOperation.Add) {
            viewModel.addToCart(operation.productUIModel)
        }
    }

    private fun observeActions() {
        // Each creation starts with the plain cart action set selected.
        actionHolder.setSelection(CartItemAction.INVOICE_CART)

        actionHolder.events.observe(this) { action ->
            when (action) {
                InvoiceAction.MODIFY -> {
                    // MODIFY acts on the item stored by the edit-button hook; if nothing is
                    // stored, nothing happens.
                    viewModel.selectedCartItem?.let { productUIModel ->
                        handleCartItemSelected(productUIModel)
                    }
                }

                InvoiceAction.DELETE -> {
                    // An item without a cartId is not removed, but the selection is still cleared
                    // and the list redrawn.
                    viewModel.selectedCartItem?.let { productUIModel ->
                        productUIModel.cartId?.let { cartId -> viewModel.removeFromCart(cartId) }
                    }
                    viewModel.selectedCartItem = null
                    refreshCart()

                }

                InvoiceAction.INVOICE_ADD_NEW_PRODUCT -> {
                    // The ongoing cart is saved before leaving, so the unsaved items are still
                    // there when this screen resumes.
                    viewModel.saveOngoingCart()
                    this.navigateWithDirections(
                        CreateInvoiceNavigation.toProductOperation(
                            ProductOperation.Cancel
                        )
                    )
                }

                InvoiceAction.INVOICE_ADD_EXISTING_PRODUCT -> {
                    viewModel.saveOngoingCart()
                    this.navigateWithDirections(
                        CreateInvoiceNavigation.toSelectProduct(
                            SelectProductArguments(getInvoiceCurrency())
                        )
                    )
                }

                else -> {

                }
            }
            // Clearing the event stops it from being handled again. Clearing sends a null, which
            // falls into the empty else branch and is not cleared again.
            if (action != null) {
                actionHolder.events.value = null
            }
        }
    }

    private fun setupRecyclerView(recyclerView: RecyclerView) {
        // The first view creation builds the adapter. Later view creations attach the kept adapter
        // to the new RecyclerView with a fresh layout manager.
        if (!::productAdapter.isInitialized) {
            productAdapter = createFastItemAdapter(recyclerView)
        } else {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = productAdapter
        }

        // The spacing decoration is added to each new RecyclerView.
        recyclerView.addItemDecoration(ItemSpacingDecoration())

        // Row taps go to invoke, which consumes them without acting.
        productAdapter.onClickListener = this
    }

    private fun setupItemClicks() {
        productAdapter.addEventHook(object : ClickEventHook<InvoiceProductItem>() {

            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Binds the click hook only to the edit button of each row, not to the whole row.
                return viewHolder.itemView.findViewById<MaterialButton>(R.id.editButton)
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<InvoiceProductItem>,
                item: InvoiceProductItem
            ) {
                // Looks up the live cart entry by cartId, taking the last match; the result is
                // null if no entry matches.
                viewModel.selectedCartItem = viewModel.unsavedTempCart.findLast { it.cartId == item.model.cartId }
                viewModel.selectedCartItem?.let {
                    viewModel.selectedCartItem?.let {
                        val status = viewModel.selectedCartItem?.cartStatus
                        // For Flagged or Reversal items, totalQuantity becomes the summed quantity
                        // of the related flagged entries; every other status gets zero.
                        it.totalQuantity =
                            if ((status is CartStatus.Flagged) ||
                                status == CartStatus.Reversal
                            ) {
                                getDuplicateItemsTotal()
                            } else {
                                BigDecimalUtils.getZero()
                            }
                    }
                    // In correction states the action set depends on status: Flagged shows the
                    // original-item actions, Reversal one chosen by getCartItemAction, anything
                    // else the plain set. Outside correction states, and when no cart entry was
                    // found, the plain set or the original-item set is used respectively.
                    if (isCorrectionOrOfflineCorrection(viewModel.currentState)) {
                        if (viewModel.selectedCartItem?.cartStatus is CartStatus.Flagged) {
                            actionHolder.setSelection(CartItemAction.INVOICE_CART_ORIGINAL_ITEM)
                        } else if (viewModel.selectedCartItem?.cartStatus is CartStatus.Reversal) {
                            actionHolder.setSelection(getCartItemAction(it))
                        } else {
                            actionHolder.setSelection(CartItemAction.INVOICE_CART)
                        }
                    } else {
                        actionHolder.setSelection(CartItemAction.INVOICE_CART)
                    }
                } ?: actionHolder.setSelection(CartItemAction.INVOICE_CART_ORIGINAL_ITEM)

                navigateWithDirections(CreateInvoiceNavigation.toActionHolder(R.id.create_invoice_cart_fragment_action_holder_id))
            }
        })
    }

    private fun setupButtons() {
        (binding.notEmptyInvoiceCart.saveAndGoToThePreview).apply {
            setOnClickListener {
                // Either dialog button resets one discount before the dismiss listener runs
                // saveCartAndNavigate, so the save always sees the reset already done.
                if (viewModel.discountConflict) {
                    showDiscountConflictAlert(
                        { viewModel.resetInvoiceDiscount() },
                        { viewModel.resetProductDiscounts() },
                        ::saveCartAndNavigate
                    )
                } else {
                    saveCartAndNavigate()
                }
            }
        }

        (binding.emptyInvoiceCartTemplate.saveAndGoToThePreview).apply {
            setOnClickListener {
                // The empty-template button saves without the discount-conflict check.
                saveCartAndNavigate()
            }
        }
    }

    private fun getCartItemAction(productUIModel: ProductUiModel): CartItemAction {
        // The checks run in the same order as handleCorrectionItem: isKAUI first, then a false
        // line-expression indicator, otherwise the plain set.
        return when {
            productUIModel.vatRate.isKAUI() -> {
                CartItemAction.INVOICE_CART_KAUI_ITEM
            }
            !productUIModel.isLineExpressionIndicator -> {
                CartItemAction.INVOICE_CART_LINE_EXPRESSION_ITEM
            }
            else -> {
                CartItemAction.INVOICE_CART
            }
        }
    }

    private fun getInvoiceCurrency(): InvoiceCurrency? {
        // The invoice currency is preferred over the current one; the result is null only when
        // both are null.
        return viewModel.invoiceCurrency ?: viewModel.currentCurrency
    }

    /**
     * Sums the quantities of Flagged entries that share the selected item's non-null refNumber, or
     * that have its cartId. For example, flagged quantities 3 and 2 with the same refNumber give
     * 5; entries with a null quantity are skipped.
     */
    private fun getDuplicateItemsTotal(): BigDecimal {
        var total = BigDecimalUtils.getZero()

        viewModel.unsavedTempCart.filter {
            (it.cartStatus is CartStatus.Flagged) &&
                    (it.refNumber != null && viewModel.selectedCartItem?.refNumber == it.refNumber || viewModel.selectedCartItem?.cartId == it.cartId)
        }.forEach {
            if (it.quantity != null) {
                total = total.plus(it.quantity!!)
            }
        }
        return total
    }

    private fun showEmptyState() {
        binding.totalsLayout.hide()
        binding.notEmptyInvoiceCart.root.hide()
        // In failure states the template empty layout is used, whose own save button calls
        // saveCartAndNavigate directly.
        if (viewModel.currentState.isFailure()) {
            binding.emptyInvoiceCartTemplate.root.show()
        } else {
            binding.emptyInvoiceCart.root.show()
        }
        setupScrollAndFab()
    }

    private fun showNotEmptyState() {
        if (viewModel.currentState.isFailure()) {
            binding.emptyInvoiceCartTemplate.root.hide()
            // In failure states the save button takes the save label whenever the list is shown.
            binding.notEmptyInvoiceCart.saveAndGoToThePreview.setText(R.string.lbl_osz_invoice_summary_product_list_save_title)
        } else {
            binding.emptyInvoiceCart.root.hide()
        }

        binding.totalsLayout.show()
        binding.notEmptyInvoiceCart.root.show()

        setupScrollAndFab()
    }

    /**
     * Used in correction states and after discarding items. Only Flagged, Reversal and Modified
     * items get rows, so a non-empty cart with none of these shows the list layout with no rows.
     */
    private fun renderCart() {
        val items = viewModel.unsavedTempCart
        productAdapter.clear()

        if(items.isNotEmpty()) {
            showNotEmptyState()

            items.forEach {
                val currency = getInvoiceCurrency()
                it.currencyText = currency?.name
                when (it.cartStatus) {
                    is CartStatus.Flagged -> {
                        // Modifiable flagged items are shown as modified. Non-modifiable ones are
                        // passed false and an extra true flag instead.
                        if ((it.cartStatus as CartStatus.Flagged).isModifiable) {
                            productAdapter.add(
                                InvoiceProductItem(
                                    it,
                                    CreateInvoiceState.invoiceMode !is GeneratorOptions,
                                    true
                                )
                            )
                        } else {
                            productAdapter.add(
                                InvoiceProductItem(
                                    it,
                                    CreateInvoiceState.invoiceMode !is GeneratorOptions,
                                    false,
                                    true
                                )
                            )
                        }
                    }
                    is CartStatus.Reversal -> {
                        productAdapter.add(
                            InvoiceProductItem(
                                it,
                                CreateInvoiceState.invoiceMode !is GeneratorOptions,
                                true,
                                false
                            )
                        )

                    }
                    is CartStatus.Modified -> {
                        productAdapter.add(
                            InvoiceProductItem(
                                it,
                                CreateInvoiceState.invoiceMode !is GeneratorOptions,
                                true
                            )
                        )
                    }
                    else -> {
                    }
                }

            }
            viewModel.calculateProductCartPrice()
            binding.totalText.text =
                viewModel.productCartValue.formatCurrency(
                    getInvoiceCurrency()?.name
                )
        }else{
            showEmptyState()
        }



    }

    private fun handleCartItemSelected(productUIModel: ProductUiModel) {
        // Editable statuses go through the correction checks; any other status opens the editor on
        // the item directly.
        if (CartStatusUtils.isEditable(productUIModel.cartStatus)) {
            handleCorrectionItem(productUIModel)
        } else {
            openProductEditor(productUIModel)
        }
    }

    private fun handleCorrectionItem(productUIModel: ProductUiModel) {
        when {
            // isKAUI items and items whose line-expression indicator is false need a confirmation
            // first, and the approval adds a reversal line before the editor opens.
            productUIModel.vatRate.isKAUI() -> showCorrectionAlert(productUIModel)
            !productUIModel.isLineExpressionIndicator -> showLineExpressionAlert(productUIModel)
            else -> openProductEditor(productUIModel)
        }
    }

    private fun openProductEditor(productUIModel: ProductUiModel) {
        // Saved before navigating, so the unsaved cart survives the trip to the editor.
        viewModel.saveOngoingCart()
        this.navigateWithDirections(
            CreateInvoiceNavigation.toProductOperation(
                ProductOperation.InvoiceEdit(
                    productUIModel
                )
            )
        )
    }

    private fun showCorrectionAlert(productUIModel: ProductUiModel) {
        // Nothing is added unless the user approves the dialog.
        showConfirmDialog(messageStringId = R.string.lbl_kaui_product_correction_alert, onApprove = {
            addCorrectedProductToCart(productUIModel)
        })
    }

    // Item clicks are always consumed; editing is handled by the edit button hook.
    override fun invoke(
        view: View?,
        adapter: IAdapter<InvoiceProductItem>,
        item: InvoiceProductItem,
        position: Int
    ): Boolean {
        // Returning true marks every row tap as consumed.
        return true
    }


    /**
     * Adds a Reversal copy to the cart. With the line-expression indicator set, only the quantity
     * is negated (4 becomes -4). Otherwise the quantity is set to 1 and the tax base and
     * remuneration are negated (1000 becomes -1000).
     */
    private fun addCorrectedProductToCart(productUIModel: ProductUiModel) {
        val product = if (productUIModel.isLineExpressionIndicator) productUIModel.copy(
            quantity = productUIModel.quantity?.multiply(BigDecimalUtils.getMinusOne()),
            cartStatus = CartStatus.Reversal
        ) else productUIModel.copy(
            quantity = BigDecimalUtils.getOne(),
            kauiTaxBase = productUIModel.kauiTaxBase?.multiply(BigDecimalUtils.getMinusOne()),
            kauiRemuneration = productUIModel.kauiRemuneration?.multiply(BigDecimalUtils.getMinusOne()),
            cartStatus = CartStatus.Reversal,
            modified = true
        )
        viewModel.addToCart(product)
        // The editor gets a Modified copy, with refNumber set from DeviceInfo.currentDevice() and
        // totalQuantity cleared. That copy is not added to the cart here.
        openProductEditor(
            productUIModel.copy(
                refNumber = DeviceInfo.currentDevice(),
                cartStatus = CartStatus.Modified,
                totalQuantity = null
            )
        )
    }

    private fun showLineExpressionAlert(productUIModel: ProductUiModel) {
        showConfirmDialog(messageStringId = R.string.lbl_line_expression_false_product_modified_text, onApprove = {
            addModifiedProductToCart(productUIModel)
        })
    }

    private fun addModifiedProductToCart(productUIModel: ProductUiModel) {
        // The reversal line has quantity 1 and a negated price (250 becomes -250). The discount
        // amount is negated only for the SUM discount type and kept for any other type.
        viewModel.addToCart(
            productUIModel.copy(
                quantity = BigDecimalUtils.getOne(),
                price = productUIModel.price?.multiply(BigDecimalUtils.getMinusOne()),
                discountAmount = if (productUIModel.discountType?.first == ProductDiscountType.SUM) productUIModel.discountAmount?.multiply(BigDecimalUtils.getMinusOne()) else productUIModel.discountAmount,
                cartStatus = CartStatus.Reversal,
                modified = true
            )
        )
        // The editor gets a Modified copy, also with quantity 1, a refNumber from
        // DeviceInfo.currentDevice() and totalQuantity cleared.
        openProductEditor(
            productUIModel.copy(
                quantity = BigDecimalUtils.getOne(),
                refNumber = DeviceInfo.currentDevice(),
                cartStatus = CartStatus.Modified,
                totalQuantity = null
            )
        )
    }

    /**
     * The dialog cannot be cancelled, so the user must choose between keeping the items and
     * running removeProduct.
     */
    private fun showIncompleteProductWarning(removeProduct: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.lbl_attention)
            .setMessage(R.string.templates_product_data_incomplete_warning_message)
            .setNegativeButton(R.string.templates_product_data_incomplete_warning_keep_product) { di, _ -> di.dismiss() }
            .setPositiveButton(R.string.templates_product_data_incomplete_warning_remove_products) { di, _ ->
                removeProduct()
                di.dismiss()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun showDiscountConflictAlert(
        keepInvoiceDiscount: () -> Unit,
        useProductDiscount: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // The cancel button resets the product discounts and the approve button resets the invoice
        // discount. The dialog cannot be cancelled, so onDismiss runs only after one of these
        // resets.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.lbl_attention)
            .setMessage(R.string.lbl_add_invoice_product_discount_warrning_text)
            .setNegativeButton(R.string.lbl_cancel) { di, _ ->
                useProductDiscount()
                di.dismiss()
            }
            .setPositiveButton(R.string.lbl_approve) { di, _ ->
                keepInvoiceDiscount()
                di.dismiss()
            }
            .setOnDismissListener { onDismiss() }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun saveCartAndNavigate() {
        // In FromPartner and FromProductState states, items that are not all ready block the save
        // and show the warning instead.
        if ((viewModel.currentState is FromPartner || viewModel.currentState is FromProductState) && !InvoiceUtils.allItemsReady(
                viewModel.unsavedTempCart
            )
        ) {
            showIncompleteProductWarning(::discardUnsavedItems)
            return
        }

        viewModel.saveCart()
        viewModel.checkPartnerTypeAndKBAProduct()
        viewModel.saveInvoiceCurrency()
        // A new invoice outside generator options moves on to the add-product step; editing or
        // generator options go back instead.
        if (!viewModel.isEditing() && viewModel.currentState !is GeneratorOptions) {
            this.navigateWithDirections(CreateInvoiceNavigation.toAddProduct())
        } else {
            this.canNavigateBack()
        }
    }

    private fun discardUnsavedItems() {
        // Removes every item that is not valid, using its cartId.
        val idsToRemove = viewModel.unsavedTempCart.filterNot { it.isValid }
            .map { it.cartId!! }
        idsToRemove.forEach { viewModel.removeFromCart(it) }

        // If nothing is left, the empty layout is shown; otherwise the save is retried with the
        // remaining items, which goes through the readiness check again.
        if (viewModel.unsavedTempCart.isEmpty()) {
            renderCart()
        } else {
            saveCartAndNavigate()
        }

    }

}
