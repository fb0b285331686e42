/*
 * Checks a product screen's net and gross amounts and shows any error message on the matching
 * input field. The checks share one pattern: they return true when the value passes, and otherwise
 * show an error and return false. The overall check tests the net amount against fixed limits. It
 * then tests the gross amount against the same limits and against the net amount raised by the
 * selected VAT rate.
 */
package app.core;

import hu.gov.nav.szamlazo.R;

import java.math.BigDecimal;
import java.util.Objects;

import nav.gov.hu.icon.ui.main.products.product.ProductFragment;

public final class RemunerationValidator {

    /**
     * A missing net or gross amount skips its own checks, so two empty fields pass.
     */
    public static boolean validate(ProductFragment fragment) {
        BigDecimal depositAmount = fragment.getNetAmountInput();
        BigDecimal remunerationAmount = fragment.getGrossAmountInput();
        boolean depositValid = depositAmount == null || checkTaxBaseBounds(fragment, depositAmount);
        if (remunerationAmount != null) {
            // With no net amount the base is zero, giving a range limit of zero, so only a
            // negative gross fails the range.
            BigDecimal taxBase = depositAmount != null ? depositAmount : BigDecimalUtils.getZero();
            // The gross check sits before the && so it still runs, and shows its error, when the
            // net check already failed.
            depositValid = checkRemunerationAmount(fragment, remunerationAmount, taxBase) && depositValid;
        }
        return depositValid;
    }

    /**
     * Both limits are inclusive: a value equal to the lower or upper limit passes.
     */
    public static boolean checkRemunerationBounds(ProductFragment fragment, BigDecimal remunerationAmount) {
        VatConstants vatConstants = VatConstants.instance;
        BigDecimal remunerationMinPrice = vatConstants.getDefaultLimit();
        if (remunerationAmount.compareTo(remunerationMinPrice) < 0) {
            String error = fragment.getString(R.string.lbl_kaui_remuneration_min_error, remunerationMinPrice.toBigInteger());
            fragment.getBinding().remunerationField.showError(error);
        } else {
            if (remunerationAmount.compareTo(vatConstants.getDefaultAmount()) <= 0) return true;
            fragment.getBinding().remunerationField.showError(R.string.lbl_kaui_remuneration_max_error);
        }
        return false;
    }

    public static boolean checkRemunerationAmount(ProductFragment fragment, BigDecimal remunerationAmount, BigDecimal depositAmount) {
        if (!checkRemunerationBounds(fragment, remunerationAmount)) return false;
        return checkRemunerationRange(fragment, remunerationAmount, depositAmount);
    }

    /**
     * If vatRate gives 0.27, a net of 1000 makes a limit of 1270, and a gross of 1200 gets the
     * minimum error. With a net of -1000 the limit is -1270, and a gross of -1200 gets the maximum
     * error.
     */
    public static boolean checkRemunerationRange(ProductFragment fragment, BigDecimal remunerationPrice, BigDecimal taxBasePrice) {
        BigDecimal vatMultiplier = BigDecimalUtils.getOne().add(VatRateMapperKt.vatRate(fragment.getSelectedVatRateType()));
        BigDecimal taxBaseLimit = BigDecimalUtils.multiplyRounded(taxBasePrice, vatMultiplier);
        Objects.requireNonNull(taxBaseLimit);
        if (BigDecimalUtils.isNonNegative(taxBaseLimit) && remunerationPrice.compareTo(taxBaseLimit) < 0) {
            String error = fragment.getString(R.string.lbl_kaui_remuneration_range_min_error, taxBaseLimit);
            fragment.getBinding().remunerationField.showError(error);
        } else {
            if (!BigDecimalUtils.isNegative(taxBaseLimit) || remunerationPrice.compareTo(taxBaseLimit) <= 0) return true;
            String error = fragment.getString(R.string.lbl_kaui_remuneration_range_max_error, taxBaseLimit);
            fragment.getBinding().remunerationField.showError(error);
        }
        return false;
    }

    public static boolean checkTaxBaseBounds(ProductFragment fragment, BigDecimal taxBase) {
        VatConstants vatConstants = VatConstants.instance;
        BigDecimal taxBaseMinPrice = vatConstants.getDefaultLimit();
        // The lower-limit message shows the limit as a whole number, with its fractional part
        // dropped.
        if (taxBase.compareTo(taxBaseMinPrice) < 0) {
            String error = fragment.getString(R.string.lbl_kaui_tax_base_min_error, taxBaseMinPrice.toBigInteger());
            fragment.getBinding().taxBaseField.showError(error);
        } else {
            if (taxBase.compareTo(vatConstants.getDefaultAmount()) <= 0) return true;
            fragment.getBinding().taxBaseField.showError(R.string.lbl_kaui_tax_base_max_error);
        }
        return false;
    }
}
