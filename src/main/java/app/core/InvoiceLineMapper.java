/*
 * Turns invoice line items from four sources into ProductUiModel rows, and turns ProductUiModel
 * rows back into ItemsItem lines through ItemMapper. The four sources are a locally built Invoice,
 * a fetched invoice response, an entry of an invoice list and a saved template. Each source mapper
 * walks the item list in order and fills gaps with fixed defaults such as quantity one, a PIECE or
 * NONE unit, VAT_27 and the PERCENT discount type. It pairs each enum with its ordinal and builds
 * one model per item. The discount and KAUI helpers at the end serve these mappers, with one
 * variant for each of the two ItemsItem types. The reverse mapping reads the shared invoice mode
 * from CreateInvoiceState, so its result depends on that mode at call time.
 */
package app.core;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import nav.gov.hu.icon.network.model.osz.create.Invoice;
import nav.gov.hu.icon.network.model.osz.create.ItemsItem;
import nav.gov.hu.icon.network.model.osz.create.ProductDiscountSumType;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem;
import nav.gov.hu.icon.network.model.osz.products.create.ProductKt;
import nav.gov.hu.icon.network.model.osz.products.response.RegistryType;
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateTypeKt;
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;
import nav.gov.hu.icon.ui.main.products.ProductDiscountType;
import nav.gov.hu.icon.ui.main.products.ProductUnitType;

/**
 * Holds no fields besides INSTANCE; every mapper builds a fresh list on each call and keeps
 * nothing between calls.
 */
public final class InvoiceLineMapper {

    /**
     * Single shared instance through which callers reach the mappers.
     */
    public static final InvoiceLineMapper INSTANCE = new InvoiceLineMapper();

    /**
     * Maps a locally built Invoice, which must not be null. A null item list gives an empty list,
     * and null entries are skipped, so the result can be shorter than the item list while keeping
     * the order of the rest.
     */
    public final List<ProductUiModel> offlineInvoiceLines(Invoice offlineInvoicesItem) {
        Intrinsics.checkNotNullParameter(offlineInvoicesItem, "offlineInvoicesItem");

        List result = new ArrayList();

        var items = offlineInvoicesItem.getItems();
        if (items != null) {
            for (ItemsItem item : items) {
                if (item != null) {
                    var name = item.getName();
                    var customIdentifier = item.getCustomIdentifier();
                    var registryType = item.getRegistryType();
                    // A missing registry type falls back to VTSZ.
                    if (registryType == null) {
                        registryType = RegistryType.VTSZ;
                    }
                    var registryNumber = item.getRegistryNumber();
                    var note = item.getNote();

                    var quantity = item.getQuantity();
                    // Quantity goes through MoneyUtils.roundToCents before use; a missing quantity
                    // becomes BigDecimalUtils.getOne(), so a line never carries a null quantity.
                    var quantityValue = quantity == null ? null : MoneyUtils.roundToCents(quantity);
                    if (quantityValue == null) {
                        quantityValue = BigDecimalUtils.getOne();
                    }

                    var unitOfMeasure = item.getUnitOfMeasure();
                    if (unitOfMeasure == null) {
                        unitOfMeasure = UnitOfMeasureType.PIECE;
                    }
                    // The unit and its ordinal are read through the same getter, so the pair is
                    // either (unit, unit.ordinal()) or (PIECE, PIECE.ordinal()); the two halves
                    // always describe the same constant.
                    var unitOfMeasureForOrdinal = item.getUnitOfMeasure();
                    var unitOrdinal = unitOfMeasureForOrdinal == null ? null : unitOfMeasureForOrdinal.ordinal();
                    if (unitOrdinal == null) {
                        unitOrdinal = UnitOfMeasureType.PIECE.ordinal();
                    }
                    var unitPair = new Pair(unitOfMeasure, unitOrdinal);

                    var unitOfMeasureOwn = item.getUnitOfMeasureOwn();
                    // Unit type and price both come from the item's price type together with its
                    // net and gross figures via ProductKt; which figure becomes the price is
                    // decided by that helper, not here.
                    var productUnitType = ProductKt.toProductUnitType(item.getPriceType(), item.getNetUnitPrice(), item.getGrossUnitPrice());
                    var price = ProductKt.getPrice(item.getPriceType(), item.getNetUnitPrice(), item.getNetPrice(), item.getGrossUnitPrice(), item.getGrossPrice());

                    var vatRate = item.getVatRate();
                    // VAT rate defaults to VAT_27; the item's own rate, not this default, later
                    // decides whether the KAUI net and gross fields are filled.
                    if (vatRate == null) {
                        vatRate = VatRateType.VAT_27;
                    }

                    var vatExemptionReason = item.getVatExemptionReason();

                    // Holds a percent or a sum depending on the discount type, or null when the
                    // item has no discount; see discountAmount.
                    BigDecimal discount = discountAmount(item);

                    var itemDiscountType = item.getItemDiscountType();
                    var discountTypeValue = itemDiscountType == null ? null : itemDiscountType.getDiscountType();
                    // Built like the unit pair: (type, type.ordinal()) when the item has a
                    // discount type, otherwise (PERCENT, PERCENT.ordinal()), so the model always
                    // gets a discount type even when discount is null.
                    if (discountTypeValue == null) {
                        discountTypeValue = ProductDiscountType.PERCENT;
                    }
                    var discountOrdinal = item.getItemDiscountType();
                    var discountOrdinalValue = discountOrdinal == null ? null : discountOrdinal.getDiscountType();
                    var discountOrdinalResult = discountOrdinalValue == null ? null : discountOrdinalValue.ordinal();
                    if (discountOrdinalResult == null) {
                        discountOrdinalResult = ProductDiscountType.PERCENT.ordinal();
                    }
                    var discountTypePair = new Pair(discountTypeValue, discountOrdinalResult);

                    // Stays null unless both the discount and its sum type are present; no default
                    // is put in here, unlike the discount type pair.
                    var discountSumTypePair = item.getItemDiscountType() != null && item.getItemDiscountType().getDiscountSumType() != null
                            ? new Pair(item.getItemDiscountType().getDiscountSumType(), item.getItemDiscountType().getDiscountSumType().ordinal())
                            : null;

                    var advanceIndicator = item.getAdvanceIndicator();
                    // A missing advance flag counts as false, and so does a missing
                    // intermediated-service flag below.
                    var advanceValue = advanceIndicator == null ? false : advanceIndicator.booleanValue();

                    var intermediatedService = item.getIntermediatedService();
                    var intermediateValue = intermediatedService == null ? false : intermediatedService.booleanValue();

                    // Currency comes from the invoice header, so every line of one invoice gets
                    // the same value.
                    var currencyValue = offlineInvoicesItem.getCurrency();
                    var refNumber = item.getRefNumber();
                    // Every line mapped here starts in the Standard cart status, which
                    // toInvoiceItems does not filter out in correction mode.
                    var cartStatus = CartStatus.Standard.INSTANCE;
                    var transport = item.getTransport();

                    // Both stay null unless the item's VAT rate is KAUI; see netPriceIfKaui and
                    // grossPriceIfKaui.
                    var netPrice = netPriceIfKaui(item);
                    var grossPrice = grossPriceIfKaui(item);

                    // The trailing bit mask and marker select which constructor parameters take their defaults
                    result.add(new ProductUiModel(
                            null,
                            name,
                            customIdentifier,
                            registryType,
                            registryNumber,
                            note,
                            quantityValue,
                            unitPair,
                            unitOfMeasureOwn,
                            productUnitType,
                            price,
                            vatRate,
                            vatExemptionReason,
                            discountTypePair,
                            discount,
                            discountSumTypePair,
                            null,
                            advanceValue,
                            null,
                            null,
                            null,
                            intermediateValue,
                            null,
                            null,
                            null,
                            currencyValue,
                            null,
                            null,
                            cartStatus,
                            refNumber,
                            null,
                            null,
                            false,
                            transport,
                            netPrice,
                            grossPrice,
                            false,
                            -841154559,
                            17,
                            null
                    ));
                }
            }
        }

        return result;
    }

    /**
     * Maps a fetched invoice. A null invoice or a null item list yields an empty list rather than
     * failing, and null items are skipped.
     */
    public final List<ProductUiModel> invoiceLines(nav.gov.hu.icon.network.model.osz.invoices.response.Invoice invoice) {
        List result = new ArrayList();

        if (invoice != null) {
            var items = invoice.getItems();
            if (items != null) {
                for (nav.gov.hu.icon.network.model.osz.invoices.response.ItemsItem item : items) {
                    if (item != null) {
                        var name = item.getName();
                        var customIdentifier = item.getCustomIdentifier();
                        // Registry type is passed through with no default here, so it may reach
                        // the model as null.
                        var registryType = item.getRegistryType();
                        var registryNumber = item.getRegistryNumber();
                        var note = item.getNote();

                        var quantity = item.getQuantity();
                        var quantityValue = quantity == null ? null : MoneyUtils.roundToCents(quantity);
                        if (quantityValue == null) {
                            quantityValue = BigDecimalUtils.getOne();
                        }

                        var unitOfMeasure = item.getUnitOfMeasure();
                        if (unitOfMeasure == null) {
                            unitOfMeasure = UnitOfMeasureType.PIECE;
                        }
                        var unitOrdinalSource = item.getUnitOfMeasure();
                        var unitOrdinalResult = unitOrdinalSource == null ? null : unitOrdinalSource.ordinal();
                        if (unitOrdinalResult == null) {
                            unitOrdinalResult = UnitOfMeasureType.PIECE.ordinal();
                        }
                        var unitPair = new Pair(unitOfMeasure, unitOrdinalResult);

                        var unitOfMeasureOwn = item.getUnitOfMeasureOwn();
                        // Unit type is always NET_UNIT, and the price is always the net unit
                        // price, defaulting to one. For example, an item with no net unit price
                        // and a gross unit price of 1270 maps to price one with NET_UNIT; the
                        // gross figures play no part.
                        var productUnitType = ProductUnitType.NET_UNIT;
                        var price = item.getNetUnitPrice();
                        if (price == null) {
                            price = BigDecimalUtils.getOne();
                        }

                        var vatRate = item.getVatRate();
                        if (vatRate == null) {
                            vatRate = VatRateType.VAT_27;
                        }

                        // Uses the variant for the response item type; the rules match
                        // discountAmount.
                        var discount = discountAmount2(item);

                        var itemDiscountType = item.getItemDiscountType();
                        var discountTypeValue = itemDiscountType == null ? null : itemDiscountType.getDiscountType();
                        if (discountTypeValue == null) {
                            discountTypeValue = ProductDiscountType.PERCENT;
                        }
                        var discountOrdinal = item.getItemDiscountType();
                        var discountOrdinalValue = discountOrdinal == null ? null : discountOrdinal.getDiscountType();
                        var discountOrdinalResult = discountOrdinalValue == null ? null : discountOrdinalValue.ordinal();
                        if (discountOrdinalResult == null) {
                            discountOrdinalResult = ProductDiscountType.PERCENT.ordinal();
                        }
                        var discountTypePair = new Pair(discountTypeValue, discountOrdinalResult);

                        var discountSumTypePair = item.getItemDiscountType() != null && item.getItemDiscountType().getDiscountSumType() != null
                                ? new Pair(item.getItemDiscountType().getDiscountSumType(), item.getItemDiscountType().getDiscountSumType().ordinal())
                                : null;

                        var advanceIndicator = item.getAdvanceIndicator();
                        var advanceValue = advanceIndicator == null ? false : advanceIndicator.booleanValue();

                        var intermediatedService = item.getIntermediatedService();
                        var intermediateValue = intermediatedService == null ? false : intermediatedService.booleanValue();

                        var currencyValue = invoice.getCurrency();
                        var refNumber = item.getRefNumber();
                        var cartStatus = CartStatus.Standard.INSTANCE;
                        // The line expression indicator is passed on as read, so it may be null
                        // here.
                        var lineExpressionIndicator = item.getLineExpressionIndicator();
                        var transport = item.getTransport();

                        var netPrice = netPriceIfKaui2(item);
                        var grossPrice = grossPriceIfKaui2(item);

                        // The exemption-reason slot gets null in this mapper, whereas the other
                        // mappers pass the item's value; the trailing mask also differs from the
                        // offline mapper's.
                        result.add(new ProductUiModel(
                                null,
                                name,
                                customIdentifier,
                                registryType,
                                registryNumber,
                                note,
                                quantityValue,
                                unitPair,
                                unitOfMeasureOwn,
                                productUnitType,
                                price,
                                vatRate,
                                null,
                                discountTypePair,
                                discount,
                                discountSumTypePair,
                                null,
                                advanceValue,
                                null,
                                null,
                                null,
                                intermediateValue,
                                null,
                                null,
                                null,
                                currencyValue,
                                null,
                                null,
                                cartStatus,
                                refNumber,
                                null,
                                null,
                                lineExpressionIndicator,
                                transport,
                                netPrice,
                                grossPrice,
                                false,
                                -841150463,
                                16,
                                null
                        ));
                    }
                }
            }
        }

        return result;
    }

    /**
     * Maps the invoice inside a list entry. The entry must not be null, and its invoice is
     * dereferenced without a check, so it must be present too. A null item list gives an empty
     * list, and null items are skipped.
     */
    public final List<ProductUiModel> invoicesItemLines(InvoicesItem invoicesItem) {
        Intrinsics.checkNotNullParameter(invoicesItem, "invoicesItem");

        var invoice = invoicesItem.getInvoice();
        List result = new ArrayList();

        var items = invoice.getItems();
        if (items != null) {
            for (nav.gov.hu.icon.network.model.osz.invoices.response.ItemsItem item : items) {
                if (item != null) {
                    var name = item.getName();
                    var customIdentifier = item.getCustomIdentifier();
                    var registryType = item.getRegistryType();
                    if (registryType == null) {
                        registryType = RegistryType.VTSZ;
                    }
                    var registryNumber = item.getRegistryNumber();
                    var note = item.getNote();

                    var quantity = item.getQuantity();
                    var quantityValue = quantity == null ? null : MoneyUtils.roundToCents(quantity);
                    if (quantityValue == null) {
                        quantityValue = BigDecimalUtils.getOne();
                    }

                    var unitOfMeasure = item.getUnitOfMeasure();
                    // With no unit of measure the pair is null; unlike the two mappers above, no
                    // PIECE default is substituted.
                    var unitPair = unitOfMeasure == null ? null : new Pair(unitOfMeasure, unitOfMeasure.ordinal());

                    var unitOfMeasureOwn = item.getUnitOfMeasureOwn();
                    // Price and unit type come from the same ProductKt helpers as in
                    // offlineInvoiceLines, so both mappers read the price type and figures the
                    // same way.
                    var price = ProductKt.getPrice(item.getPriceType(), item.getNetUnitPrice(), item.getNetPrice(), item.getGrossUnitPrice(), item.getGrossPrice());
                    var productUnitType = ProductKt.toProductUnitType(item.getPriceType(), item.getNetUnitPrice(), item.getGrossUnitPrice());

                    var vatRate = item.getVatRate();
                    if (vatRate == null) {
                        vatRate = VatRateType.VAT_27;
                    }

                    var vatExemptionReason = item.getVatExemptionReason();

                    var discount = discountAmount2(item);

                    var itemDiscountType = item.getItemDiscountType();
                    var discountTypeValue = itemDiscountType == null ? null : itemDiscountType.getDiscountType();
                    if (discountTypeValue == null) {
                        discountTypeValue = ProductDiscountType.PERCENT;
                    }
                    var discountOrdinal = item.getItemDiscountType();
                    var discountOrdinalValue = discountOrdinal == null ? null : discountOrdinal.getDiscountType();
                    var discountOrdinalResult = discountOrdinalValue == null ? null : discountOrdinalValue.ordinal();
                    if (discountOrdinalResult == null) {
                        discountOrdinalResult = ProductDiscountType.PERCENT.ordinal();
                    }
                    var discountTypePair = new Pair(discountTypeValue, discountOrdinalResult);

                    var discountSumTypePair = item.getItemDiscountType() != null && item.getItemDiscountType().getDiscountSumType() != null
                            ? new Pair(item.getItemDiscountType().getDiscountSumType(), item.getItemDiscountType().getDiscountSumType().ordinal())
                            : null;

                    var advanceIndicator = item.getAdvanceIndicator();
                    var advanceValue = advanceIndicator == null ? false : advanceIndicator.booleanValue();

                    // The advance original invoice, payment date and exchange rate are carried
                    // over only by this mapper and templateLines; the other two pass null in those
                    // slots.
                    var advanceOriginalInvoice = item.getAdvanceOriginalInvoice();
                    var advancePaymentDate = item.getAdvancePaymentDate();
                    var advanceExchangeRate = item.getAdvanceExchangeRate();
                    var intermediatedService = item.getIntermediatedService();
                    var intermediateValue = intermediatedService == null ? false : intermediatedService.booleanValue();

                    var currencyValue = invoice.getCurrency();
                    var refNumber = item.getRefNumber();
                    var cartStatus = CartStatus.Standard.INSTANCE;
                    var lineExpressionIndicator = item.getLineExpressionIndicator();
                    var transport = item.getTransport();

                    var netPrice = netPriceIfKaui2(item);
                    var grossPrice = grossPriceIfKaui2(item);

                    // Unlike invoiceLines, this call passes the item's VAT exemption reason and
                    // the three advance fields.
                    result.add(new ProductUiModel(
                            null,
                            name,
                            customIdentifier,
                            registryType,
                            registryNumber,
                            note,
                            quantityValue,
                            unitPair,
                            unitOfMeasureOwn,
                            productUnitType,
                            price,
                            vatRate,
                            vatExemptionReason,
                            discountTypePair,
                            discount,
                            discountSumTypePair,
                            null,
                            advanceValue,
                            advanceOriginalInvoice,
                            advancePaymentDate,
                            advanceExchangeRate,
                            intermediateValue,
                            null,
                            null,
                            null,
                            currencyValue,
                            null,
                            null,
                            cartStatus,
                            refNumber,
                            null,
                            null,
                            lineExpressionIndicator,
                            transport,
                            netPrice,
                            grossPrice,
                            false,
                            -842989567,
                            16,
                            null
                    ));
                }
            }
        }

        return result;
    }

    /**
     * Maps a saved template into lines with Template cart status. The template and its invoice
     * template must be non-null, and item entries are used without a null check, so the list must
     * not hold nulls. Each product's prices are recalculated for its discount before the product
     * is added.
     */
    public final List<ProductUiModel> templateLines(TemplateWithPadType template) {
        Intrinsics.checkNotNullParameter(template, "template");

        var invoiceTemplate = template.getInvoiceTemplate();
        List result = new ArrayList();

        var items = invoiceTemplate.getItems();
        if (items != null) {
            for (ItemsItem item : items) {
                // Registry type and VAT rate are kept as stored, with no defaults.
                var registryType = item.getRegistryType();
                var vatRate = item.getVatRate();
                // Read once per item from the template header; a missing currency becomes the name
                // of InvoiceCurrency.NONE so that valueOf below always receives a string.
                var currency = invoiceTemplate.getCurrency();
                if (currency == null) {
                    currency = InvoiceCurrency.NONE.name();
                }

                var itemDiscountType = item.getItemDiscountType();
                Pair discountTypePair = null;
                BigDecimal discount = null;
                // Both stay null unless a discount with a type is present. SUM picks the discount
                // sum and any other type picks the percent, which gives the same result as
                // discountAmount for PERCENT and SUM.
                if (itemDiscountType != null) {
                    var discountType = itemDiscountType.getDiscountType();
                    if (discountType != null) {
                        discountTypePair = new Pair(discountType, discountType.ordinal());
                        discount = discountType == ProductDiscountType.SUM
                                ? item.getItemDiscountType().getDiscountSum()
                                : item.getItemDiscountType().getDiscountPercent();
                    }
                }

                var name = item.getName();
                var registryNumber = item.getRegistryNumber();

                // The sum type defaults to NET, but the ordinal half is 0 whenever no sum type is
                // set; with a sum type present the pair is (type, type.ordinal()).
                var discountSumType = item.getItemDiscountType();
                var discountSumTypeValue = discountSumType == null ? null : discountSumType.getDiscountSumType();
                if (discountSumTypeValue == null) {
                    discountSumTypeValue = ProductDiscountSumType.NET;
                }
                var discountSumTypeOrdinal = item.getItemDiscountType();
                var discountSumTypePair = new Pair(discountSumTypeValue, discountSumTypeOrdinal == null || discountSumTypeOrdinal.getDiscountSumType() == null ? 0 : discountSumTypeOrdinal.getDiscountSumType().ordinal());

                var note = item.getNote();
                // Quantity passes through unrounded and may be null, unlike in the invoice
                // mappers.
                var quantity = item.getQuantity();
                var vatExemptionReason = item.getVatExemptionReason();

                Pair unitOfMeasurePair;
                // A missing unit becomes NONE here, not PIECE, and the pair is never null.
                if (item.getUnitOfMeasure() == null) {
                    var none = UnitOfMeasureType.NONE;
                    unitOfMeasurePair = new Pair(none, none.ordinal());
                } else {
                    var unitOfMeasure = item.getUnitOfMeasure();
                    Intrinsics.checkNotNull(unitOfMeasure);
                    var unitOfMeasureOrdinal = item.getUnitOfMeasure();
                    Intrinsics.checkNotNull(unitOfMeasureOrdinal);
                    unitOfMeasurePair = new Pair(unitOfMeasure, unitOfMeasureOrdinal.ordinal());
                }

                var unitOfMeasureOwn = item.getUnitOfMeasureOwn();
                var productUnitType = ProductKt.toProductUnitType(item.getPriceType(), item.getNetUnitPrice(), item.getGrossUnitPrice());
                var price = ProductKt.getPrice(item.getPriceType(), item.getNetUnitPrice(), item.getNetPrice(), item.getGrossUnitPrice(), item.getGrossPrice());
                var lineNatureIndicator = item.getLineNatureIndicator();

                var advanceIndicator = item.getAdvanceIndicator();
                var advanceValue = advanceIndicator == null ? false : advanceIndicator.booleanValue();

                var advanceOriginalInvoice = item.getAdvanceOriginalInvoice();
                var advancePaymentDate = item.getAdvancePaymentDate();
                var advanceExchangeRate = item.getAdvanceExchangeRate();
                var intermediateIndicator = item.getIntermediatedService();
                var intermediateValue = intermediateIndicator == null ? false : intermediateIndicator.booleanValue();

                var lineExpressionIndicator = item.getLineExpressionIndicator();
                // A missing line expression indicator becomes true.
                lineExpressionIndicator = lineExpressionIndicator == null ? true : lineExpressionIndicator.booleanValue();

                // Enum valueOf throws IllegalArgumentException unless the currency string exactly
                // matches an InvoiceCurrency constant name, so a template with an unknown currency
                // stops the whole mapping.
                var currencyPair = new Pair(InvoiceCurrency.valueOf(currency), InvoiceCurrency.valueOf(currency).ordinal());
                var cartStatus = CartStatus.Template.INSTANCE;
                var transport = item.getTransport();

                // Template lines carry no custom identifier or reference number; the KAUI prices
                // are computed inline with the same rules as in offlineInvoiceLines.
                var product = new ProductUiModel(
                        null,
                        name,
                        null,
                        registryType,
                        registryNumber,
                        note,
                        quantity,
                        unitOfMeasurePair,
                        unitOfMeasureOwn,
                        productUnitType,
                        price,
                        vatRate,
                        vatExemptionReason,
                        discountTypePair,
                        discount,
                        discountSumTypePair,
                        currencyPair,
                        advanceValue,
                        advanceOriginalInvoice,
                        advancePaymentDate,
                        advanceExchangeRate,
                        intermediateValue,
                        null,
                        null,
                        null,
                        null,
                        lineNatureIndicator,
                        null,
                        cartStatus,
                        null,
                        null,
                        null,
                        lineExpressionIndicator,
                        transport,
                        netPriceIfKaui(item),
                        grossPriceIfKaui(item),
                        false,
                        -339738619,
                        16,
                        null
                );

                // Applies the template discount to the product's price holder. PERCENT gives a
                // PercentDiscount, SUM with NET gives a NetSumDiscount and SUM with GROSS gives a
                // GrossSumDiscount. Any other combination, such as SUM with no sum type, leaves
                // the prices as the constructor set them. Each branch sets the discount before
                // calling recalculate, so the new discount is the one used.
                var discountModel = item.getItemDiscountType();
                if (discountModel != null) {
                    if (discountModel.getDiscountType() == ProductDiscountType.PERCENT) {
                        product.getProductPrices().setDiscountType(new DiscountChange.PercentDiscount(discountModel.getDiscountPercent()));
                        product.getProductPrices().recalculate();
                    } else if (discountModel.getDiscountType() == ProductDiscountType.SUM) {
                        if (discountModel.getDiscountSumType() == ProductDiscountSumType.NET) {
                            product.getProductPrices().setDiscountType(new DiscountChange.NetSumDiscount(discountModel.getDiscountSum()));
                            product.getProductPrices().recalculate();
                        } else if (discountModel.getDiscountSumType() == ProductDiscountSumType.GROSS) {
                            product.getProductPrices().setDiscountType(new DiscountChange.GrossSumDiscount(discountModel.getDiscountSum()));
                            product.getProductPrices().recalculate();
                        }
                    }
                }

                // Added only after any recalculation, so callers receive lines with the discount
                // already applied.
                result.add(product);
            }
        }

        return result;
    }

    /**
     * Converts UI lines to invoice items in list order, one ItemMapper call per kept line. A null
     * input gives an empty list, so the result is never null.
     */
    public final List<ItemsItem> toInvoiceItems(List<ProductUiModel> products) {
        // The mode is read from the shared CreateInvoiceState when the call is made; only
        // correction and offline-correction modes change which lines are kept.
        var correction = InvoiceOperationKt.isCorrectionOrOfflineCorrection(CreateInvoiceState.INSTANCE.getInvoiceMode());
        List<ProductUiModel> source = products;
        // In correction mode lines that are already saved are left out
        if (correction) {
            if (products == null) {
                source = null;
            } else {
                List filtered = new ArrayList();
                for (ProductUiModel product : products) {
                    // Only the Saved status is dropped; Standard and Template lines pass through.
                    if (!(product.getCartStatus() instanceof CartStatus.Saved)) {
                        filtered.add(product);
                    }
                }
                source = filtered;
            }
        }

        List result = null;
        if (source != null) {
            // collectionSizeOrDefault sizes the list to the source's size, since the source is a
            // collection here; 10 is used only for a non-collection iterable.
            result = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(source, 10));
            for (ProductUiModel product : source) {
                result.add(ItemMapper.instance.toInvoiceItem(product));
            }
        }
        // Returns an empty list when the source was null.
        return result == null ? new ArrayList() : result;
    }

    /**
     * Returns the discount figure that matches its type: the percent for PERCENT, the sum for any
     * other type, and null when there is no discount or no type. For example, a SUM discount with
     * sum 500 and percent 10 returns 500.
     */
    public final BigDecimal discountAmount(ItemsItem item) {
        var itemDiscountType = item.getItemDiscountType();
        var discountType = itemDiscountType == null ? null : itemDiscountType.getDiscountType();
        if (discountType != null) {
            switch (discountType) {
                case PERCENT:
                    return item.getItemDiscountType().getDiscountPercent();
                default:
                    return item.getItemDiscountType().getDiscountSum();
            }
        }
        return null;
    }

    /**
     * Same rules as discountAmount, for the response item type used by invoiceLines and
     * invoicesItemLines.
     */
    public final BigDecimal discountAmount2(nav.gov.hu.icon.network.model.osz.invoices.response.ItemsItem item) {
        var itemDiscountType = item.getItemDiscountType();
        var discountType = itemDiscountType == null ? null : itemDiscountType.getDiscountType();
        if (discountType != null) {
            switch (discountType) {
                case PERCENT:
                    return item.getItemDiscountType().getDiscountPercent();
                default:
                    return item.getItemDiscountType().getDiscountSum();
            }
        }
        return null;
    }

    /**
     * Returns a gross figure only for lines whose VAT rate is KAUI, and null for any other rate.
     * It prefers the gross unit price and falls back to the gross price; for example, a null unit
     * price with a gross price of 1270 gives 1270.
     */
    public final BigDecimal grossPriceIfKaui(ItemsItem item) {
        if (!VatRateTypeKt.isKAUI(item.getVatRate())) {
            return null;
        }
        BigDecimal grossUnitPrice = item.getGrossUnitPrice();
        return grossUnitPrice == null ? item.getGrossPrice() : grossUnitPrice;
    }

    /**
     * Same rules as grossPriceIfKaui, for the response item type.
     */
    public final BigDecimal grossPriceIfKaui2(nav.gov.hu.icon.network.model.osz.invoices.response.ItemsItem item) {
        if (!VatRateTypeKt.isKAUI(item.getVatRate())) {
            return null;
        }
        BigDecimal grossUnitPrice = item.getGrossUnitPrice();
        return grossUnitPrice == null ? item.getGrossPrice() : grossUnitPrice;
    }

    /**
     * Returns a net figure only for KAUI lines: the net unit price when present, otherwise the net
     * price, which may itself be null.
     */
    public final BigDecimal netPriceIfKaui(ItemsItem item) {
        if (!VatRateTypeKt.isKAUI(item.getVatRate())) {
            return null;
        }
        BigDecimal netUnitPrice = item.getNetUnitPrice();
        return netUnitPrice == null ? item.getNetPrice() : netUnitPrice;
    }

    /**
     * Same rules as netPriceIfKaui, for the response item type.
     */
    public final BigDecimal netPriceIfKaui2(nav.gov.hu.icon.network.model.osz.invoices.response.ItemsItem item) {
        if (!VatRateTypeKt.isKAUI(item.getVatRate())) {
            return null;
        }
        BigDecimal netUnitPrice = item.getNetUnitPrice();
        return netUnitPrice == null ? item.getNetPrice() : netUnitPrice;
    }
}
