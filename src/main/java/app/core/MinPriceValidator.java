/*
 * Exposes PriceLimits.checkMinValue as a one-argument function object. PriceValidators lists its
 * shared INSTANCE first.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MinPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, BaseHolder> {
    public static final MinPriceValidator INSTANCE = new MinPriceValidator();

    public MinPriceValidator() {
        super(1, PriceLimits.class, "validateMinPrice", "validateMinPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/BaseHolder;", 1);
    }

    @Override
    public final BaseHolder invoke(PriceValidatorData p0) {
        // Throws on a null argument before delegating.
        Intrinsics.checkNotNullParameter(p0, "");
        return PriceLimits.checkMinValue(p0);
    }

}
