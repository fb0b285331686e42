/*
 * Exposes PriceLimits.checkMinExceeded as a one-argument function object. The constructor records
 * arity 1, the owner class and the name it reports.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeRateMinPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, BaseHolder> {
    public static final ExchangeRateMinPriceValidator INSTANCE = new ExchangeRateMinPriceValidator();

    public ExchangeRateMinPriceValidator() {
        super(1, PriceLimits.class, "validateExchangeRateMinPrice", "validateExchangeRateMinPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/BaseHolder;", 1);
    }

    @Override
    public final BaseHolder invoke(PriceValidatorData p0) {
        // Throws on a null argument before delegating.
        Intrinsics.checkNotNullParameter(p0, "");
        return PriceLimits.checkMinExceeded(p0);
    }

}
