/*
 * Validates prices against a maximum and a minimum, each rounded to cents. Each check returns
 * ValidResult.INSTANCE or a CustomError, typed as BaseHolder. Two checks compare the raw price and
 * use fixed string resources. The other two compare price times exchange rate, rounded to cents,
 * and build their message from the price data.
 */
package app.core;

import hu.gov.nav.szamlazo.R;
import java.math.BigDecimal;

public final class PriceLimits {
   public static final BigDecimal MAX_PRICE = MoneyUtils.roundToCents(new BigDecimal(""));
   public static final BigDecimal MIN_PRICE = MoneyUtils.roundToCents(new BigDecimal(""));

   public static final BigDecimal getMaxPrice() {
      return MAX_PRICE;
   }

   public static final BigDecimal getMinPrice() {
      return MIN_PRICE;
   }

   // Checks the price converted with the exchange rate against the upper limit.
   public static final BaseHolder checkMaxExceeded(PriceValidatorData priceData) {
      BigDecimal price = priceData.getPrice();
      BigDecimal exchangeRate = priceData.getExchangeRate();
      BaseHolder result;
      // The converted amount is rounded with MoneyUtils.roundToCents before comparing. An amount
      // equal to MAX_PRICE passes, and only a strictly greater one fails.
      if (MoneyUtils.roundToCents(price.multiply(exchangeRate)).compareTo(MAX_PRICE) > 0) {
         result = new CustomError(PriceErrorMessages.totalTooBig(priceData));
      } else {
         result = ValidResult.INSTANCE;
      }

      return result;
   }

   // Checks the price converted with the exchange rate against the lower limit.
   public static final BaseHolder checkMinExceeded(PriceValidatorData priceData) {
      BigDecimal price = priceData.getPrice();
      BigDecimal exchangeRate = priceData.getExchangeRate();
      BaseHolder result;
      // Only an amount strictly below MIN_PRICE fails, and an equal one passes.
      if (MoneyUtils.roundToCents(price.multiply(exchangeRate)).compareTo(MIN_PRICE) < 0) {
         result = new CustomError(PriceErrorMessages.totalTooSmall(priceData));
      } else {
         result = ValidResult.INSTANCE;
      }

      return result;
   }

   public static final BaseHolder checkMaxValue(PriceValidatorData priceData) {
      BaseHolder result;
      // compareTo ignores scale, so 5.0 and 5.00 are equal. The price is compared unrounded and
      // without the exchange rate.
      if (priceData.getPrice().compareTo(MAX_PRICE) > 0) {
         result = new CustomError(R.string.lbl_number_is_too_big);
      } else {
         result = ValidResult.INSTANCE;
      }

      return result;
   }

   public static final BaseHolder checkMinValue(PriceValidatorData priceData) {
      BaseHolder result;
      // Like the maximum check, this uses the raw price and a fixed message resource.
      if (priceData.getPrice().compareTo(MIN_PRICE) < 0) {
         result = new CustomError(R.string.lbl_number_is_too_small);
      } else {
         result = ValidResult.INSTANCE;
      }

      return result;
   }
}
