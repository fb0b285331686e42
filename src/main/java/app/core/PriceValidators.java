package app.core;

import java.util.List;

/**
 * Holds the list of price validators.
 */
public final class PriceValidators extends BaseMarker2 {
    public final List<KotlinFunctionMetadata<ValidatorResult>> validators;

    public PriceValidators() {
        this.validators = CollectionUtils2.listOf(
                new KotlinFunctionMetadata[]{
                        MinPriceValidator.INSTANCE, MaxPriceValidator.INSTANCE,
                        ExchangeRateMinPriceValidator.INSTANCE,
                        ExchangeRateMaxPriceValidator.INSTANCE, MinGrossPriceValidator.INSTANCE,
                        MaxGrossPriceValidator.INSTANCE,
                        MinTotalNetPriceValidator.INSTANCE,
                        MaxTotalNetPriceValidator.INSTANCE,
                        MinTotalGrossPriceValidator.INSTANCE,
                        MaxTotalGrossPriceValidator.INSTANCE,
                        ExchangeMinTotalGrossPriceValidator.INSTANCE,
                        ExchangeMaxTotalGrossPriceValidator.INSTANCE
                }
        );
    }
}
