/*
 * Checks the product invoice form on a ProductInvoiceFragment through extension functions.
 * isFormValid and isReadyToSave first clear the errors on the price, remuneration and tax-base
 * fields. They then run each field check and fold the results into one Boolean. areAmountsValid
 * parses the entered price and derives item, HUF and VAT-inclusive values from it. It passes each
 * value to checkAmountRange, which turns the AmountLimits verdict into an error on the price
 * field. The small resource helpers pick the error message by whether the line-expression switch
 * says the price is per unit.
 */
package app.core

import hu.gov.nav.szamlazo.R
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.products.response.isKAUI
import nav.gov.hu.icon.ui.main.products.product.ProductInvoiceFragment

/**
 * The error always lands on priceField, even when the value checked is a derived one such as the
 * HUF or item total, so the message resource is the only thing telling the user which figure is
 * out of range.
 */
private fun checkAmountRange(context: ProductInvoiceFragment, value: BigDecimal, tooSmallRes: Int, tooBigRes: Int): Boolean = when (AmountLimits.check(value)) {
            is AmountRange.TooSmall -> { context.binding.priceField.showError(tooSmallRes); false }
            is AmountRange.TooBig -> { context.binding.priceField.showError(tooBigRes); false }
            is AmountRange.InRange -> true
        }

   /**
    * When ProductOperationUtils reports an empty operation, only the VAT rate, own amount name,
    * advance and quantity are checked and the method returns early. Otherwise the full product
    * form is checked.
    */
   fun ProductInvoiceFragment.isFormValid(): Boolean {
       val view = this.binding
        var result = true

        view.priceField.clearError()
        view.remunerationField.clearError()
        view.taxBaseField.clearError()

        if (ProductOperationUtils.isEmpty(operation)) {

            // The check is written before && result so it still runs after an earlier failure,
            // letting every invalid field show its own error in one pass.
            result = hasVatRateSelected() && result
            result = view.ownAmountName.validate() && result
            result = validateAdvance() && result

            result =
                isAmountTextValid(context = this, text = view.productQuantityEditText.text.toString()) && result

            return result

        }

        result = view.productNameLabel.validate() && result
        // The product code is optional: it is validated only when its field holds text.
        if (view.productCodeLabel.textFieldText != null) {
            result = view.productCodeLabel.validate() && result
        }
        result = hasVatRateSelected() && result
        result = view.ownAmountName.validate() && result
        result = view.vtszNumberLabel.validate() && result
        // The unitOfMeasure and currency null checks turn the result false without showing any
        // error here.
        result = (unitOfMeasure != null) && result
        result = view.transportDataForm.isFormValid() && result
        result = this.validateAdvance() && result
        result = view.noteLabel.validate() && result
        result = (currency != null) && result

        result =
            isAmountTextValid(context = this, text = view.productQuantityEditText.text.toString()) && result
        // A KAUI rate type uses the remuneration validation instead of the price range checks.
        result = if (selectedVatRateType.isKAUI()) ProductRemunerationValidationKt.isValid(this) && result else areAmountsValid() && result

        return result

    }

/**
 * Example: net 100, switch on with quantity 3, exchange rate 400, net unit selected and vatRate
 * 0.27 give itemNet 300, netHuf 40000, invoiceNet 127, invoiceItemValue 381 and
 * invoiceItemValueHuf 152400, each then range-checked.
 */
private fun ProductInvoiceFragment.areAmountsValid(): Boolean {

    val net = binding.priceField.textInputEditText.text?.
        let { BigDecimalUtils.parseEditable(it) }

    // An empty or unparseable price is reported as a required field.
    if (net == null) {
        binding.priceField.showError(R.string.lbl_required_field)
        return false
    }

    val isUnitPrice = binding.lineExpressionIndicatorSwitchField.isSwitchChecked

    // With the switch off, quantity is one, so every derived figure equals the line value. An
    // unparseable quantity returns false with no error set here, because isAmountTextValid reports
    // quantity errors.
    val quantity: BigDecimal = if (isUnitPrice)
        BigDecimalUtils.parseAmount(binding.productQuantityEditText.text.toString()) ?: return false
        else
            BigDecimalUtils.getOne()

    val itemNet = BigDecimalUtils.multiplyRounded(net, quantity) ?: return false

    // Without an exchange rate the rate is one, so netHuf equals net.
    val netHuf = BigDecimalUtils.multiplyRounded(net, getInvoiceCurrencyExchangeRate() ?: BigDecimalUtils.getOne())

    if (netHuf == null) return false

    val invoiceNet: BigDecimal

    // Only when isNetUnitSelected is true is the price grossed up by (1 + vatRate). Otherwise the
    // entered price is used as invoiceNet unchanged.
    if (!isNetUnitSelected()) {

        invoiceNet = net

    } else {

        invoiceNet = BigDecimalUtils.multiplyRounded(
                net, BigDecimalUtils.getOne().add(selectedVatRateType.vatRate()),
        ) ?: return false

    }

    val invoiceItemValue = BigDecimalUtils.multiplyRounded(invoiceNet, quantity) ?: return false

    val invoiceItemValueHuf =
        BigDecimalUtils.multiplyRounded(invoiceItemValue, getInvoiceCurrencyExchangeRate() ?: BigDecimalUtils.getOne())
            ?: return false

    // The range checks run in this fixed order and stop at the first failure, so the price field
    // shows at most one error.
    if (!checkAmountRange(
            this,
            net,
            R.string.lbl_number_is_too_small,
            R.string.lbl_number_is_too_big,
        )
    ) {
        return false
    }

    if (!checkAmountRange(
            this,
            netHuf,
            netPriceHufTooSmallRes(isUnitPrice),
            netPriceHufTooBigRes(isUnitPrice),
        )
    ) {
        return false
    }

    // In a foreign currency the item gross messages are used whatever the switch state.
    if (!checkAmountRange(
            this,
            invoiceNet,
            if (isForeignCurrency()) R.string.lbl_item_gross_value_is_too_small else grossUnitPriceTooSmallRes(isUnitPrice),
            if (isForeignCurrency()) R.string.lbl_item_gross_value_is_too_big else grossUnitPriceTooBigRes(isUnitPrice),
        )
    ) {
        return false
    }

    if (!checkAmountRange(
            this,
            itemNet,
            R.string.lbl_item_gross_value_is_too_small,
            R.string.lbl_item_gross_value_is_too_big,
        )
    ) {
        return false
    }

    if (!checkAmountRange(
            this,
            invoiceItemValue,
            R.string.lbl_item_gross_value_is_too_small,
            R.string.lbl_item_gross_value_is_too_big,
        )
    ) {
        return false
    }

    if (!checkAmountRange(
            this,
            invoiceItemValueHuf,
            R.string.lbl_item_gross_value_in_huf_is_too_small,
            R.string.lbl_item_gross_value_in_huf_is_too_big,
        )
    ) {
        return false
    }

    return true
}

    /**
     * Reports through amountErrorTextView rather than a field. Blank text passes only with
     * emptyAllowed. Otherwise the text must parse and lie between VatConstants.defaultLimit and
     * VatConstants.defaultAmount, both ends allowed.
     */
    private fun isAmountTextValid(
        context: ProductInvoiceFragment,
        text: String,
        emptyAllowed: Boolean = false,
    ): Boolean =
        if (text.trim().isEmpty()) {
            if (emptyAllowed) {
                true
            } else {
                context.binding.amountErrorTextView.text =
                    context.getString(R.string.lbl_incorrect_value)
                context.binding.amountErrorTextView.show()
                false
            }
        } else {
            val amount = text.toBigDecimalOrNull()
            when {
                amount == null -> {
                    context.binding.amountErrorTextView.text =
                        context.getString(R.string.lbl_incorrect_value)
                    context.binding.amountErrorTextView.show()

                    false
                }
                amount < VatConstants.defaultLimit -> {
                    context.binding.amountErrorTextView.text =
                        context.getString(R.string.lbl_number_is_too_small)
                    context.binding.amountErrorTextView.show()

                    false
                }
                amount > VatConstants.defaultAmount -> {
                    context.binding.amountErrorTextView.text =
                        context.getString(R.string.lbl_number_is_too_big)
                    context.binding.amountErrorTextView.show()

                    false
                }
                else -> true
            }
        }

    /**
     * isUnitQuantity true selects the per-unit wording and false the whole-item wording.
     * areAmountsValid passes the line-expression switch state.
     */
    fun grossUnitPriceTooBigRes(isUnitQuantity: Boolean): Int =
        if (isUnitQuantity) {
            R.string.lbl_gross_unit_price_is_too_big
        } else {
            R.string.lbl_item_gross_value_is_too_big
        }

    fun grossUnitPriceTooSmallRes(isUnitQuantity: Boolean): Int =
        if (isUnitQuantity) {
            R.string.lbl_gross_unit_price_is_too_small
        } else {
            R.string.lbl_item_gross_value_is_too_small
        }

    /**
     * Same selection as the gross helpers, for the messages about the net value in HUF.
     */
    fun netPriceHufTooBigRes(isUnitQuantity: Boolean): Int =
        if (isUnitQuantity) {
            R.string.lbl_net_price_in_huf_is_too_big
        } else {
            R.string.lbl_item_net_value_in_huf_is_too_big
        }

    fun netPriceHufTooSmallRes(isUnitQuantity: Boolean): Int =
        if (isUnitQuantity) {
            R.string.lbl_net_price_in_huf_is_too_small
        } else {
            R.string.lbl_item_net_value_in_huf_is_too_small
        }

 /**
  * Unlike isFormValid, this has no empty-operation branch and does not check the transport form,
  * advance or currency. The note is validated only when it has text, a blank quantity is accepted,
  * and the VAT and discount checks are added.
  */
 val ProductInvoiceFragment.isReadyToSave: Boolean
        get() {
            val view = binding
            var result = true

            view.priceField.clearError()
            view.remunerationField.clearError()
            view.taxBaseField.clearError()

            result = view.productNameLabel.validate() && result
            if (view.productCodeLabel.textFieldText != null) {
                result = view.productCodeLabel.validate() && result
            }
            result = hasVatRateSelected() && result
            result = view.ownAmountName.validate() && result
            result = view.vtszNumberLabel.validate() && result
            result = (unitOfMeasure != null) && result
            result = if (view.noteLabel.textFieldText == null) {
                result
            } else view.noteLabel.validate() && result

            result =
                isAmountTextValid(
                    this,
                    view.productQuantityEditText.text.toString(),
                    emptyAllowed = true,
                ) && result
            result = isVatValid() && result
            result = validateDiscountAmount() && result

            return result
        }



    private fun ProductInvoiceFragment.isKauiValid() = ProductRemunerationValidationKt.isValid(this)

/**
 * KAUI rate types use the remuneration validation. Any other rate goes through the price range
 * checks.
 */
private fun ProductInvoiceFragment.isVatValid() =
        if (selectedVatRateType.isKAUI()) {
            isKauiValid()
        } else {
            isVatAmountValid()
        }

// Empty or zero price needs no further range checks
private fun ProductInvoiceFragment.isVatAmountValid() =
        binding.priceField.textInputEditText.text.let { text ->
            if (text.isNullOrEmpty() ||
                BigDecimalUtils.parseEditable(text)?.let { BigDecimalUtils.isZero(it) } == true
            ) {
                true
            } else {
                areAmountsValid()
            }
        }
