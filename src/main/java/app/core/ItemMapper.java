/*
 * Converts one product line of the invoice UI model into the ItemsItem request object.
 * toInvoiceItem first derives an optional discount from the discount kind. It then copies names,
 * quantities and prices, reading null flags as false and missing gross and VAT amounts as zero,
 * and chooses a price type. A missing reference number is recovered from the shared
 * CreateInvoiceState index for saved cart entries. Finally it rewrites quantity, unit and registry
 * fields on the built item. toUnitOfMeasure unwraps the selected unit from a pair, yielding null
 * when there is no real unit.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.math.BigDecimal;

import nav.gov.hu.icon.network.model.osz.create.ItemDiscountType;
import nav.gov.hu.icon.network.model.osz.create.ItemsItem;
import nav.gov.hu.icon.network.model.osz.create.ProductDiscountSumType;
import nav.gov.hu.icon.network.model.osz.create.TransportData;
import nav.gov.hu.icon.network.model.osz.products.create.PriceType;
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateTypeKt;
import nav.gov.hu.icon.ui.main.createInvoice.LineNatureIndicator2;
import nav.gov.hu.icon.ui.main.products.ProductDiscountType;
import nav.gov.hu.icon.ui.main.products.ProductUnitType;

public final class ItemMapper {

  public static final ItemMapper instance = new ItemMapper();

  public final ItemsItem toInvoiceItem(ProductUiModel uiModel) {
    Intrinsics.checkNotNullParameter(uiModel, "uiModel");

    // Stays null when the discount kind matches none of the three subclasses or no amount was
    // entered, so the item is sent without a discount.
    ItemDiscountType itemDiscount = null;

    DiscountChange discountChange = uiModel.getProductPrices().getDiscountType();
    // A percent discount puts the amount in the fourth constructor slot with type PERCENT; sum
    // discounts put it in the tenth slot with type SUM plus NET or GROSS. For example, an amount
    // of 10 gives PERCENT 10 or SUM 10 GROSS.
    if (discountChange instanceof DiscountChange.PercentDiscount) {
      if (uiModel.getDiscountAmount() != null) {
        itemDiscount =
            new ItemDiscountType(
                null, null, null, uiModel.getDiscountAmount(), null, null, null,
                ProductDiscountType.PERCENT, null, null, null, null, null);
      }
    } else if (discountChange instanceof DiscountChange.NetSumDiscount) {
      if (uiModel.getDiscountAmount() != null) {
        itemDiscount =
            new ItemDiscountType(
                null, null, null, null, null, null, null,
                ProductDiscountType.SUM, null, uiModel.getDiscountAmount(), ProductDiscountSumType.NET,
                null, null);
      }
    } else if (discountChange instanceof DiscountChange.GrossSumDiscount) {
      if (uiModel.getDiscountAmount() != null) {
        itemDiscount =
            new ItemDiscountType(
                null, null, null, null, null, null, null,
                ProductDiscountType.SUM, null, uiModel.getDiscountAmount(), ProductDiscountSumType.GROSS,
                null, null);
      }
    }

    String name = uiModel.getProductName();
    String productCode = uiModel.getProductCode();
    String lineDescription = uiModel.getNote();
    BigDecimal quantity = uiModel.getQuantity();
    UnitOfMeasureType unitOfMeasure = instance.toUnitOfMeasure(uiModel.getUnitOfMeasure());
    String unitOfMeasureOwn = uiModel.getUnitOfMeasureOwn();
    Boolean advance = uiModel.getAdvanceIndicator();
    // A null advance flag is treated as false, and the same holds for the intermediate-service
    // flag below.
    boolean advanceIndicator = advance == null ? false : advance.booleanValue();
    String advanceOriginalInvoice = uiModel.getAdvanceOriginalInvoice();
    Long advancePaymentDate = uiModel.getAdvancePaymentDate();
    BigDecimal advanceExchangeRate = uiModel.getAdvanceExchangeRate();
    Boolean freeOfCharge = uiModel.getIntermediateService();
    boolean freeOfChargeIndicator = freeOfCharge == null ? false : freeOfCharge.booleanValue();
    BigDecimal unitPrice = uiModel.getProductPrices().getNetUnitPrice();
    BigDecimal netPrice = uiModel.getProductPrices().getSumNetPrice();
    VatRateType vatRate = uiModel.getVatRate();
    String vatExemptionReason = uiModel.getVatExemptionReason();
    BigDecimal vatAmount = uiModel.getProductPrices().getSumVatPrice();
    // VAT amount, gross unit price and gross sum fall back to zero when missing, while the net
    // unit price and net sum are passed on as they are, possibly null.
    BigDecimal vatAmountOrZero = vatAmount == null ? BigDecimal.ZERO : vatAmount;
    BigDecimal grossUnitPrice = uiModel.getProductPrices().getGrossUnitPrice();
    BigDecimal grossUnitPriceValue = grossUnitPrice == null ? BigDecimal.ZERO : grossUnitPrice;
    BigDecimal grossPrice = uiModel.getProductPrices().getSumGrossPrice();
    BigDecimal grossPriceValue = grossPrice == null ? BigDecimal.ZERO : grossPrice;
    PriceType priceType;
    // A margin-scheme VAT rate wins over the chosen price type and always gives MSR. Otherwise
    // GROSS_UNIT gives GROSS, and null or any other unit type gives NET.
    if (VatRateTypeKt.isMarginTaxRateItem(uiModel.getVatRate())) priceType = PriceType.MSR;
    else {
      ProductUnitType unitType = uiModel.getPriceType();
      if (unitType == null) priceType = PriceType.NET;
      else {
        switch (unitType) {
          case NET_UNIT:
            priceType = PriceType.NET;
            break;
          case GROSS_UNIT:
            priceType = PriceType.GROSS;
            break;
          default:
            priceType = PriceType.NET;
        }
      }
    }
    Integer refNumber = uiModel.getRefNumber();
    if (refNumber == null) {
      // The fallback applies only to saved cart entries. The cart id is looked up in the product
      // index map, and the stored string is parsed with Integer.parseInt, which throws
      // NumberFormatException for a non-numeric entry.
      if (uiModel.getCartStatus() instanceof CartStatus.Saved) {
        String storedRefNumber =
            (String) CreateInvoiceState.INSTANCE.buildProductIndexMap().get(uiModel.getCartId());
        if (storedRefNumber != null) {
          refNumber = Integer.parseInt(storedRefNumber);
        }
      }
    }
    boolean lineExpressionIndicator = uiModel.isLineExpressionIndicator();
    LineNatureIndicator2 lineNatureIndicator = uiModel.getLineNatureIndicator();
    TransportData transport = uiModel.getProductTransport();
    UnitObject registryResult;
    // Arguments are positional, so the order must match the ItemsItem constructor exactly. The
    // slots given null here are left unset on the item.
    ItemsItem item = new ItemsItem(lineDescription, quantity, unitOfMeasure, null, unitPrice, vatRate, vatExemptionReason, productCode, unitOfMeasureOwn, Boolean.valueOf(freeOfChargeIndicator), netPrice, grossPriceValue, grossUnitPriceValue, priceType, vatAmountOrZero, null, null, Boolean.valueOf(advanceIndicator), advanceOriginalInvoice, advancePaymentDate, advanceExchangeRate, null, null, refNumber, name, null, itemDiscount, null, lineNatureIndicator, Boolean.valueOf(lineExpressionIndicator), transport);

    // When the line expression indicator is false, quantity is forced to 1 and both unit fields
    // are cleared, overriding what the constructor received. For example, 3 of a unit becomes
    // quantity 1 with no unit.
    if (!uiModel.isLineExpressionIndicator()) {
      item.setQuantity(BigDecimal.ONE);
      item.setUnitOfMeasure(null);
      item.setUnitOfMeasureOwn(null);
    }
    String registryNumber = uiModel.getRegistryNumber();
    // registryResult only records whether a registry number was present. Without one, the check
    // below clears both registry fields, so a registry type never travels without a number.
    if (registryNumber == null) registryResult = null;
    else {
      item.setRegistryType(uiModel.getRegistryType());
      item.setRegistryNumber(registryNumber);
      registryResult = UnitObject.instance;
    }
    if (registryResult == null) {
      item.setRegistryType(null);
      item.setRegistryNumber(null);
    }
    return item;
  }

  /**
   * Returns null for a null pair, a null first element, NONE, or a kind that is not a
   * UnitOfMeasureType; the Integer half of the pair is never read.
   */
  public final UnitOfMeasureType toUnitOfMeasure(kotlin.Pair<? extends ItemKind, Integer> unitOfMeasureOrdinal) {
    UnitOfMeasureType unitOfMeasure = null;
    ItemKind kind = unitOfMeasureOrdinal == null ? null : unitOfMeasureOrdinal.getFirst();
    // A kind that is not a unit compares as null here, which differs from NONE, so it passes this
    // test but is then dropped by the instanceof check below.
    if ((kind instanceof UnitOfMeasureType ? (UnitOfMeasureType) kind : null) != UnitOfMeasureType.NONE) {
      ItemKind selectedKind = unitOfMeasureOrdinal == null ? null : unitOfMeasureOrdinal.getFirst();
      if (selectedKind instanceof UnitOfMeasureType) {
        unitOfMeasure = (UnitOfMeasureType) selectedKind;
      }
    }
    return unitOfMeasure;
  }
}
