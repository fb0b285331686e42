/*
 * Holds a working copy of an invoice's product cart while the user edits it, and writes it back to
 * the shared CreateInvoiceState only when saveCart or saveOngoingCart is called. Construction
 * reads the mode, currency and summary from that state, may drop the ongoing selection, and then
 * seeds unsavedTempCart from copies of the stored lists. addToCart and removeFromCart edit that
 * list, locking linked lines by cartId and refNumber, and both finish by recomputing
 * productCartValue. The other members derive currency and discount conflicts from the same cart
 * and state.
 */
package nav.gov.hu.icon.ui.main.createInvoice.products

import androidx.annotation.Keep
import app.core.BigDecimalUtils
import app.core.CartStatus
import app.core.CreateInvoiceState
import app.core.Initial
import app.core.InvoiceUtils
import app.core.ProductUiModel
import app.core.VatRateCalculator
import androidx.lifecycle.ViewModel
import app.core.ViewState
import app.core.InvoiceOperationKt.isCorrectionOrOfflineCorrection
import app.core.InvoiceOperationKt.isFailure
import app.core.copy
import app.core.isRemoved
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.network.model.osz.products.response.isKAUI
import nav.gov.hu.icon.network.model.osz.products.response.isKBA
import nav.gov.hu.icon.network.model.osz.products.response.isNonRefundable
import nav.gov.hu.icon.network.model.osz.products.response.isRefundableOrUnknown
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency
import java.math.BigDecimal

@Keep
internal class InvoiceCartViewModel(cartOperation: CartOperation) : ViewModel() {

	var selectedCartItem: ProductUiModel? = null

	/**
	 * Overwritten with CreateInvoiceState.invoiceMode in init, so Initial is never seen after
	 * construction.
	 */
	var currentState: ViewState = Initial
	var productCartValue: BigDecimal = BigDecimalUtils.getZero()
	var invoiceCurrency: InvoiceCurrency?
	private val hasInvoiceDiscount: Boolean

	val unsavedTempCart: MutableList<ProductUiModel>

	init {
		currentState = CreateInvoiceState.invoiceMode
		invoiceCurrency = CreateInvoiceState.activeStep
		val summary = CreateInvoiceState.summary
		// Read once at construction, so later changes to the summary's discount are not reflected
		// here.
		hasInvoiceDiscount = summary?.let { it.discount != null } ?: false
		if (cartOperation is CartOperation.ClearCart) {
			// Clearing the selection first makes getTempCartInitialValue fall back to the saved
			// products list.
			CreateInvoiceState.selectedProducts = null
		}
		unsavedTempCart = getTempCartInitialValue()
		// Must run after unsavedTempCart is set, because currentCurrency may read it.
		if (isCorrectionOrOfflineCorrection(CreateInvoiceState.invoiceMode)) {
			saveInvoiceCurrency()
		}
	}

	private fun getCopyOfOngoingProductCart(): MutableList<ProductUiModel>? {
		return getProductListCopy(CreateInvoiceState.selectedProducts)
	}

	private fun getCopyOfProductCart(): MutableList<ProductUiModel>? {
		return getProductListCopy(CreateInvoiceState.products)
	}

	/**
	 * Each product is copied together with its productPrices rather than put into the new list as
	 * it is; a null input gives null.
	 */
	private fun getProductListCopy(products: List<ProductUiModel>?): MutableList<ProductUiModel>? {
		return products?.map { product ->
			val productPricesCopy = product.productPrices.copy()
			product.copy(
				productPrices = productPricesCopy,
			)
		}?.toMutableList()
	}

	/**
	 * Precedence is the ongoing selection, then the saved products, then a new empty list.
	 */
	private fun getTempCartInitialValue(): MutableList<ProductUiModel> {
		var cart = getCopyOfOngoingProductCart()
		if (cart == null) {
			cart = getCopyOfProductCart()
			if (cart == null) {
				cart = mutableListOf()
			}
		}
		return cart
	}

	fun addToCart(newItem: ProductUiModel) {
		// lock previous item if necessary
		val itemToLock = unsavedTempCart.findLast {
			it.cartId == newItem.cartId && it.cartStatus is CartStatus.Locked && newItem.cartStatus is CartStatus.Standard
		}

		if (isCorrectionOrOfflineCorrection(currentState)) {
			// In correction modes, every non-removed line sharing the new item's refNumber is
			// locked.
			unsavedTempCart
				.filter { !it.cartStatus.isRemoved() }
				.groupBy { it.refNumber }
				.entries
				.find { it.key == newItem.refNumber }
				?.value
				?.forEach { product ->
					product.cartStatus = CartStatus.Locked(isRemoved = false)
				}
		}
		itemToLock?.cartStatus = CartStatus.Locked(isRemoved = false)

		// check if we added something with the same ID and same status.
		// Find last index of item to avoid confusion
		val itemToReplace = unsavedTempCart.findLast {
			// Matches both cartId and status. For example, with the cart [id1 Locked], adding id1
			// Standard finds no match, so it goes to index 1, right below the locked line.
			newItem.cartId == it.cartId && newItem.cartStatus == it.cartStatus
		}

		if (itemToReplace != null) {
			// replaces the same item with the same status
			val itemToReplaceIndex = unsavedTempCart.indexOf(itemToReplace)
			// Passes updateLinked false so that a plain replacement does not mark linked lines as
			// removed.
			removeFromCart(itemToReplace.cartId!!, false)

			// add new item
			unsavedTempCart.add(itemToReplaceIndex, newItem)

			calculateProductCartPrice()
		} else {
			if (itemToLock != null) {
				// finds the locked item and adds new line under it
				val itemToLockIndex = unsavedTempCart.indexOf(itemToLock)
				unsavedTempCart.add(itemToLockIndex.inc(), newItem)
			} else {
				unsavedTempCart.add(newItem)
			}

			calculateProductCartPrice()
		}
	}

	fun removeFromCart(cartId: String, updateLinked: Boolean = true) {
		// An unknown cartId leaves the cart and total untouched.
		val itemToRemove = unsavedTempCart.findLast { it.cartId == cartId } ?: return

		// lock items if necessary
		if (itemToRemove.cartStatus is CartStatus.Standard) {
			val itemToUnlock = unsavedTempCart.findLast { it.cartId == cartId && it.cartStatus is CartStatus.Locked }
			if (updateLinked) {
				// Marks every line sharing the removed line's refNumber, and also the locked
				// counterpart, as Locked with isRemoved true.
				unsavedTempCart
					.groupBy { it.refNumber }
					.entries
					.find { it.key == itemToRemove.refNumber }
					?.value
					?.forEach { product ->
						product.cartStatus = CartStatus.Locked(isRemoved = true)
					}
				itemToUnlock?.cartStatus = CartStatus.Locked(isRemoved = true)
			}
		}
		unsavedTempCart.remove(itemToRemove)
		calculateProductCartPrice()
	}

	fun calculateProductCartPrice() {
		productCartValue = BigDecimalUtils.getZero()
		unsavedTempCart.map { it.productPrices.discountedNetUnitPrice }
		unsavedTempCart.forEach { product ->
			// A line without a discount has no discounted price: its own net unit price counts.
			val netUnitPrice = product.productPrices.discountedNetUnitPrice ?: product.productPrices.netUnitPrice
			val vatMultiplier = BigDecimalUtils.getOne() + product.productPrices.vatRate
			val quantity = product.quantity
			val vatType = product.vatRate

			// Checks are tried in order. Non-refundable adds 0, refundable or unknown adds
			// sumVatPrice, KAUI adds grossTotal, and anything else adds quantity times net times
			// (1 plus vatRate); for example, 2 × 100 × 1.27 = 254.
			val productPrice = when {
				vatType.isNonRefundable() -> BigDecimalUtils.getZero()
				vatType.isRefundableOrUnknown() -> product.productPrices.sumVatPrice ?: BigDecimalUtils.getZero()
				vatType.isKAUI() -> product.productPrices.grossTotal ?: BigDecimalUtils.getZero()
				else -> BigDecimalUtils.multiplyOrZero(
					BigDecimalUtils.multiplyOrZero(quantity, netUnitPrice),
					vatMultiplier,
				) ?: BigDecimalUtils.getZero()
			}
			productCartValue += productPrice
		}
	}

	fun checkPartnerTypeAndKBAProduct() {
		// Looks at the saved products, not unsavedTempCart, so it reflects the cart only after
		// saveCart.
		val products = CreateInvoiceState.products
		val partner = CreateInvoiceState.partner

		if (products?.any { it.vatRate.isKBA() } == true) {
			// When a KBA-rate product is present and the partner is OTHER, both of the partner's
			// VAT numbers are cleared.
			if (partner?.partnerType == CustomerCategory.OTHER) {
				partner.vatNumber = null
				partner.thirdCountryVatNumber = null
			}
		}
	}

	fun isEditing(): Boolean {
		return currentState.isEditing
	}

	fun saveCart() {
		// Stores the list object itself, so later edits to unsavedTempCart also show in the state.
		CreateInvoiceState.products = unsavedTempCart
	}

	fun saveOngoingCart() {
		CreateInvoiceState.selectedProducts = unsavedTempCart
	}

	fun saveInvoiceCurrency() {
		when {
			// In failure mode, the current currency always overwrites the stored one; otherwise it
			// is written only when no active currency is set yet.
			isFailure(currentState) -> {
				currentCurrency
					?.let {
						// Stores the currency with its enum ordinal as the selected invoice
						// currency pair.
						CreateInvoiceState.details?.invoiceCurrencies = Pair(it, it.ordinal)
						CreateInvoiceState.activeStep = it
					}
			}
			else -> if (CreateInvoiceState.activeStep == null) {
				currentCurrency?.let {
					CreateInvoiceState.details?.invoiceCurrencies = Pair(it, it.ordinal)
					CreateInvoiceState.activeStep = it
				}
			}
		}
	}

	val discountConflict: Boolean
		get() = hasInvoiceDiscount && hasProductDiscount

	fun resetProductDiscounts() {
		unsavedTempCart.forEach {
			it.discountAmount = null
			it.productPrices.apply {
				discountType = null
				// Recomputes the line's prices now that the discount type is cleared.
				recalculate()
			}
		}
	}

	fun resetInvoiceDiscount() {
		CreateInvoiceState.summary?.apply {
			discount = null
		}
		CreateInvoiceState.summary?.apply {
			discountValues = null
		}
	}

	val currentCurrency: InvoiceCurrency?
		get() {
			val orderedProducts = CreateInvoiceState.selectedProducts
			// Precedence is the ongoing selection's currency, then the temp cart's, then the first
			// of the stored invoiceCurrencies pair.
			var currency: InvoiceCurrency? = InvoiceUtils.getSelectedCurrency(orderedProducts)

			if (currency == null) {
				currency = InvoiceUtils.getSelectedCurrency(unsavedTempCart)
				if (currency == null) {
					currency = CreateInvoiceState.details?.invoiceCurrencies?.first as? InvoiceCurrency
				}
			}

			return currency
		}

	private val hasProductDiscount: Boolean
		get() = unsavedTempCart.any {
			it.discountAmount != null || it.productPrices.discountType != null
		}

	private val hasMarginTaxRateProduct: Boolean
		get() {
			// True if any line's vatRate is one of VatRateCalculator's vatRateTypes.
			return unsavedTempCart
				.any { VatRateCalculator.INSTANCE.vatRateTypes.contains(it.vatRate) }
		}

	val discountAndMarginTaxRateConflict: Boolean
		get() {
			return hasInvoiceDiscount && hasMarginTaxRateProduct
		}
}
