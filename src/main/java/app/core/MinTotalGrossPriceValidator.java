/*
 * Exposes PriceLimitChecks.grossTooSmall as a one-argument function object. PriceValidators lists
 * its shared INSTANCE ninth.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MinTotalGrossPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, BaseHolder> {
    public static final MinTotalGrossPriceValidator INSTANCE = new MinTotalGrossPriceValidator();

    public MinTotalGrossPriceValidator() {
        super(1, PriceLimitChecks.class, "validateMinTotalGrossPrice", "validateMinTotalGrossPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/BaseHolder;", 1);
    }

    @Override
    public final BaseHolder invoke(PriceValidatorData p0) {
        // Throws on a null argument before delegating.
        Intrinsics.checkNotNullParameter(p0, "");
        return PriceLimitChecks.grossTooSmall(p0);
    }

}
