package app.core

import nav.gov.hu.icon.network.model.osz.products.response.isKAUI
import nav.gov.hu.icon.ui.main.products.product.ProductFragment

/**
 * The product form's checks before its product is sent. Every shown field is checked, so each
 * shows its own error: name, code, registry number, own unit, note, the price (a KAUI line's tax
 * base and remuneration, with their limits), the discount and the advance.
 */
object WriteFormImpl {
    fun isFormValid(fragment: ProductFragment): Boolean {
        val view = fragment.binding
        var result = view.productNameLabel.validate()
        result = view.productCodeLabel.validate() && result
        result = view.vtszNumberLabel.validate() && result
        result = view.ownAmountName.validate() && result
        result = view.noteLabel.validate() && result
        result = if (fragment.selectedVatRateType.isKAUI()) {
            // Once both read, their bounds and the remuneration's floor of the gross tax base (RemunerationValidator).
            view.taxBaseField.validate() and view.remunerationField.validate() && RemunerationValidator.validate(fragment) && result
        } else {
            view.priceField.validate() && result
        }
        if (view.discountGroup.visibility == android.view.View.VISIBLE) {
            result = view.discountAmountLabel.validate() && ProductDiscountValidator.validateDiscount(fragment) && result
        }
        return fragment.validateAdvance() && result
    }
}
