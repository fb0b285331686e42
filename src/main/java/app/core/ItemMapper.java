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

    ItemDiscountType itemDiscount = null;

    DiscountChange discountChange = uiModel.getPricing().getDiscountChange();
    if (discountChange instanceof DiscountChange.PercentDiscount) {
      if (uiModel.getDiscountValue() != null) {
        itemDiscount =
            new ItemDiscountType(
                null, null, null, uiModel.getDiscountValue(), null, null, null,
                ProductDiscountType.PERCENT, null, null, null, null, null, 8055, null);
      }
    } else if (discountChange instanceof DiscountChange.NetSumDiscount) {
      if (uiModel.getDiscountValue() != null) {
        itemDiscount =
            new ItemDiscountType(
                null, null, null, null, null, null, null,
                ProductDiscountType.SUM, null, uiModel.getDiscountValue(), ProductDiscountSumType.NET,
                null, null, 6527, null);
      }
    } else if (discountChange instanceof DiscountChange.GrossSumDiscount) {
      if (uiModel.getDiscountValue() != null) {
        itemDiscount =
            new ItemDiscountType(
                null, null, null, null, null, null, null,
                ProductDiscountType.SUM, null, uiModel.getDiscountValue(), ProductDiscountSumType.GROSS,
                null, null, 6527, null);
      }
    }
    uiModel.getPricing().getDescription();

    String name = uiModel.getName();
    String productCode = uiModel.getProductCode();
    String lineDescription = uiModel.getLineDescription();
    BigDecimal quantity = uiModel.getQuantity();
    UnitOfMeasureType unitOfMeasure = instance.toUnitOfMeasure(uiModel.getUnitOfMeasure());
    String unitOfMeasureOwn = uiModel.getUnitOfMeasureOwn();
    Boolean advance = uiModel.getAdvanceIndicator();
    boolean advanceIndicator = advance == null ? false : advance.booleanValue();
    String advanceOriginalInvoice = uiModel.getAdvanceOriginalInvoice();
    Long advancePaymentDate = uiModel.getAdvancePaymentDate();
    BigDecimal advanceExchangeRate = uiModel.getAdvanceExchangeRate();
    Boolean freeOfCharge = uiModel.getFreeOfChargeIndicator();
    boolean freeOfChargeIndicator = freeOfCharge == null ? false : freeOfCharge.booleanValue();
    BigDecimal unitPrice = uiModel.getPricing().getUnitPrice();
    BigDecimal vatAmount = uiModel.getPricing().getVatAmount();
    VatRateType vatRate = uiModel.getVatRate();
    String vatExemptionReason = uiModel.getVatExemptionReason();
    BigDecimal discountSum = uiModel.getPricing().getDiscountSum();
    BigDecimal discountSumOrZero = discountSum == null ? BigDecimal.ZERO : discountSum;
    BigDecimal netPriceAdjust = uiModel.getPricing().getNetPriceAdjust();
    BigDecimal netPriceAdjustValue = netPriceAdjust == null ? BigDecimal.ZERO : netPriceAdjust;
    BigDecimal grossPriceAdjust = uiModel.getPricing().getGrossPriceAdjust();
    BigDecimal grossPriceAdjustValue = grossPriceAdjust == null ? BigDecimal.ZERO : grossPriceAdjust;
    PriceType priceType;
    if (VatRateTypeKt.isMarginTaxRateItem(uiModel.getVatRate())) priceType = PriceType.MSR;
    else {
      ProductUnitType unitType = uiModel.getUnitPriceType();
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
    Integer refNumber = uiModel.getReferenceNumber();
    if (refNumber == null) {
      if (uiModel.getStatus() instanceof CartStatus.Stored) {
        String storedRefNumber =
            (String) InvoiceItemStore.instance.getRefNumberMap().get(uiModel.getItemId());
        if (storedRefNumber != null) {
          refNumber = Integer.parseInt(storedRefNumber);
        }
      }
    }
    boolean lineExpressionIndicator = uiModel.getLineExpressionIndicator();
    LineNatureIndicator2 lineNatureIndicator = uiModel.getLineNatureIndicator();
    TransportData transport = uiModel.getTransport();
    UnitObject registryResult;
    ItemsItem item = new ItemsItem(lineDescription, quantity, unitOfMeasure, null, unitPrice, vatRate, vatExemptionReason, productCode, unitOfMeasureOwn, Boolean.valueOf(freeOfChargeIndicator), vatAmount, grossPriceAdjustValue, netPriceAdjustValue, priceType, discountSumOrZero, null, null, Boolean.valueOf(advanceIndicator), advanceOriginalInvoice, advancePaymentDate, advanceExchangeRate, null, null, refNumber, name, null, itemDiscount, null, lineNatureIndicator, Boolean.valueOf(lineExpressionIndicator), transport, 174161928, null);

    if (!uiModel.getLineExpressionIndicator()) {
      item.setQuantity(BigDecimal.ONE);
      item.setUnitOfMeasure(null);
      item.setUnitOfMeasureOwn(null);
    }
    String registryNumber = uiModel.getRegistryNumber();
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

  public final UnitOfMeasureType toUnitOfMeasure(OrdinalPair<? extends ItemKind, Integer> unitOfMeasureOrdinal) {
    UnitOfMeasureType unitOfMeasure = null;
    ItemKind kind = unitOfMeasureOrdinal == null ? null : unitOfMeasureOrdinal.getFirst();
    if ((kind instanceof UnitOfMeasureType ? (UnitOfMeasureType) kind : null) != UnitOfMeasureType.NONE) {
      ItemKind selectedKind = unitOfMeasureOrdinal == null ? null : unitOfMeasureOrdinal.getFirst();
      if (selectedKind instanceof UnitOfMeasureType) {
        unitOfMeasure = (UnitOfMeasureType) selectedKind;
      }
    }
    return unitOfMeasure;
  }
}
