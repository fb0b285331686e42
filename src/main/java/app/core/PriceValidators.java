/*
 * Collects the twelve price checks as function objects in a fixed order. Each minimum check is
 * followed by its maximum: unit price, exchange-rate price, gross price, total net, total gross,
 * then exchange total gross.
 */
package app.core;

import java.util.List;

import kotlin.reflect.KFunction;

/**
 * Holds the list of price validators.
 */
public final class PriceValidators extends BaseMarker2 {
    public final List<KFunction<BaseHolder>> validators;

    public PriceValidators() {
        // Every element is a shared singleton, so all PriceValidators instances hold the same
        // function objects. listOf over an array gives a fixed-size list in exactly this order.
        this.validators = kotlin.collections.CollectionsKt.listOf(
                new KFunction[]{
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
