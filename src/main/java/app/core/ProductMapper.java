/*
 * Builds ProductUiModel objects either from a stored Product or from the current state of a
 * ProductBaseFragment form. mapProduct copies stored fields and fills in defaults: registry type
 * VTSZ, quantity one, HUF currency and Neutral kind. fromFragment reads each form field but treats
 * a hidden view as absent, giving null, which keeps values of inactive sections out of the model.
 * It then overrides quantity and units when the line expression indicator is unchecked. Last,
 * applyOperation may replace values with those of an invoice line being edited. Enum choices
 * travel as Pair objects of the enum and its ordinal.
 */
package app.core;

import kotlin.Pair;

import android.view.View;

import java.math.BigDecimal;

import nav.gov.hu.icon.network.model.osz.create.ProductDiscountSumType;
import nav.gov.hu.icon.network.model.osz.create.TransportData;
import nav.gov.hu.icon.network.model.osz.product.Product;
import nav.gov.hu.icon.network.model.osz.products.create.PriceType;
import nav.gov.hu.icon.network.model.osz.products.create.ProductKt;
import nav.gov.hu.icon.network.model.osz.products.response.RegistryType;
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateTypeKt;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;
import nav.gov.hu.icon.ui.main.createInvoice.LineNatureIndicator2;
import nav.gov.hu.icon.ui.main.products.ProductDiscountType;
import nav.gov.hu.icon.ui.main.products.ProductUnitType;
import nav.gov.hu.icon.ui.main.products.product.ProductBaseFragment;
import nav.gov.hu.icon.ui.main.products.product.ProductOperation;

/**
 * Holds no state; callers use the shared INSTANCE.
 */
public final class ProductMapper {
    public static final ProductMapper INSTANCE = new ProductMapper();

    /** Builds the UI model from a stored product. */
    public final ProductUiModel mapProduct(Product product) {
        // A stored unit becomes a Pair of the enum and its ordinal, matching how the form's unit
        // holder delivers units; no unit gives a null pair.
        UnitOfMeasureType unitOfMeasure = product.getUnitOfMeasure();
        Pair unitPair;
        if (unitOfMeasure == null) {
            unitPair = null;
        } else {
            unitPair = new Pair<>(unitOfMeasure, unitOfMeasure.ordinal());
        }

        String id = product.getId();
        String name = product.getName();
        String customIdentifier = product.getCustomIdentifier();
        RegistryType registryType = product.getRegistryType();
        // A product saved without a registry type is shown as VTSZ.
        if (registryType == null) {
            registryType = RegistryType.VTSZ;
        }

        String registryNumber = product.getRegistryNumber();
        String note = product.getNote();
        // Stored products always map with quantity one; the form supplies the real quantity later.
        BigDecimal quantity = BigDecimalUtils.getOne();
        String unitOfMeasureOwn = product.getUnitOfMeasureOwn();
        // ProductKt.getPrice picks one of the four stored price fields according to the price
        // type.
        BigDecimal price = ProductKt.getPrice(product.getPriceType(), product.getNetUnitPrice(), product.getNetPrice(), product.getGrossUnitPrice(), product.getGrossPrice());
        PriceType priceType = product.getPriceType();
        ProductUnitType unitType;
        // A unit type is derived only when a price type exists; otherwise it stays null.
        if (priceType == null) {
            unitType = null;
        } else {
            unitType = ProductKt.toProductUnitType(priceType, product.getNetUnitPrice(), product.getGrossUnitPrice());
        }

        VatRateType vatRate = product.getVatRate();
        String vatExemptionReason = product.getVatExemptionReason();
        // Missing currency falls back to HUF with ordinal 0
        InvoiceCurrency currency = product.getCurrency();
        Pair currencyPair = new Pair<>(currency == null ? InvoiceCurrency.HUF : currency,
                currency == null ? 0 : currency.ordinal());

        LineNatureIndicator2 lineNatureIndicator = product.getLineNatureIndicator();
        boolean lineExpressionIndicator = product.getLineExpressionIndicator();
        // Every mapped product starts in the Neutral cart state.
        CartStatus kind = CartStatus.Neutral.INSTANCE;
        TransportData productTransport = product.getProductTransport();
        // These two are non-null only for a KAUI VAT rate; see netPriceIfKaui and
        // grossPriceIfKaui.
        BigDecimal netPrice = INSTANCE.netPriceIfKaui(product);
        BigDecimal grossPrice = INSTANCE.grossPriceIfKaui(product);

        // Discount, advance, exchange rate and intermediate slots are null because a stored
        // product gives no values for them here; the trailing constants are passed as they stand.
        return (new ProductUiModel(id, name, customIdentifier, registryType, registryNumber, note, quantity, unitPair, unitOfMeasureOwn, unitType, price, vatRate, vatExemptionReason, null, null, null, currencyPair, null, null, null, null, null, null, null, null, null, lineNatureIndicator, null, kind, null, null, null, lineExpressionIndicator, productTransport, netPrice, grossPrice, false, -335618048, 16, null));
    }

    /** Builds the UI model from the current input of the product form. */
    public final ProductUiModel fromFragment(ProductBaseFragment fragment) {
        InvoiceCurrency currency;
        // In net mode the currency is always taken; otherwise only when the currency field is
        // visible, so a hidden field gives no currency.
        if (fragment.isNetMode()) {
            currency = fragment.getCurrency();
        } else {
            View currencyField = fragment.getBinding().productCurrencyField;
            currency = currencyField.getVisibility() == View.VISIBLE ? fragment.getCurrency() : null;
        }

        // Unlike mapProduct, a missing currency stays null here instead of falling back to HUF.
        Pair currencyPair = currency == null ? null : new Pair<>(currency, currency.ordinal());
        View lineNatureField = fragment.getBinding().lineNatureIndicatorLabel;
        LineNatureIndicator2 lineNature;
        // A hidden line nature label drops any earlier selection.
        if (lineNatureField.getVisibility() == View.VISIBLE) {
            lineNature = fragment.getSelectedNature();
        } else {
            lineNature = null;
        }

        UnitObject unit = UnitObject.instance;
        Pair unitPair = (Pair) fragment.getUnitHolder().getLiveData().getValue();
        // Choosing NONE counts as no unit, giving the same null pair as no selection.
        if (unitPair != null && unitPair.getFirst() == UnitOfMeasureType.NONE) {
            unitPair = null;
        }

        // Falls back to getDefaultDiscountAmount when getUnitPriceValue is null.
        BigDecimal quantity = fragment.getUnitPriceValue();
        if (quantity == null) {
            quantity = fragment.getDefaultDiscountAmount();
        }

        TransportData transportData;
        // Transport data is built only for the KBAUK VAT rate and is null for every other rate.
        if (fragment.getSelectedVatRateType() == VatRateType.KBAUK) {
            transportData = fragment.getBinding().transportDataForm.createTransportData();
        } else {
            transportData = null;
        }

        String productId = fragment.getSelectedLabel();
        String productNameText = fragment.getBinding().productNameLabel.getTextFieldText();
        String productName;
        if (productNameText == null) {
            productName = null;
        } else {
            // Name text is trimmed; null text stays null. The custom identifier below is not
            // trimmed.
            productName = kotlin.text.StringsKt.trim((CharSequence) productNameText).toString();
        }

        String customIdentifier = fragment.getBinding().productCodeLabel.getTextFieldText();
        View vtszField = fragment.getBinding().vtszField;
        RegistryType registryType;
        // The registry value is read only when the VTSZ field is visible and its holder has a
        // value.
        if (vtszField.getVisibility() == View.VISIBLE && fragment.getRegistryHolder().getLiveData().getValue() != null) {
            Pair<ItemKind, Integer> registryPair = (Pair<ItemKind, Integer>) fragment.getRegistryHolder().getLiveData().getValue();
            ItemKind registryKind;
            if (registryPair == null) {
                registryKind = null;
            } else {
                registryKind = registryPair.getFirst();
            }

            // Only a RegistryType is kept; any other ItemKind in the pair gives a null registry
            // type.
            if (registryKind instanceof RegistryType) {
                registryType = (RegistryType) registryKind;
            } else {
                registryType = null;
            }
        } else {
            registryType = null;
        }

        String registryNumberText = fragment.getBinding().vtszNumberLabel.getTextFieldText();
        String registryNumber = registryNumberText == null ? null : kotlin.text.StringsKt.trim((CharSequence) registryNumberText).toString();
        String note = fragment.getBinding().noteLabel.getTextFieldText();
        String unitOfMeasureOwnText = fragment.getBinding().ownAmountName.getTextFieldText();
        String unitOfMeasureOwn = unitOfMeasureOwnText == null ? null : kotlin.text.StringsKt.trim((CharSequence) unitOfMeasureOwnText).toString();
        ProductUnitType unitType = fragment.getSelectedUnitType();
        BigDecimal price = fragment.getUnitPriceInput();
        VatRateType vatRate = fragment.getSelectedVatRateType();
        View vatExemptionReasonField = fragment.getBinding().vatExemptionReason;
        String vatExemptionReason;
        // A visible field supplies its trimmed text; when hidden, the reason the fragment keeps is
        // used instead.
        if (vatExemptionReasonField.getVisibility() == View.VISIBLE) {
            String reasonText = fragment.getBinding().vatExemptionReason.getTextFieldText();
            vatExemptionReason = reasonText == null ? null : kotlin.text.StringsKt.trim((CharSequence) reasonText).toString();
        } else {
            vatExemptionReason = fragment.getVatExemptionReason();
        }

        // Each discount helper returns null while its options view is hidden.
        Pair<ItemKind, Integer> discountType = getDiscountOption(fragment);
        BigDecimal discount = getDiscount(fragment);
        Pair<ItemKind, Integer> discountSumType = getDiscountSumType(fragment);
        View advanceIndicatorLabel = fragment.getBinding().advanceIndicatorLabel;
        Boolean advanceIndicator;
        // A Boolean is used so a hidden switch gives null, told apart from an unchecked false.
        if (advanceIndicatorLabel.getVisibility() == View.VISIBLE) {
            advanceIndicator = Boolean.valueOf(fragment.getBinding().advanceIndicatorLabel.isSwitchChecked());
        } else {
            advanceIndicator = null;
        }

        String advanceReference = fragment.getBinding().advanceOriginalInvoice.getTextFieldText();
        Long longValue = fragment.getAdvanceDate();
        BigDecimal exchangeRate = fragment.getExchangeRateValue();
        View intermediateLabel = fragment.getBinding().intermediateLabel;
        Boolean intermediate;
        // Same pattern as the advance indicator: null when hidden, else the switch state.
        if (intermediateLabel.getVisibility() == View.VISIBLE) {
            intermediate = Boolean.valueOf(fragment.getBinding().intermediateLabel.isSwitchChecked());
        } else {
            intermediate = null;
        }

        Integer titleRes = fragment.getOptionalTitleRes();
        CartStatus kind = CartStatus.Neutral.INSTANCE;
        boolean lineExpression = fragment.isLineExpressionIndicatorChecked();
        // Tax base and remuneration fill the slots that mapProduct uses for the KAUI net and gross
        // prices.
        BigDecimal taxBase = getTaxBase(fragment);
        BigDecimal remuneration = getRemuneration(fragment);
        ProductUiModel productUiModel = new ProductUiModel(productId, productName, customIdentifier, registryType, registryNumber, note, quantity, unitPair, unitOfMeasureOwn, unitType, price, vatRate, vatExemptionReason, discountType, discount, discountSumType, currencyPair, advanceIndicator, advanceReference, longValue, exchangeRate, intermediate, null, null, null, null, lineNature, null, kind, titleRes, null, null, lineExpression, transportData, taxBase, remuneration, false, -876609536, 16, null);
        // With the indicator unchecked, the quantity read above is replaced by one and both unit
        // fields are cleared.
        if (!fragment.isLineExpressionIndicatorChecked()) {
            productUiModel.setQuantity(BigDecimalUtils.getOne());
            productUiModel.setUnitOfMeasure(null);
            productUiModel.setUnitOfMeasureOwn(null);
        }

        // Runs last so values copied from an edited invoice line override what the form produced.
        applyOperation(fragment, productUiModel);
        return productUiModel;
    }

    /**
     * Prefers the gross unit price and falls back to the gross total; for any rate other than
     * KAUI, returns null.
     */
    public final BigDecimal grossPriceIfKaui(Product product) {
        BigDecimal grossPrice;
        if (VatRateTypeKt.isKAUI(product.getVatRate())) {
            grossPrice = product.getGrossUnitPrice();
            if (grossPrice == null) {
                grossPrice = product.getGrossPrice();
            }
        } else {
            grossPrice = null;
        }

        return grossPrice;
    }

    public final BigDecimal getRemuneration(ProductBaseFragment fragment) {
        View remunerationField = fragment.getBinding().remunerationField;
        // The gross amount input counts only while the remuneration field is visible.
        return remunerationField.getVisibility() == View.VISIBLE ? fragment.getGrossAmountInput() : null;
    }

    /**
     * Same rule as grossPriceIfKaui, using the net unit price first and then the net total.
     */
    public final BigDecimal netPriceIfKaui(Product product) {
        BigDecimal netPrice;
        if (VatRateTypeKt.isKAUI(product.getVatRate())) {
            netPrice = product.getNetUnitPrice();
            if (netPrice == null) {
                netPrice = product.getNetPrice();
            }
        } else {
            netPrice = null;
        }

        return netPrice;
    }

    public final BigDecimal getTaxBase(ProductBaseFragment fragment) {
        View taxBaseField = fragment.getBinding().taxBaseField;
        // The net amount input counts only while the tax base field is visible.
        return taxBaseField.getVisibility() == View.VISIBLE ? fragment.getNetAmountInput() : null;
    }

    public final BigDecimal getDiscount(ProductBaseFragment fragment) {
        View discountOptionsView = fragment.getBinding().discountOptionsView;
        // Parses the discount text with BigDecimalUtils.parseAmount, but only while the discount
        // options are visible.
        return discountOptionsView.getVisibility() == View.VISIBLE
                ? BigDecimalUtils.parseAmount(fragment.getBinding().discountAmountLabel.getTextFieldText()) : null;
    }

    public final Pair<ItemKind, Integer> getDiscountSumType(ProductBaseFragment fragment) {
        View discountSumTypeOptionsView = fragment.getBinding().discountSumTypeOptionsView;
        Pair<ItemKind, Integer> pair;
        // Gives a Pair of the selected sum type and its ordinal, in the same shape as the other
        // enum pairs.
        if (discountSumTypeOptionsView.getVisibility() == View.VISIBLE) {
            ProductDiscountSumType sumType = fragment.getSelectedDiscountSumType();
            pair = new Pair<>(sumType, sumType.ordinal());
        } else {
            pair = null;
        }

        return pair;
    }

    public final Pair<ItemKind, Integer> getDiscountOption(ProductBaseFragment fragment) {
        View discountOptionsView = fragment.getBinding().discountOptionsView;
        Pair<ItemKind, Integer> pair;
        // Shares the visibility rule of getDiscount, so amount and type are both present or both
        // null.
        if (discountOptionsView.getVisibility() == View.VISIBLE) {
            ProductDiscountType discountType = fragment.getSelectedDiscountType();
            pair = new Pair<>(discountType, discountType.ordinal());
        } else {
            pair = null;
        }

        return pair;
    }

    /** Copies data from the edited invoice line when the form edits one, and sets the product name. */
    public final void applyOperation(ProductBaseFragment fragment, ProductUiModel productUiModel) {
        ProductOperation operation = fragment.getOperation();
        // For an invoice edit, source is the UI model of the line being edited.
        if (operation instanceof ProductOperation.InvoiceEdit) {
            ProductUiModel source = ((ProductOperation.InvoiceEdit) fragment.getOperation()).getProductUIModel();
            String productName;
            if (fragment.getOperation() instanceof ProductOperation.InvoiceEdit) {
                // Discounts, price, KAUI values, product id and own unit name all come from the
                // edited line and override form input.
                productUiModel.setUnitOfMeasureOwn(source.getUnitOfMeasureOwn());
                productUiModel.setDiscountAmount(source.getDiscountAmount());
                productUiModel.setDiscountType(source.getDiscountType());
                productUiModel.setDiscountSumType(source.getDiscountSumType());
                productUiModel.setPrice(source.getPrice());
                productUiModel.setKauiTaxBase(source.getKauiTaxBase());
                productUiModel.setKauiRemuneration(source.getKauiRemuneration());
                productUiModel.setProductId(source.getProductId());
                productName = source.getProductName();
            } else {
                productName = fragment.getBinding().productNameLabel.getTextFieldText();
            }

            // In the invoice edit branch this is the edited line's name, replacing the trimmed
            // form name set in fromFragment.
            productUiModel.setProductName(productName);
            // The result keeps the cart id of the edited line.
            productUiModel.setCartId(source.getCartId());
        } else if (operation instanceof ProductOperation.Cancel) {
            // Cancel and every other operation take the raw field text, so this untrimmed name
            // replaces the trimmed one.
            productUiModel.setProductName(fragment.getBinding().productNameLabel.getTextFieldText());
        } else {
            productUiModel.setProductName(fragment.getBinding().productNameLabel.getTextFieldText());
        }
    }
}
