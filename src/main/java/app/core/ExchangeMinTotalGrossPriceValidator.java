/*
 * Exposes PriceLimitChecks.grossWithTaxTooSmall as a one-argument function object through a shared
 * INSTANCE, placed just before its maximum counterpart in PriceValidators.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeMinTotalGrossPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, BaseHolder> {
    public static final ExchangeMinTotalGrossPriceValidator INSTANCE = new ExchangeMinTotalGrossPriceValidator();

    public ExchangeMinTotalGrossPriceValidator() {
        super(1, PriceLimitChecks.class, "validateExchangeMinTotalGrossPrice", "validateExchangeMinTotalGrossPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/BaseHolder;", 1);
    }

    @Override
    public final BaseHolder invoke(PriceValidatorData p0) {
        // Throws on a null argument, then returns the check's BaseHolder unchanged.
        Intrinsics.checkNotNullParameter(p0, "");
        return PriceLimitChecks.grossWithTaxTooSmall(p0);
    }

}
