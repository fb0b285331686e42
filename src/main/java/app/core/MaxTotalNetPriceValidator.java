package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class MaxTotalNetPriceValidator extends FunctionReferenceAdapter implements UnaryFunction<PriceValidatorData, ValidatorResult> {
    public static final MaxTotalNetPriceValidator INSTANCE = new MaxTotalNetPriceValidator();

    public MaxTotalNetPriceValidator() {
        super(1, PriceLimitChecks.class, "validateMaxTotalNetPrice", "validateMaxTotalNetPrice(Lnav/gov/hu/pricevalidator/PriceValidatorData;)Lnav/gov/hu/pricevalidator/ValidatorResult;", 1);
    }

    @Override
    public final ValidatorResult invoke(PriceValidatorData p0) {
        Intrinsics.checkNotNullParameter(p0, "");
        return PriceLimitChecks.baseTooBig(p0);
    }

}
