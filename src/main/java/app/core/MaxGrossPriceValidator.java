/*
 * Exposes GrossValueValidator.checkGrossUpperLimit as a one-argument function object.
 * PriceValidators lists its shared INSTANCE sixth.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MaxGrossPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, BaseHolder> {
    public static final MaxGrossPriceValidator INSTANCE = new MaxGrossPriceValidator();

    public MaxGrossPriceValidator() {
        super(1, GrossValueValidator.class, "validateMaxGrossPrice", "validateMaxGrossPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/BaseHolder;", 1);
    }

    @Override
    public final BaseHolder invoke(PriceValidatorData p0) {
        // Throws on a null argument before delegating.
        Intrinsics.checkNotNullParameter(p0, "");
        return GrossValueValidator.checkGrossUpperLimit(p0);
    }

}
