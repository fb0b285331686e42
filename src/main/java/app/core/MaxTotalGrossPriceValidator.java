/*
 * Exposes PriceLimitChecks.grossTooBig as a one-argument function object. PriceValidators lists
 * its shared INSTANCE tenth.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MaxTotalGrossPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, BaseHolder> {
    public static final MaxTotalGrossPriceValidator INSTANCE = new MaxTotalGrossPriceValidator();

    public MaxTotalGrossPriceValidator() {
        super(1, PriceLimitChecks.class, "validateMaxTotalGrossPrice", "validateMaxTotalGrossPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/BaseHolder;", 1);
    }

    @Override
    public final BaseHolder invoke(PriceValidatorData p0) {
        // Throws on a null argument before delegating.
        Intrinsics.checkNotNullParameter(p0, "");
        return PriceLimitChecks.grossTooBig(p0);
    }

}
