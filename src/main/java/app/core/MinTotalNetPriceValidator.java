/*
 * Exposes PriceLimitChecks.baseTooSmall as a one-argument function object. PriceValidators lists
 * its shared INSTANCE seventh.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MinTotalNetPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, BaseHolder> {
    public static final MinTotalNetPriceValidator INSTANCE = new MinTotalNetPriceValidator();

    public MinTotalNetPriceValidator() {
        super(1, PriceLimitChecks.class, "validateMinTotalNetPrice", "validateMinTotalNetPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/BaseHolder;", 1);
    }

    @Override
    public final BaseHolder invoke(PriceValidatorData p0) {
        // Throws on a null argument before delegating.
        Intrinsics.checkNotNullParameter(p0, "");
        return PriceLimitChecks.baseTooSmall(p0);
    }

}
