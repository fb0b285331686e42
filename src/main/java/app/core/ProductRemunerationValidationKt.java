/*
 * Validates the tax base and remuneration inputs of a product invoice form. Each field check stops
 * at its first failure, shows the error on that field and returns false. Both amounts must lie
 * within the VatConstants limits. The remuneration must also not fall short of the tax base times
 * one plus the selected VAT rate. When an exchange rate is set, the same checks run again on the
 * amounts converted to HUF.
 */
package app.core;

import hu.gov.nav.szamlazo.R;

import java.math.BigDecimal;

import nav.gov.hu.icon.ui.main.products.product.ProductInvoiceFragment;

public final class ProductRemunerationValidationKt {
    public static final boolean isValid(ProductInvoiceFragment productInvoiceFragment) {
        BigDecimal taxBase = productInvoiceFragment.getNetAmountInput();
        BigDecimal remuneration = productInvoiceFragment.getGrossAmountInput();

        // Both validations run before the results are combined, so each field shows its own error
        // in one pass. A null tax base is replaced by zero only for the remuneration range check.
        boolean isValidTaxBase = validateTaxBase(productInvoiceFragment, taxBase);
        boolean isValidRemuneration = validateRemunerationInput(productInvoiceFragment, remuneration, taxBase == null ? BigDecimalUtils.getZero() : taxBase);

        return isValidRemuneration && isValidTaxBase;
    }

    /**
     * A null remuneration is flagged as required. Otherwise the checks run in the invoice currency
     * first and, if an exchange rate exists, on converted values. Example: remuneration 100 and
     * tax base 80 at rate 400 become 40000 and 32000.
     */
    public static final boolean validateRemunerationInput(ProductInvoiceFragment productInvoiceFragment, BigDecimal remuneration, BigDecimal taxBase) {

        if (remuneration == null){
            productInvoiceFragment.getBinding().remunerationField.showError(R.string.lbl_required_field);
            return false;
        } else {
            if(!validateRemuneration(productInvoiceFragment, remuneration, taxBase)) return false;

            BigDecimal exchangeRate;

            // Foreign currency amounts are checked again after conversion to HUF
            if((exchangeRate = productInvoiceFragment.getInvoiceCurrencyExchangeRate()) != null){

                BigDecimal remunerationInHuf = BigDecimalUtils.multiplyRounded(remuneration, exchangeRate);
                BigDecimal taxBaseLimit = BigDecimalUtils.multiplyRounded(taxBase, exchangeRate);

                if(!validateRemunerationInHuf(productInvoiceFragment, remunerationInHuf, taxBaseLimit)) return false;
            }
            return true;
        }
    }

    /**
     * Passes only when defaultLimit <= remuneration <= defaultAmount. toBigInteger drops any
     * fraction, so the minimum error message shows the whole-number part of the limit.
     */
    public static final boolean validateRemunerationMin(ProductInvoiceFragment productInvoiceFragment, BigDecimal remuneration) {
        VatConstants limits = VatConstants.instance;
        BigDecimal minLimit = limits.getDefaultLimit();
        if(remuneration.compareTo(minLimit) < 0){
            String message = productInvoiceFragment.getString(R.string.lbl_kaui_remuneration_min_error, minLimit.toBigInteger());
            productInvoiceFragment.getBinding().remunerationField.showError(message);
        } else {
            if(remuneration.compareTo(limits.getDefaultAmount()) <= 0){
                return true;
            }
            productInvoiceFragment.getBinding().remunerationField.showError(R.string.lbl_kaui_remuneration_max_error);
        }
        return false;
    }

    /**
     * The bounds check runs first, so the range check only sees amounts within the configured
     * limits.
     */
    public static final boolean validateRemuneration(ProductInvoiceFragment productInvoiceFragment, BigDecimal remuneration, BigDecimal taxBase) {
        if(!validateRemunerationMin(productInvoiceFragment, remuneration)) return false;
        if(!validateRemunerationRange(productInvoiceFragment, remuneration, taxBase)) return false;
        return true;
    }

    /**
     * Applies the currency rules to HUF amounts with fixed messages. The amount is too small when
     * under defaultLimit or under a non-negative gross limit, and too big when over defaultAmount
     * or above a negative gross limit. Example: tax base 32000 at a 0.27 rate gives a limit of
     * 40640, so 40000 is too small.
     */
    public static final boolean validateRemunerationInHuf(ProductInvoiceFragment productInvoiceFragment, BigDecimal amount, BigDecimal taxBase) {

        BigDecimal grossMultiplier = BigDecimalUtils.getOne().add(VatRateMapperKt.vatRate(productInvoiceFragment.getSelectedVatRateType()));

        BigDecimal taxBaseLimit = BigDecimalUtils.multiplyRounded(taxBase, grossMultiplier);

        VatConstants limits = VatConstants.instance;
        if(amount.compareTo(limits.getDefaultLimit()) < 0 || (BigDecimalUtils.isNonNegative(taxBaseLimit) && amount.compareTo(taxBaseLimit)< 0)){
            productInvoiceFragment.getBinding().remunerationField.showError(R.string.lbl_kaui_remuneration_in_huf_too_small);
            return false;
        } else {
            if(amount.compareTo(limits.getDefaultAmount()) >0){
                productInvoiceFragment.getBinding().remunerationField.showError(R.string.lbl_kaui_remuneration_in_huf_too_big);
                return false;
            } else {
                if(BigDecimalUtils.isNegative(taxBaseLimit) && amount.compareTo(taxBaseLimit)> 0){
                    productInvoiceFragment.getBinding().remunerationField.showError(R.string.lbl_kaui_remuneration_in_huf_too_big);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The gross limit is the tax base times one plus the rate of the selected VAT type. A
     * non-negative limit is a floor and a negative limit is a ceiling. Example: tax base 1000 at
     * rate 0.27 gives 1270, so a remuneration of 1200 fails with a message showing 1270.
     */
    public static final boolean validateRemunerationRange(ProductInvoiceFragment productInvoiceFragment, BigDecimal remuneration, BigDecimal taxBase){
        BigDecimal grossMultiplier = BigDecimalUtils.getOne().add(VatRateMapperKt.vatRate(productInvoiceFragment.getSelectedVatRateType()));

        BigDecimal taxBaseLimit = BigDecimalUtils.multiplyRounded(taxBase, grossMultiplier);

        if(BigDecimalUtils.isNonNegative(taxBaseLimit) && remuneration.compareTo(taxBaseLimit) < 0){
            String errorMessage = productInvoiceFragment.getString(R.string.lbl_kaui_remuneration_range_min_error, taxBaseLimit);
            productInvoiceFragment.getBinding().remunerationField.showError(errorMessage);
            return false;
        } else {
            // Reached when a non-negative limit is already met, or when the limit is negative and
            // the remuneration must not exceed it.
            if (!BigDecimalUtils.isNegative(taxBaseLimit) || remuneration.compareTo(taxBaseLimit) <= 0) return true;
            String errorMessage = productInvoiceFragment.getString(R.string.lbl_kaui_remuneration_range_max_error, taxBaseLimit);
            productInvoiceFragment.getBinding().remunerationField.showError(errorMessage);
            return false;
        }
    }

    /**
     * A null tax base is flagged as required. Otherwise it must lie within the VatConstants
     * limits. When an exchange rate is set, its HUF-converted value must lie within them too.
     */
    public static final boolean validateTaxBase(ProductInvoiceFragment productInvoiceFragment, BigDecimal taxBase) {

        if(taxBase == null) {
            productInvoiceFragment.getBinding().taxBaseField.showError(R.string.lbl_required_field);
            return false;
        }

        BigDecimal minLimit = VatConstants.instance.getDefaultLimit();
        if(!validateTaxBaseMin(productInvoiceFragment, taxBase, minLimit)) return false;

        BigDecimal exchangeRate;
        if ((exchangeRate = productInvoiceFragment.getInvoiceCurrencyExchangeRate()) != null){

            BigDecimal taxBaseInHuf = BigDecimalUtils.multiplyRounded(taxBase, exchangeRate);

            if(!validateTaxBaseInHuf(productInvoiceFragment, taxBaseInHuf, minLimit)) return false;
        }
        return true;
    }

    /**
     * Uses the same inclusive bounds as validateRemunerationMin but reports on the tax base field.
     * The lower bound is passed in so validateTaxBase reads it only once.
     */
    public static final boolean validateTaxBaseMin(ProductInvoiceFragment productInvoiceFragment, BigDecimal taxBase, BigDecimal minLimit) {
        if(taxBase.compareTo(minLimit) < 0){
            String message = productInvoiceFragment.getString(R.string.lbl_kaui_tax_base_min_error, minLimit.toBigInteger());
            productInvoiceFragment.getBinding().taxBaseField.showError(message);
        } else {
            if(taxBase.compareTo(VatConstants.instance.getDefaultAmount()) <= 0){
                return true;
            }
            productInvoiceFragment.getBinding().taxBaseField.showError(R.string.lbl_kaui_tax_base_max_error);
        }
        return false;
    }

    /**
     * Rejects HUF values below minLimit or above defaultAmount with HUF-specific messages; both
     * bounds are inclusive.
     */
    public static final boolean validateTaxBaseInHuf(ProductInvoiceFragment productInvoiceFragment, BigDecimal taxBaseInHuf, BigDecimal minLimit) {

        if(taxBaseInHuf.compareTo(minLimit) < 0){
            productInvoiceFragment.getBinding().taxBaseField.showError(R.string.lbl_kaui_tax_base_in_huf_too_small);
            return false;
        } else {
            if(taxBaseInHuf.compareTo(VatConstants.instance.getDefaultAmount()) > 0){
                productInvoiceFragment.getBinding().taxBaseField.showError(R.string.lbl_kaui_tax_base_in_huf_too_big);
                return false;
            }
        }
        return true;
    }
}
