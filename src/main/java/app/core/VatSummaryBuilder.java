/*
 * Turns invoice products and VAT-rate amount maps into VatSummaryLine rows. Each line formats its
 * amount in the invoice currency through NumberFormatUtils. When the currency is not HUF and an
 * exchange rate is present, the line also gets a HUF conversion from formatHufVatAmount and
 * calculateVatAmount. buildSummaryLines groups products by rate, orders the groups by enum order
 * and sums their net prices. buildVatSummaries walks a rate-to-amount map instead;
 * computeVatRateDifferences yields a map of that shape by subtracting the original amount from the
 * full amount for each correction rate.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateTypeKt;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;
import nav.gov.hu.icon.ui.main.createInvoice.details.summarygenerator.IGeneratorInput;

public final class VatSummaryBuilder {

  /**
   * Used to resolve the label strings.
   */
  public final Context context;

  public VatSummaryBuilder(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  // Copies each product together with a copy of its prices
  public final List<ProductUiModel> cleanProducts(List<ProductUiModel> list) {
    Intrinsics.checkNotNullParameter(list, "list");
    // Presized to the list size; collectionSizeOrDefault falls back to 10 only for an iterable
    // that is not a Collection.
    ArrayList<ProductUiModel> arrayList =
        new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
    for (final ProductUiModel it : list) {
      // Each copy carries its own copy of the prices, so a discount applied to it leaves the
      // given product as it was.
      final Prices prices = it.getProductPrices().copy();
      arrayList.add(ProductUiModel.copy$default(it, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, prices, null, false, null, null, null, false,
          -1073741825, 31, null));
    }
    // The result has the same size and order as the input.
    return arrayList;
  }

  public final List<VatSummaryLine> buildVatSummaries(Map<VatRateType, ? extends BigDecimal> vatRates,
      Map<String, String> vatExemptionReasons,
      InvoiceCurrency invoiceCurrency,
      BigDecimal exchangeRate) {
    Intrinsics.checkNotNullParameter(vatRates, "vatRates");
    Intrinsics.checkNotNullParameter(vatExemptionReasons, "vatExemptionReasons");
    Intrinsics.checkNotNullParameter(invoiceCurrency, "invoiceCurrency");
    List<VatSummaryLine> destination = new ArrayList<>();
    // Lines follow the map's own iteration order; no sorting happens here.
    for (Map.Entry<VatRateType, ? extends BigDecimal> entry : vatRates.entrySet()) {
      VatRateType key = entry.getKey();
      BigDecimal amount = entry.getValue();


      // Rates for which isZeroVatMarginTaxRateItem is true get no line.
      if (!VatRateTypeKt.isZeroVatMarginTaxRateItem(key)) {
        String string = getContext().getString(key.getStringRes());
        Intrinsics.checkNotNullExpressionValue(string,
            "context.getString(vatRateType.getStringRes())");
        String formattedAmount =
            NumberFormatUtils.formatAmount(amount, invoiceCurrency.name(), null, 2, null);
        // exchangeRate fills the parameter named vatRate. Example: 100 in a non-HUF currency at
        // rate 400 gives 40000 for the HUF figures. For a HUF invoice or a null rate, both figures
        // are null.
        String formatHufVatAmount = formatHufVatAmount(amount, exchangeRate, invoiceCurrency);
        BigDecimal calculateVatAmount = calculateVatAmount(amount, exchangeRate, invoiceCurrency);
        // Reasons are looked up by the enum constant's name; a missing key gives a null reason.
        String exemptionReason = vatExemptionReasons.get(key.name());
        VatExemption2 exemption = new VatExemption2(key, exemptionReason);
        // Here the converted value goes in the fourth VatSummaryLine slot and the fifth is null,
        // whereas buildSummaryLine puts the net amount fourth and the converted value fifth.
        destination.add(
            new VatSummaryLine(string, formattedAmount, formatHufVatAmount, calculateVatAmount,
                null, exemption));
      }


    }

    return destination;
  }

  public final Context getContext() {
    return this.context;
  }

  /**
   * Multiplies amount by the second argument, which every caller here passes as an exchange rate,
   * with no rounding: 12.5 times 380 gives 4750.0. Returns null for HUF or a null factor, so
   * callers must accept a null.
   */
  public final BigDecimal calculateVatAmount(BigDecimal amount,
      BigDecimal vatRate,
      InvoiceCurrency invoiceCurrency) {
    if (!isHuf(invoiceCurrency) && vatRate != null) {
      BigDecimal multiply = amount.multiply(vatRate);
      Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
      return multiply;
    }
    return null;
  }

  public final String formatHufVatAmount(BigDecimal amount,
      BigDecimal vatRate,
      InvoiceCurrency invoiceCurrency) {
    String str = null;
    // Same condition and product as calculateVatAmount, but formatted with HUF as the currency
    // name; otherwise the result stays null.
    if (!isHuf(invoiceCurrency) && vatRate != null) {
      BigDecimal multiply = amount.multiply(vatRate);
      Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
      String name = InvoiceCurrency.HUF.name();
      str = NumberFormatUtils.formatAmount(multiply, name, null, 2, null);
    }

    return str;
  }

  public final boolean isHuf(InvoiceCurrency invoiceCurrency) {
    return invoiceCurrency == InvoiceCurrency.HUF;
  }

  /**
   * Same as buildSummaryLine, except the converted value goes in the fourth slot and the fifth is
   * null.
   */
  public final VatSummaryLine buildSimpleSummaryLine(String text, BigDecimal amount,
      IGeneratorInput generatorInput) {
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(amount, "amount");
    Intrinsics.checkNotNullParameter(generatorInput, "generatorInput");
    return new VatSummaryLine(text,
        NumberFormatUtils.formatAmount(amount, generatorInput.getCurrency().name(), null, 2, null),
        formatHufVatAmount(amount, generatorInput.getExchangeRate(), generatorInput.getCurrency()),
        calculateVatAmount(amount, generatorInput.getExchangeRate(), generatorInput.getCurrency()),
        null, null);
  }

  /**
   * Computes the differences of the vat rate values (all - original) for the given correction vat
   * rates.
   */
  public final Map<VatRateType, BigDecimal> computeVatRateDifferences(
      List<? extends VatRateType> correctionVatRates,
      Map<VatRateType, ? extends BigDecimal> allVatRateMap,
      Map<VatRateType, ? extends BigDecimal> originalVatRateMap) {
    Intrinsics.checkNotNullParameter(correctionVatRates, "correctionVatRates");
    Intrinsics.checkNotNullParameter(allVatRateMap, "allVatRateMap");
    Intrinsics.checkNotNullParameter(originalVatRateMap, "originalVatRateMap");
    // Kotlin's Set.plus returns an insertion-ordered union: keys of allVatRateMap first, then keys
    // found only in originalVatRateMap.
    Iterable<VatRateType> mergedKeys =
        kotlin.collections.SetsKt.plus(allVatRateMap.keySet(), originalVatRateMap.keySet());
    ArrayList correctedRates = new ArrayList();
    Iterator keyIterator = mergedKeys.iterator();
    while (keyIterator.hasNext()) {
      Object candidate = keyIterator.next();
      // Keeps only correction rates present in either map; a correction rate missing from both
      // maps yields no entry.
      if (correctionVatRates.contains((VatRateType) candidate)) {
        correctedRates.add(candidate);
      }
    }
    // Capacity comes from mapCapacity of the kept count and is never below 16.
    LinkedHashMap<VatRateType, BigDecimal> differences = new LinkedHashMap<>(
        kotlin.ranges.RangesKt.coerceAtLeast(
            kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(correctedRates, 10)), 16));
    Iterator rateIterator = correctedRates.iterator();
    while (rateIterator.hasNext()) {
      Object rate = rateIterator.next();
      VatRateType vatRate = (VatRateType) rate;
      BigDecimal vatRateValueA = allVatRateMap.get(vatRate);
      // In case there is no value for a given VatRate then the default value is 0
      BigDecimal defaultValue = BigDecimal.ZERO;
      if (vatRateValueA == null) {
        vatRateValueA = defaultValue;
      }
      BigDecimal vatRateValueB = originalVatRateMap.get(vatRate);
      if (vatRateValueB == null) {
        vatRateValueB = defaultValue;
      }
      Intrinsics.checkNotNullExpressionValue(vatRateValueA, "vatRateValueA");
      Intrinsics.checkNotNullExpressionValue(vatRateValueB, "vatRateValueB");
      BigDecimal subtract = vatRateValueA.subtract(vatRateValueB);
      Intrinsics.checkNotNullExpressionValue(subtract, "this.subtract(other)");
      differences.put(vatRate, subtract);
    }
    return differences;
  }

  public final List<VatSummaryLine> buildSummaryLines(List<ProductUiModel> products,
      IGeneratorInput generatorInput) {
    Intrinsics.checkNotNullParameter(products, "products");
    Intrinsics.checkNotNullParameter(generatorInput, "generatorInput");
    ArrayList<VatSummaryLine> summaryLines = new ArrayList<>();

    VatRateCalculator vatRateCalculator = VatRateCalculator.INSTANCE;
    Iterable<ProductUiModel> filteredProducts = vatRateCalculator.filterByVatRate(products);
    // Products keep their first-seen order within each group.
    LinkedHashMap groupedByVatRate = new LinkedHashMap();
    for (Object product : filteredProducts) {
      VatRateType vatRate = ((ProductUiModel) product).getVatRate();
      // Products without a VAT rate are grouped under VAT_27.
      VatRateType vatRateType = vatRate != null ? vatRate : VatRateType.VAT_27;
      Object group = groupedByVatRate.get(vatRateType);
      if (group == null) {
        group = new ArrayList();
        groupedByVatRate.put(vatRateType, group);
      }
      ((List) group).add(product);
    }

    // The sorted map orders groups by VatRateType declaration order, so the output order does not
    // depend on product order.
    Map sortedGroups = kotlin.collections.MapsKt.toSortedMap(groupedByVatRate,
        new VatRateOrderComparator<>());

    for (Object item : sortedGroups.entrySet()) {
      Map.Entry entry = (Map.Entry) item;
      VatRateType vatRateType = (VatRateType) entry.getKey();
      List entryList = (List) entry.getValue();
      BigDecimal sumNetPrices = vatRateCalculator.sumNetPrices(entryList);
      String totalLabel = vatRateCalculator.getTotalLabel(getContext(), vatRateType);
      // A rate with no total label gets no line, though its products were already summed.
      if (totalLabel == null) {
        continue;
      }

      VatSummaryLine summaryLine = buildSummaryLine(totalLabel, sumNetPrices, generatorInput);
      summaryLines.add(summaryLine);
    }

    return summaryLines;
  }

  public final VatSummaryLine buildSummaryLine(String text, BigDecimal amount,
      IGeneratorInput generatorInput) {
    Intrinsics.checkNotNullParameter(text, "text");
    Intrinsics.checkNotNullParameter(amount, "amount");
    Intrinsics.checkNotNullParameter(generatorInput, "generatorInput");
    return new VatSummaryLine(text,
        NumberFormatUtils.formatAmount(amount, generatorInput.getCurrency().name(), null, 2, null),
        formatHufVatAmount(amount, generatorInput.getExchangeRate(), generatorInput.getCurrency()),
        amount,
        calculateVatAmount(amount, generatorInput.getExchangeRate(), generatorInput.getCurrency()),
        null);
  }
}
