/*
 * Exposes PriceLimits.checkMaxExceeded as a one-argument function object. The constructor records
 * arity 1, the owner class and the name it reports.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ExchangeRateMaxPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, BaseHolder> {
    public static final ExchangeRateMaxPriceValidator INSTANCE = new ExchangeRateMaxPriceValidator();

    public ExchangeRateMaxPriceValidator() {
        super(1, PriceLimits.class, "validateExchangeRateMaxPrice", "validateExchangeRateMaxPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/BaseHolder;", 1);
    }

    @Override
    public final BaseHolder invoke(PriceValidatorData p0) {
        // Throws on a null argument before delegating.
        Intrinsics.checkNotNullParameter(p0, "");
        return PriceLimits.checkMaxExceeded(p0);
    }

}
