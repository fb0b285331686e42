/*
 * Validates the discount typed into a product form and shows an error on the discount field when
 * it fails. validateDiscount parses the text and sends percent discounts to PercentValidator and
 * sum discounts to validateSum. validateSum first puts the unit price on the same net or gross
 * basis as the discount, using the selected VAT rate, and then DiscountAmountValidator compares
 * the two. Each method returns true when the input passes or cannot be checked yet, and false
 * after showing an error.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import hu.gov.nav.szamlazo.R;

import java.math.BigDecimal;

import nav.gov.hu.icon.network.model.osz.create.ProductDiscountSumType;
import nav.gov.hu.icon.ui.main.products.ProductDiscountType;
import nav.gov.hu.icon.ui.main.products.ProductUnitType;
import nav.gov.hu.icon.ui.main.products.product.ProductBaseFragment;

public final class ProductDiscountValidator {
    /**
     * Picks the warning text matching the discount's net or gross basis; any other sum type throws
     * NoWhenBranchMatchedException.
     */
    public static final int getDiscountWarningRes(ProductBaseFragment productBaseFragment) {
        ProductDiscountSumType sumType = productBaseFragment.getSelectedDiscountSumType();
        switch (sumType) {
            case NET:
                return R.string.lbl_discount_positive_net_amount_warning;
            case GROSS:
                return R.string.lbl_discount_positive_gross_amount_warning;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final boolean validateDiscount(ProductBaseFragment productBaseFragment) {
        Intrinsics.checkNotNullParameter(productBaseFragment, "<this>");
        String textFieldText = productBaseFragment.getBinding().discountAmountLabel.getTextFieldText();
        // A null text is accepted without any further checks.
        if (textFieldText == null) {
            return true;
        }
        BigDecimal number = BigDecimalUtils.parseAmount(textFieldText);
        // Text that cannot be parsed shows the percent warning whatever the discount type, and the
        // check fails.
        if (number == null) {
            productBaseFragment.getBinding().discountAmountLabel.showError(R.string.lbl_discount_percent_warning);
            return false;
        }
        ProductDiscountType discountType = productBaseFragment.getSelectedDiscountType();
        switch (discountType) {
            case PERCENT:
                return validatePercent(productBaseFragment, number);
            case SUM:
                return validateSum(productBaseFragment, number);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Delegates the range rule to PercentValidator and only adds the error display.
     */
    public static final boolean validatePercent(ProductBaseFragment productBaseFragment, BigDecimal number) {
        if (PercentValidator.INSTANCE.isValid(number)) {
            return true;
        }
        productBaseFragment.getBinding().discountAmountLabel.showError(R.string.lbl_discount_percent_warning);
        return false;
    }

    public static final boolean validateSum(ProductBaseFragment productBaseFragment, BigDecimal bigDecimal) {
        BigDecimal unitPrice = productBaseFragment.getUnitPriceInput();
        // Without a unit price there is nothing to compare a sum discount against, so the check
        // passes.
        if (unitPrice == null) {
            return true;
        }
        ProductUnitType unitType = productBaseFragment.getSelectedUnitType();
        switch (unitType) {
            case NET_UNIT:
                return validateNetUnitSum(productBaseFragment, unitPrice, bigDecimal);
            case GROSS_UNIT:
                return validateGrossUnitSum(productBaseFragment, unitPrice, bigDecimal);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * bigDecimal is the gross unit price and bigDecimal2 is the discount. Only the price is
     * converted; the discount is never changed.
     */
    public static final boolean validateGrossUnitSum(ProductBaseFragment productBaseFragment, BigDecimal bigDecimal, BigDecimal bigDecimal2) {
        if (productBaseFragment.getSelectedDiscountSumType() == ProductDiscountSumType.NET) {
            BigDecimal vatRate = VatRateMapper.INSTANCE.toRate(productBaseFragment.getSelectedVatRateType());
            // The divisor is 1 plus the rate. For example, with a rate of 0.27, a gross price of
            // 1270 divided by 1.27 gives 1000 to compare with a net discount.
            BigDecimal number = BigDecimalUtils.getOne().add(vatRate);
            Intrinsics.checkNotNullExpressionValue(number, "this.add(other)");
            bigDecimal = BigDecimalUtils.divideRounded(bigDecimal, number);
            // Throws if the rounding helper returns null, so the comparison never receives null.
            Intrinsics.checkNotNull(bigDecimal);
        }

        if (DiscountAmountValidator.INSTANCE.isValid(bigDecimal, bigDecimal2)) {
            return true;
        }
        productBaseFragment.getBinding().discountAmountLabel.showError(ProductDiscountValidator.getDiscountWarningRes(productBaseFragment));
        return false;
    }

    /**
     * bigDecimal is the net unit price and bigDecimal2 is the discount; only the price is
     * converted.
     */
    public static final boolean validateNetUnitSum(ProductBaseFragment productBaseFragment, BigDecimal bigDecimal, BigDecimal bigDecimal2) {
        if (productBaseFragment.getSelectedDiscountSumType() == ProductDiscountSumType.GROSS) {
            BigDecimal vatRate = VatRateMapper.INSTANCE.toRate(productBaseFragment.getSelectedVatRateType());
            BigDecimal number = BigDecimalUtils.getOne().add(vatRate);
            Intrinsics.checkNotNullExpressionValue(number, "this.add(other)");
            // For example, with a rate of 0.27, a net price of 1000 times 1.27 gives 1270 to
            // compare with a gross discount.
            bigDecimal = BigDecimalUtils.multiplyRounded(bigDecimal, number);
            Intrinsics.checkNotNull(bigDecimal);
        }

        if (DiscountAmountValidator.INSTANCE.isValid(bigDecimal, bigDecimal2)) {
            return true;
        }
        // The message names the basis of the discount, matching the basis the price was just
        // converted to.
        productBaseFragment.getBinding().discountAmountLabel.showError(ProductDiscountValidator.getDiscountWarningRes(productBaseFragment));
        return false;
    }
}
