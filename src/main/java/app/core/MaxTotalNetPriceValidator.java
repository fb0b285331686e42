/*
 * Exposes PriceLimitChecks.baseTooBig as a one-argument function object. PriceValidators lists its
 * shared INSTANCE eighth.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MaxTotalNetPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, BaseHolder> {
    public static final MaxTotalNetPriceValidator INSTANCE = new MaxTotalNetPriceValidator();

    public MaxTotalNetPriceValidator() {
        super(1, PriceLimitChecks.class, "validateMaxTotalNetPrice", "validateMaxTotalNetPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/BaseHolder;", 1);
    }

    @Override
    public final BaseHolder invoke(PriceValidatorData p0) {
        // Throws on a null argument before delegating.
        Intrinsics.checkNotNullParameter(p0, "");
        return PriceLimitChecks.baseTooBig(p0);
    }

}
