/*
 * Decides which special VAT treatments an invoice being created qualifies for, using its partner,
 * its product cart and its dates. Four checks scan the cart for a product whose VAT rate matches
 * any type in a small set and stop at the first hit. Each of these then combines the result with a
 * partner condition: its category, or whether it has a VAT number from another country. An empty
 * cart gives false for those four checks. The date check treats a missing model or interval as not
 * set.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;

import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateTypeKt;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VatRuleChecks {

    /**
     * True when the cart has a product rated KBAET or EUFAD37 and the partner has no other-country
     * VAT number. For example, one KBAET product with a null VAT number gives true, while the same
     * cart with a VAT number set gives false.
     */
    public static final boolean isSpecialVatRateKbaetEligible(@NotNull PartnerUIModel partnerUiModel, @NotNull List<ProductUiModel> productCart) {
        Intrinsics.checkNotNullParameter(partnerUiModel, "partnerUiModel");
        Intrinsics.checkNotNullParameter(productCart, "productCart");
        boolean found = false;
        if (!productCart.isEmpty()) {
            Iterator iterator = productCart.iterator();

            while(iterator.hasNext()) {
                ProductUiModel product = (ProductUiModel)iterator.next();
                if (VatRateTypeKt.isVatRateMatchesGivenVatRateType(product.getVatRate(),
                        new VatRateType[]{VatRateType.KBAET, VatRateType.EUFAD37})) {
                    found = true;
                    break;
                }
            }
        }

        // The partner is looked at only after a match, so a cart with no matching product never
        // reaches the partner check.
        return !found ? false : hasNoOtherCountryVatNumber(partnerUiModel);
    }

    /**
     * Same steps as the KBAET check, but it matches KBAUK or EUFADE.
     */
    public static final boolean isSpecialVatRateKbaukEligible(@NotNull PartnerUIModel partnerUiModel, @NotNull List<ProductUiModel> productCart) {
        Intrinsics.checkNotNullParameter(partnerUiModel, "partnerUiModel");
        Intrinsics.checkNotNullParameter(productCart, "productCart");
        boolean found = false;
        if (!productCart.isEmpty()) {
            Iterator iterator = productCart.iterator();

            while(iterator.hasNext()) {
                ProductUiModel product = (ProductUiModel)iterator.next();
                if (VatRateTypeKt.isVatRateMatchesGivenVatRateType(product.getVatRate(),
                        new VatRateType[]{VatRateType.KBAUK, VatRateType.EUFADE})) {
                    found = true;
                    break;
                }
            }
        }

        return !found ? false : hasNoOtherCountryVatNumber(partnerUiModel);
    }

    public static final boolean isSingleNonPeriodicalDelivery(@Nullable DetailsUIModel details, @Nullable DatesUIModel datesModel) {
        // True only when the delivery interval has a start or end date and details exist with
        // periodical settlement equal to false. Intrinsics.areEqual compares against boxed false,
        // so only a value equal to false passes.
        return !hasDeliveryDateInterval(datesModel) ? false : (details == null ? false : Intrinsics.areEqual(details.getPeriodicalSettlement(), false));
    }

    /** True when the delivery interval has a start date or an end date. */
    public static final boolean hasDeliveryDateInterval(DatesUIModel model) {
        Long endDate = null;
        Long startDate;
        DateInterval deliveryDateInterval;
        // The assignment inside the condition reads the interval once; a null model or a null
        // interval leaves startDate null.
        if (model != null && (deliveryDateInterval = model.getDeliveryDateInterval()) != null) {
            startDate = deliveryDateInterval.getStartDate();
        } else {
            startDate = null;
        }
        // A start date alone is enough, and the end date is read only when the start is missing.
        // For example, start null with end set gives true, while both null gives false.
        if (startDate == null) {
            if (model != null) {
                DateInterval interval = model.getDeliveryDateInterval();
                if (interval != null) {
                    endDate = interval.getEndDate();
                }
            }
            if (endDate == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares the partner category by identity with the enum constant; a null model throws
     * NullPointerException.
     */
    public static final boolean isDomesticRegisteredTaxpayer(PartnerUIModel model) {
        return model.getPartnerType() == CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER;
    }

    /**
     * True when the partner is a domestic registered taxpayer and the cart holds a product rated
     * KBAUK or EUE.
     */
    public static final boolean isDomesticKbaukOrEueEligible(@NotNull PartnerUIModel partnerUiModel, @NotNull List<ProductUiModel> productCart) {
        Intrinsics.checkNotNullParameter(partnerUiModel, "partnerUiModel");
        Intrinsics.checkNotNullParameter(productCart, "productCart");
        boolean found = false;
        // The partner category is checked first, so the cart is scanned only for domestic
        // registered taxpayers.
        if (isDomesticRegisteredTaxpayer(partnerUiModel)) {
            if (!productCart.isEmpty()) {
                Iterator iterator = productCart.iterator();

                while(iterator.hasNext()) {
                    ProductUiModel product = (ProductUiModel)iterator.next();
                    if (VatRateTypeKt.isVatRateMatchesGivenVatRateType(product.getVatRate(),
                            new VatRateType[]{VatRateType.KBAUK, VatRateType.EUE})) {
                        found = true;
                        break;
                    }
                }
            }

            return found;
        } else {
            return false;
        }
    }

    public static final boolean isOtherCustomerType(PartnerUIModel model) {
        return model.getPartnerType() == CustomerCategory.OTHER;
    }

    /**
     * True when the partner is of any category except OTHER and the cart holds a product rated
     * KBAET, EUFAD37 or EUFADE.
     */
    public static final boolean isOtherCustomerEligible(@NotNull PartnerUIModel partnerUiModel, @NotNull List<ProductUiModel> productCart) {
        Intrinsics.checkNotNullParameter(partnerUiModel, "partnerUiModel");
        Intrinsics.checkNotNullParameter(productCart, "productCart");
        boolean found = false;
        // An OTHER partner returns false at once, without scanning the cart.
        if (!isOtherCustomerType(partnerUiModel)) {
            if (!productCart.isEmpty()) {
                Iterator iterator = productCart.iterator();

                while(iterator.hasNext()) {
                    ProductUiModel product = (ProductUiModel)iterator.next();
                    if (VatRateTypeKt.isVatRateMatchesGivenVatRateType(product.getVatRate(),
                            new VatRateType[]{VatRateType.KBAET, VatRateType.EUFAD37, VatRateType.EUFADE})) {
                        found = true;
                        break;
                    }
                }
            }

            return found;
        } else {
            return false;
        }
    }

    /**
     * Only a null value counts as having no other-country VAT number.
     */
    public static final boolean hasNoOtherCountryVatNumber(PartnerUIModel model) {
        return model.getOtherCountryVatNumber() == null;
    }

}
