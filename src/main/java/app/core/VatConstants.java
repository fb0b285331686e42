/*
 * Holds a shared instance and two default amounts rounded to cents, each exposed through a getter.
 */
package app.core;

import java.math.BigDecimal;

import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;

public final class VatConstants {
   public static final VatConstants instance = new VatConstants();
   /**
    * Static fields initialise in textual order, so instance exists before the two amounts and the
    * static block runs last.
    */
   public static final BigDecimal defaultAmount = MoneyUtils.roundToCents(new BigDecimal(""));
   public static final BigDecimal defaultLimit = MoneyUtils.roundToCents(new BigDecimal(""));

   // Loads the VAT rate and currency constants; the values are not kept.
   static {
      // Reading these enum constants initialises the VatRateType and InvoiceCurrency classes
      // whenever this class initialises.
      VatRateType vat27 = VatRateType.VAT_27;
      VatRateType vat18 = VatRateType.VAT_18;
      VatRateType vat5 = VatRateType.VAT_5;
      InvoiceCurrency huf = InvoiceCurrency.HUF;
      InvoiceCurrency eur = InvoiceCurrency.EUR;
      InvoiceCurrency usd = InvoiceCurrency.USD;
   }

   public final BigDecimal getDefaultAmount() {
      return defaultAmount;
   }

   public final BigDecimal getDefaultLimit() {
      return defaultLimit;
   }
}
