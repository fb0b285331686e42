/*
 * Exposes PriceLimits.checkMaxValue as a one-argument function object. PriceValidators lists its
 * shared INSTANCE second.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MaxPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, BaseHolder> {
    public static final MaxPriceValidator INSTANCE = new MaxPriceValidator();

    public MaxPriceValidator() {
        super(1, PriceLimits.class, "validateMaxPrice", "validateMaxPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/BaseHolder;", 1);
    }

    @Override
    public final BaseHolder invoke(PriceValidatorData p0) {
        // Throws on a null argument before delegating.
        Intrinsics.checkNotNullParameter(p0, "");
        return PriceLimits.checkMaxValue(p0);
    }

}
