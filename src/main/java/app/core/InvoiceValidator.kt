package app.core

import hu.gov.nav.szamlazo.R
import java.math.BigDecimal
import nav.gov.hu.icon.network.model.osz.products.response.isKAUI
import nav.gov.hu.icon.ui.main.products.product.ProductInvoiceFragment

private fun checkAmountRange(context: ProductInvoiceFragment, value: BigDecimal, tooSmallRes: Int, tooBigRes: Int): Boolean = when (AmountLimits.checkLimit(value)) {
            is LimitResult.TooSmall -> { context.binding.priceField.showError(tooSmallRes); false }
            is LimitResult.TooBig -> { context.binding.priceField.showError(tooBigRes); false }
            is LimitResult.Valid -> true
        }

   fun ProductInvoiceFragment.isFormValid(): Boolean {
       val view = this.binding
        var result = true

        view.priceField.clearError()
        view.grossPriceField.clearError()
        view.vatAmountField.clearError()

        if (operation.isSimplified()) {

            result = view.vatRateField.validate() && result
            result = view.unitOfMeasureField.validate() && result
            result = validateAdvance() && result

            result =
                isAmountTextValid(context = this, text = view.amountEditText.text.toString()) && result

            return result

        }

        result = view.nameField.validate() && result
        if (view.itemNumberField.textFieldText != null) {
            result = view.itemNumberField.validate() && result
        }
        result = view.vatRateField.validate() && result
        result = view.unitOfMeasureField.validate() && result
        result = view.descriptionField.validate() && result
        result = view.productTypeField.validate() && result
        result = isProductDataValid() && result
        result = this.validateAdvance() && result
        result = view.noteField.validate() && result
        result = view.categorySelector.validateSelection() && result

        result =
            isAmountTextValid(context = this, text = view.amountEditText.text.toString()) && result
        result = if (isKAUI(selectedVatRate)) isValid && result else areAmountsValid() && result

        return result

    }

private fun ProductInvoiceFragment.areAmountsValid(): Boolean {

    val net = binding.priceField.textInputEditText.text?.
        let { BigDecimalUtils.parseEditable(it) }

    if (net == null) {
        binding.priceField.showError(R.string.lbl_required_field)
        return false
    }

    val isUnitPrice = binding.unitPriceSwitch.isChecked()

    val quantity: BigDecimal = if (isUnitPrice)
        BigDecimalUtils.parseAmount(binding.amountEditText.text.toString())
        else
            BigDecimalUtils.getOne()

    val itemNet = BigDecimalUtils.multiplyRounded(net, quantity) ?: return false

    val netHuf = BigDecimalUtils.multiplyRounded(net, exchangeRate ?: BigDecimalUtils.getOne())

    if (netHuf == null) return false

    val invoiceNet: BigDecimal

    if (!isNetUnit()) {

        invoiceNet = net

    } else {

        invoiceNet = BigDecimalUtils.multiplyRounded(
                net, BigDecimalUtils.getOne().add(selectedVatRate.rateValue()),
        ) ?: return false

    }

    val invoiceItemValue = BigDecimalUtils.multiplyRounded(invoiceNet, quantity) ?: return false

    val invoiceItemValueHuf =
        BigDecimalUtils.multiplyRounded(invoiceItemValue, exchangeRate ?: BigDecimalUtils.getOne())
            ?: return false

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
            when {
                BigDecimal(text) < VatConstants.defaultLimit -> {
                    context.binding.amountErrorTextView.text =
                        context.getString(R.string.lbl_number_is_too_small)
                    context.binding.amountErrorTextView.show()

                    false
                }
                BigDecimal(text) > VatConstants.defaultAmount -> {
                    context.binding.amountErrorTextView.text =
                        context.getString(R.string.lbl_number_is_too_big)
                    context.binding.amountErrorTextView.show()

                    false
                }
                else -> true
            }
        }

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

 val ProductInvoiceFragment.isReadyToSave: Boolean
        get() {
            val view = binding
            var result = true

            view.priceField.clearError()
            view.grossPriceField.clearError()
            view.vatAmountField.clearError()

            result = view.nameField.validate() && result
            if (view.itemNumberField.textFieldText != null) {
                result = view.itemNumberField.validate() && result
            }
            result = view.vatRateField.validate() && result
            result = view.unitOfMeasureField.validate() && result
            result = view.descriptionField.validate() && result
            result = view.productTypeField.validate() && result
            result = if (view.noteField.textFieldText == null) {
                result
            } else view.noteField.validate() && result

            result =
                isAmountTextValid(
                    this,
                    view.amountEditText.text.toString(),
                    emptyAllowed = true,
                ) && result
            result = isVatValid() && result
            result = validateDiscountAmount() && result

            return result
        }



    private fun ProductInvoiceFragment.isKauiValid() = this.isValid

private fun ProductInvoiceFragment.isVatValid() =
        if (isKAUI(selectedVatRate)) {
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
