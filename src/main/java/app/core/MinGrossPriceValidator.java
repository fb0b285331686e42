/*
 * Exposes GrossValueValidator.checkGrossLowerLimit as a one-argument function object.
 * PriceValidators lists its shared INSTANCE fifth.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MinGrossPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, BaseHolder> {
    public static final MinGrossPriceValidator INSTANCE = new MinGrossPriceValidator();

    public MinGrossPriceValidator() {
        super(1, GrossValueValidator.class, "validateMinGrossPrice", "validateMinGrossPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/BaseHolder;", 1);
    }

    @Override
    public final BaseHolder invoke(PriceValidatorData p0) {
        // Throws on a null argument before delegating.
        Intrinsics.checkNotNullParameter(p0, "");
        return GrossValueValidator.checkGrossLowerLimit(p0);
    }

}
