/*
 * Exposes PriceLimitChecks.grossWithTaxTooBig as a one-argument function object through a shared
 * INSTANCE. PriceValidators places it last in its list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeMaxTotalGrossPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, BaseHolder> {
    public static final ExchangeMaxTotalGrossPriceValidator INSTANCE = new ExchangeMaxTotalGrossPriceValidator();

    public ExchangeMaxTotalGrossPriceValidator() {
        super(1, PriceLimitChecks.class, "validateExchangeMaxTotalGrossPrice", "validateExchangeMaxTotalGrossPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/BaseHolder;", 1);
    }

    @Override
    public final BaseHolder invoke(PriceValidatorData p0) {
        // Throws on a null argument, then returns the check's BaseHolder unchanged.
        Intrinsics.checkNotNullParameter(p0, "");
        return PriceLimitChecks.grossWithTaxTooBig(p0);
    }

}
