package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MaxPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, ValidatorResult> {
    public static final MaxPriceValidator INSTANCE = new MaxPriceValidator();

    public MaxPriceValidator() {
        super(1, PriceLimits.class, "validateMaxPrice", "validateMaxPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/ValidatorResult;", 1);
    }

    @Override
    public final ValidatorResult invoke(PriceValidatorData p0) {
        Intrinsics.checkNotNullParameter(p0, "");
        return PriceLimits.checkMaxValue(p0);
    }

}
