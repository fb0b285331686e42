/*
 * Validates invoice totals against a lower limit and an upper maximum from VatConstants and turns
 * the outcome into string-resource errors. classifyTotal checks the HUF amount when one is given,
 * else the plain amount, and returns a marker singleton; the HUF path, the plain path and the
 * invoiceTotal flag each select different markers. The validate methods map those markers to a
 * CustomError with a message id, or to ValidResult, and the get...Message methods choose
 * per-VAT-rate wording with a generic fallback.
 */
package app.core;

import hu.gov.nav.szamlazo.R;

import java.math.BigDecimal;
import java.util.Map;

import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;

import kotlin.jvm.internal.Intrinsics;

public final class TotalMessageMapper {
  /**
   * The class has no fields besides INSTANCE, so any instance gives the same results.
   */
  public static final TotalMessageMapper INSTANCE = new TotalMessageMapper();

  /** Replaces the arguments flagged in {@code defaultsMask} by their defaults and delegates to {@link #classifyTotal}. */
  public static BaseContainer classifyTotalDefault(
      TotalMessageMapper totalMessageMapper,
      BigDecimal amount,
      BigDecimal amountInHuf,
      boolean invoiceTotal,
      int defaultsMask,
      Object marker) {
    // Mask value 1, for amount, is never checked, so amount is always passed on. Example: mask 6
    // drops both amountInHuf and invoiceTotal, while mask 4 keeps amountInHuf.
    if ((defaultsMask & 2) != 0) {
      amountInHuf = null;
    }
    if ((defaultsMask & 4) != 0) {
      invoiceTotal = false;
    }
    return totalMessageMapper.classifyTotal(amount, amountInHuf, invoiceTotal);
  }

  public final BaseContainer classifyTotal(
      BigDecimal amount, BigDecimal amountInHuf, boolean invoiceTotal) {
    Intrinsics.checkNotNullParameter(amount, "amount");
    // amount must be non-null even when amountInHuf is present, though in that case it plays no
    // further part.
    if (amountInHuf == null) {
      return classifyAmount(amount, invoiceTotal);
    }
    return INSTANCE.classifyAmountInHuf(amountInHuf, invoiceTotal);
  }

  public final BaseContainer classifyAmount(BigDecimal amount, boolean invoiceTotal) {
    VatConstants vatConstants = VatConstants.instance;
    // Both bounds are inclusive: with limit L and maximum M, an amount equal to L or M gives
    // EmptyTransform, anything below L a too-small marker and anything above M a too-big marker.
    // invoiceTotal chooses the Invoice markers over GrossTooSmall or DefaultOutcome.
    return amount.compareTo(vatConstants.getDefaultLimit()) < 0
        ? (invoiceTotal ? InvoiceTooSmall.INSTANCE : GrossTooSmall.INSTANCE)
        : amount.compareTo(vatConstants.getDefaultAmount()) > 0
            ? (invoiceTotal ? InvoiceTooBig.INSTANCE : DefaultOutcome.INSTANCE)
            : EmptyTransform.INSTANCE;
  }

  public final BaseContainer classifyAmountInHuf(BigDecimal amountInHuf, boolean invoiceTotal) {
    VatConstants vatConstants = VatConstants.instance;
    // Uses the same bounds as classifyAmount but returns the HUF markers, with EmptyCallback for a
    // too-big HUF amount when invoiceTotal is false; in range still gives EmptyTransform.
    return amountInHuf.compareTo(vatConstants.getDefaultLimit()) < 0
        ? (invoiceTotal ? InvoiceTooSmallHuf.INSTANCE : GrossTooSmallHuf.INSTANCE)
        : amountInHuf.compareTo(vatConstants.getDefaultAmount()) > 0
            ? (invoiceTotal ? InvoiceTooBigHuf.INSTANCE : EmptyCallback.INSTANCE)
            : EmptyTransform.INSTANCE;
  }

  public final int getTooBigMessage(VatRateType vatRateType) {
    // The null check must come before the switch, since switching on a null enum throws
    // NullPointerException.
    if (vatRateType == null) {
      return R.string.lbl_total_amount_is_too_big;
    }
    switch (vatRateType) {
      case KAM:
        return R.string.lbl_KAM_total_is_too_big;
      case KAR:
        return R.string.lbl_KAR_total_is_too_big;
      case KAH:
        return R.string.lbl_KAH_total_is_too_big;
      default:
        // Only KAUI_VAT and KAUI_NO_VAT get their own text here; any other rate falls back to the
        // generic too-big message.
        switch (vatRateType) {
          case KAUI_VAT:
            return R.string.lbl_KAUI_VAT_total_is_too_big;
          case KAUI_NO_VAT:
            return R.string.lbl_KAUI_NO_VAT_total_is_too_big;
          default:
            return R.string.lbl_total_amount_is_too_big;
        }
    }
  }

  public final int getTooBigInHufMessage(VatRateType vatRateType) {
    // Null and unlisted rates fall back to the same generic message as getTooBigMessage, with no
    // HUF wording.
    if (vatRateType == null) {
      return R.string.lbl_total_amount_is_too_big;
    }
    switch (vatRateType) {
      case KAM:
        return R.string.lbl_KAM_total_in_huf_is_too_big;
      case KAR:
        return R.string.lbl_KAR_total_in_huf_is_too_big;
      case KAH:
        return R.string.lbl_KAH_total_in_huf_is_too_big;
      default:
        switch (vatRateType) {
          case KAUI_VAT:
            return R.string.lbl_KAUI_VAT_total_in_huf_is_too_big;
          case KAUI_NO_VAT:
            return R.string.lbl_KAUI_NO_VAT_total_in_huf_is_too_big;
          default:
            return R.string.lbl_total_amount_is_too_big;
        }
    }
  }

  public final int getTooSmallMessage(VatRateType vatRateType) {
    // Mirrors getTooBigMessage for too-small amounts: null or unlisted rates get
    // lbl_total_amount_is_too_small.
    if (vatRateType == null) {
      return R.string.lbl_total_amount_is_too_small;
    }
    switch (vatRateType) {
      case KAM:
        return R.string.lbl_KAM_total_is_too_small;
      case KAR:
        return R.string.lbl_KAR_total_is_too_small;
      case KAH:
        return R.string.lbl_KAH_total_is_too_small;
      default:
        switch (vatRateType) {
          case KAUI_VAT:
            return R.string.lbl_KAUI_VAT_total_is_too_small;
          case KAUI_NO_VAT:
            return R.string.lbl_KAUI_NO_VAT_total_is_too_small;
          default:
            return R.string.lbl_total_amount_is_too_small;
        }
    }
  }

  public final int getTooSmallInHufMessage(VatRateType vatRateType) {
    // Like getTooSmallMessage, but with HUF wording for the five listed rates; the fallback is the
    // same generic too-small text.
    if (vatRateType == null) {
      return R.string.lbl_total_amount_is_too_small;
    }
    switch (vatRateType) {
      case KAM:
        return R.string.lbl_KAM_total_in_huf_is_too_small;
      case KAR:
        return R.string.lbl_KAR_total_in_huf_is_too_small;
      case KAH:
        return R.string.lbl_KAH_total_in_huf_is_too_small;
      default:
        switch (vatRateType) {
          case KAUI_VAT:
            return R.string.lbl_KAUI_VAT_total_in_huf_is_too_small;
          case KAUI_NO_VAT:
            return R.string.lbl_KAUI_NO_VAT_total_in_huf_is_too_small;
          default:
            return R.string.lbl_total_amount_is_too_small;
        }
    }
  }

  public final BaseHolder validateGrossTotal(InvoiceTotals invoiceTotals) {
    Intrinsics.checkNotNullParameter(invoiceTotals, "amount");
    // The flag comes from hasAnyVatRate over the VAT amounts: when it is true the Invoice markers
    // and invoice-total texts are used, otherwise the gross-total ones.
    BaseContainer classifyTotal =
        classifyTotal(
            invoiceTotals.getGrossTotal(),
            invoiceTotals.getGrossTotalHuf(),
            VatRateCalculator.INSTANCE.hasAnyVatRate(invoiceTotals.getVatAmounts()));
    // Each marker maps to one message; EmptyTransform, the in-range result, falls through to
    // ValidResult.
    return classifyTotal instanceof GrossTooSmall
        ? new CustomError(R.string.lbl_gross_total_is_too_small)
        : classifyTotal instanceof GrossTooSmallHuf
            ? new CustomError(R.string.lbl_gross_total_in_huf_is_too_small)
            : classifyTotal instanceof DefaultOutcome
                ? new CustomError(R.string.lbl_gross_total_is_too_big)
                : classifyTotal instanceof EmptyCallback
                    ? new CustomError(R.string.lbl_gross_total_in_huf_is_too_big)
                    : classifyTotal instanceof InvoiceTooSmall
                        ? new CustomError(R.string.lbl_invoice_total_is_too_small)
                        : classifyTotal instanceof InvoiceTooSmallHuf
                            ? new CustomError(R.string.lbl_invoice_total_in_huf_is_too_small)
                            : classifyTotal instanceof InvoiceTooBig
                                ? new CustomError(R.string.lbl_invoice_total_is_too_big)
                                : classifyTotal instanceof InvoiceTooBigHuf
                                    ? new CustomError(R.string.lbl_invoice_total_in_huf_is_too_big)
                                    : ValidResult.INSTANCE;
  }

  public final BaseHolder validateNetTotal(InvoiceTotals invoiceTotals) {
    Intrinsics.checkNotNullParameter(invoiceTotals, "amount");
    // Mask 4 forces invoiceTotal to false, the value passed anyway, while the HUF net total is
    // kept.
    BaseContainer classification =
        classifyTotalDefault(
            this, invoiceTotals.getNetTotal(), invoiceTotals.getNetTotalHuf(), false, 4, null);
    // With invoiceTotal false the result is GrossTooSmall, GrossTooSmallHuf, DefaultOutcome,
    // EmptyCallback or EmptyTransform; the first four become net-total messages and EmptyTransform
    // gives ValidResult.
    return (classification instanceof GrossTooSmall
            || Intrinsics.areEqual(classification, InvoiceTooSmall.INSTANCE))
        ? new CustomError(R.string.lbl_net_total_is_too_small)
        : (classification instanceof GrossTooSmallHuf
                || Intrinsics.areEqual(classification, InvoiceTooSmallHuf.INSTANCE))
            ? new CustomError(R.string.lbl_net_total_in_huf_is_too_small)
            : (classification instanceof DefaultOutcome
                    || Intrinsics.areEqual(classification, InvoiceTooBig.INSTANCE))
                ? new CustomError(R.string.lbl_net_total_is_too_big)
                : (classification instanceof EmptyCallback
                        || Intrinsics.areEqual(classification, InvoiceTooBigHuf.INSTANCE))
                    ? new CustomError(R.string.lbl_net_total_in_huf_is_too_big)
                    : ValidResult.INSTANCE;
  }

  public final BaseHolder validateVatTotals(InvoiceTotals invoiceTotals) {
    Intrinsics.checkNotNullParameter(invoiceTotals, "amount");
    // Rates are checked in the map's iteration order and the first failing rate returns at once,
    // so with several failing rates that order decides which one is reported.
    for (Map.Entry<VatRateType, VatAmounts> entry : invoiceTotals.getVatAmounts().entrySet()) {
      VatRateType vatRateType = entry.getKey();
      VatAmounts vatAmounts = entry.getValue();
      TotalMessageMapper totalMessageMapper = INSTANCE;
      // Each rate's amount must be non-null because classifyTotal checks it; a present HUF amount
      // decides the outcome.
      BaseContainer classification =
          classifyTotalDefault(
              totalMessageMapper, vatAmounts.getAmount(), vatAmounts.getAmountInHuf(), false, 4, null);
      if (classification instanceof GrossTooSmall
          || Intrinsics.areEqual(classification, InvoiceTooSmall.INSTANCE)) {
        // The rate key chooses the wording, and a null key gives the generic text.
        return new CustomError(totalMessageMapper.getTooSmallMessage(vatRateType));
      }
      if (classification instanceof GrossTooSmallHuf
          || Intrinsics.areEqual(classification, InvoiceTooSmallHuf.INSTANCE)) {
        return new CustomError(totalMessageMapper.getTooSmallInHufMessage(vatRateType));
      }
      if (classification instanceof DefaultOutcome
          || Intrinsics.areEqual(classification, InvoiceTooBig.INSTANCE)) {
        return new CustomError(totalMessageMapper.getTooBigMessage(vatRateType));
      }
      if (classification instanceof EmptyCallback
          || Intrinsics.areEqual(classification, InvoiceTooBigHuf.INSTANCE)) {
        return new CustomError(totalMessageMapper.getTooBigInHufMessage(vatRateType));
      }
    }
    // Reached when the map is empty or every rate is in range.
    return ValidResult.INSTANCE;
  }
}
