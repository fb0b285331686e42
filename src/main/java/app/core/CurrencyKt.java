package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;

public final class CurrencyKt {
   // Converts to HUF with the given rate; null when the amount is already in HUF or data is missing.
   public static final BigDecimal convertAmount(BigDecimal amount, InvoiceCurrency currency, BigDecimal exchangeRate) {
      Intrinsics.checkNotNullParameter(amount, "<this>");
      BigDecimal converted;
      if (currency != null && exchangeRate != null && InvoiceCurrency.HUF != currency) {
         // The scale is the sum of both scales: 100.00 × 390.5 = 39050.000.
         converted = amount.multiply(exchangeRate);
         Intrinsics.checkNotNullExpressionValue(converted, "this.multiply(other)");
      } else {
         converted = null;
      }

      return converted;
   }
}
