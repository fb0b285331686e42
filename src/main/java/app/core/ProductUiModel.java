/*
 * Holds one editable product line of a cart: product identity, quantity and unit, price, VAT rate,
 * discount, advance-payment data, transport data and a derived Prices breakdown, with value-style
 * equals, hashCode, toString and copy support. Both constructors and copyWithValues end in the
 * full constructor. It stores every argument, gives the line a random UUID cart id when none was
 * passed, and then calls recalculatePrices to rebuild productPrices from the stored VAT rate,
 * quantity, price or KAUI amounts and discount. Setters only assign, so after changing any input
 * of the price breakdown the caller must call recalculatePrices itself. The is...Valid methods
 * each answer one area's question, and isValid chains them in short-circuit order with the
 * VAT-rate check first.
 */
package app.core;

import kotlin.Pair;
import hu.gov.nav.szamlazo.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

import nav.gov.hu.icon.network.model.osz.create.AircraftType;
import nav.gov.hu.icon.network.model.osz.create.ProductDiscountSumType;
import nav.gov.hu.icon.network.model.osz.create.TransportData;
import nav.gov.hu.icon.network.model.osz.create.TransportType;
import nav.gov.hu.icon.network.model.osz.create.VehicleType;
import nav.gov.hu.icon.network.model.osz.create.VesselType;
import nav.gov.hu.icon.network.model.osz.invoices.response.Operation;
import nav.gov.hu.icon.network.model.osz.products.response.RegistryType;
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateTypeKt;
import nav.gov.hu.icon.ui.main.createInvoice.LineNatureIndicator2;
import nav.gov.hu.icon.ui.main.products.ProductDiscountType;
import nav.gov.hu.icon.ui.main.products.ProductUnitType;

/**
 * Mutable despite its value-style equality: equals and hashCode read all 37 fields. Changing any
 * field through a setter therefore changes the hash of an instance already stored in a hash-based
 * collection.
 */
public final class ProductUiModel extends NavArgsBase implements Serializable {
    public String productId;
    public String productName;
    public String productCode;
    public final RegistryType registryType;
    public final String registryNumber;
    public final String note;
    public BigDecimal quantity;
    /**
     * Only the first element of this pair is read in this class, and hasUnitOfMeasure casts it to
     * UnitOfMeasureType, so it must be null or of that type. The Integer second element only takes
     * part in equals, hashCode and toString.
     */
    public Pair<? extends ItemKind, Integer> unitOfMeasure;
    public String unitOfMeasureOwn;
    public final ProductUnitType priceType;
    public BigDecimal price;
    public VatRateType vatRate;
    public final String vatExemptionReason;
    /**
     * The first element is read as ProductDiscountType. A null pair or any other ItemKind counts
     * as no discount type for pricing, validation and labels, except that getDiscountText still
     * formats the amount as a sum.
     */
    public Pair<? extends ItemKind, Integer> discountType;
    public BigDecimal discountAmount;
    /**
     * Consulted only when the discount type is SUM. Its first element is read as
     * ProductDiscountSumType, and recalculatePrices maps anything other than GROSS, null included,
     * to a net-sum discount.
     */
    public Pair<? extends ItemKind, Integer> discountSumType;
    /**
     * Discount text takes its currency label from currencyText, not from this pair; in this class
     * the pair only takes part in equals, hashCode and toString.
     */
    public Pair<? extends ItemKind, Integer> currency;
    public Boolean advanceIndicator;
    public String advanceOriginalInvoice;
    /**
     * Epoch milliseconds; isAdvancePaymentDateValid compares it directly against millisecond
     * bounds.
     */
    public Long advancePaymentDate;
    public BigDecimal advanceExchangeRate;
    public Boolean intermediateService;
    public String cartId;
    public Boolean modified;
    public Boolean original;
    public String currencyText;
    public LineNatureIndicator2 lineNatureIndicator;
    public Operation operation;
    /**
     * The default-argument constructor offers no default for this field, and hashCode calls its
     * hashCode without a null check, so every instance needs a non-null status.
     */
    public CartStatus cartStatus;
    public Integer refNumber;
    /**
     * Derived from the other fields: recalculatePrices replaces this object whenever vatRate is
     * non-null. hashCode and isVatExemptionValid dereference it directly, so it must not be null.
     */
    public Prices productPrices;
    public BigDecimal totalQuantity;
    /**
     * When true, isUnitOfMeasureValid requires a unit of measure; the default-argument constructor
     * sets it to true.
     */
    public boolean lineExpressionIndicator;
    public TransportData productTransport;
    /**
     * For KAUI VAT rates these two amounts replace price. recalculatePrices uses the tax base as
     * net unit price and the remuneration as gross unit price, and isPriceValid requires both to
     * be non-null.
     */
    public BigDecimal kauiTaxBase;
    public BigDecimal kauiRemuneration;
    /**
     * Read through isStornoItem; the default-argument constructor sets it to false.
     */
    public final boolean stornoItemWithNegatedPrice;

    // Bits of i and i2 mark the arguments that keep this instance's current value.
    public static ProductUiModel copy$default(ProductUiModel productUiModel, String str, String str2, String str3, RegistryType registryType, String str4, String str5, BigDecimal bigDecimal, Pair ordinalPair, String str6, ProductUnitType productUnitType, BigDecimal bigDecimal2, VatRateType vatRateType, String str7, Pair ordinalPair2, BigDecimal bigDecimal3, Pair ordinalPair3, Pair ordinalPair4, Boolean bool, String str8, Long l, BigDecimal bigDecimal4, Boolean bool2, String str9, Boolean bool3, Boolean bool4, String str10, LineNatureIndicator2 lineNatureIndicator2, Operation operation, CartStatus cartStatus, Integer num, Prices prices, BigDecimal bigDecimal5, boolean z, TransportData transportData, BigDecimal bigDecimal6, BigDecimal bigDecimal7, boolean z2, int i, int i2, Object obj) {
        // Bits 0 to 31 of i cover the first 32 arguments in declaration order, and bits 0 to 4 of
        // i2 cover the last five. Example: i = ~1024 (every bit but bit 10) with i2 = 31 keeps
        // every field except price, which comes from bigDecimal2. The result is built by
        // copyWithValues, so recalculatePrices runs again and the cart id is kept unless it was
        // null.
        return productUiModel.copyWithValues((i & 1) != 0 ? productUiModel.productId : str, (i & 2) != 0 ? productUiModel.productName : str2, (i & 4) != 0 ? productUiModel.productCode : str3, (i & 8) != 0 ? productUiModel.registryType : registryType, (i & 16) != 0 ? productUiModel.registryNumber : str4, (i & 32) != 0 ? productUiModel.note : str5, (i & 64) != 0 ? productUiModel.quantity : bigDecimal, (i & 128) != 0 ? productUiModel.unitOfMeasure : ordinalPair, (i & 256) != 0 ? productUiModel.unitOfMeasureOwn : str6, (i & 512) != 0 ? productUiModel.priceType : productUnitType, (i & 1024) != 0 ? productUiModel.price : bigDecimal2, (i & 2048) != 0 ? productUiModel.vatRate : vatRateType, (i & 4096) != 0 ? productUiModel.vatExemptionReason : str7, (i & 8192) != 0 ? productUiModel.discountType : ordinalPair2, (i & 16384) != 0 ? productUiModel.discountAmount : bigDecimal3, (i & 32768) != 0 ? productUiModel.discountSumType : ordinalPair3, (65536 & i) != 0 ? productUiModel.currency : ordinalPair4, (131072 & i) != 0 ? productUiModel.advanceIndicator : bool, (262144 & i) != 0 ? productUiModel.advanceOriginalInvoice : str8, (524288 & i) != 0 ? productUiModel.advancePaymentDate : l, (1048576 & i) != 0 ? productUiModel.advanceExchangeRate : bigDecimal4, (2097152 & i) != 0 ? productUiModel.intermediateService : bool2, (4194304 & i) != 0 ? productUiModel.cartId : str9, (8388608 & i) != 0 ? productUiModel.modified : bool3, (16777216 & i) != 0 ? productUiModel.original : bool4, (33554432 & i) != 0 ? productUiModel.currencyText : str10, (67108864 & i) != 0 ? productUiModel.lineNatureIndicator : lineNatureIndicator2, (134217728 & i) != 0 ? productUiModel.operation : operation, (268435456 & i) != 0 ? productUiModel.cartStatus : cartStatus, (536870912 & i) != 0 ? productUiModel.refNumber : num, (1073741824 & i) != 0 ? productUiModel.productPrices : prices, (i & Integer.MIN_VALUE) != 0 ? productUiModel.totalQuantity : bigDecimal5, (i2 & 1) != 0 ? productUiModel.lineExpressionIndicator : z, (i2 & 2) != 0 ? productUiModel.productTransport : transportData, (i2 & 4) != 0 ? productUiModel.kauiTaxBase : bigDecimal6, (i2 & 8) != 0 ? productUiModel.kauiRemuneration : bigDecimal7, (i2 & 16) != 0 ? productUiModel.stornoItemWithNegatedPrice : z2);
    }

    @Override
    public String toString() {
        // Prints all 37 fields in declaration order under the prefix ProductUIModel, with the last
        // field labelled isStornoItemWithNegatedPrice; null fields print as null.
        String str = this.productId;
        String str2 = this.productName;
        String str3 = this.productCode;
        RegistryType registryType = this.registryType;
        String str4 = this.registryNumber;
        String str5 = this.note;
        BigDecimal bigDecimal = this.quantity;
        Pair<? extends ItemKind, Integer> ordinalPair = this.unitOfMeasure;
        String str6 = this.unitOfMeasureOwn;
        ProductUnitType productUnitType = this.priceType;
        BigDecimal bigDecimal2 = this.price;
        VatRateType vatRateType = this.vatRate;
        String str7 = this.vatExemptionReason;
        Pair<? extends ItemKind, Integer> ordinalPair2 = this.discountType;
        BigDecimal bigDecimal3 = this.discountAmount;
        Pair<? extends ItemKind, Integer> ordinalPair3 = this.discountSumType;
        Pair<? extends ItemKind, Integer> ordinalPair4 = this.currency;
        Boolean bool = this.advanceIndicator;
        String str8 = this.advanceOriginalInvoice;
        Long l = this.advancePaymentDate;
        BigDecimal bigDecimal4 = this.advanceExchangeRate;
        Boolean bool2 = this.intermediateService;
        String str9 = this.cartId;
        Boolean bool3 = this.modified;
        Boolean bool4 = this.original;
        String str10 = this.currencyText;
        return "ProductUIModel(productId=" + str + ", productName=" + str2 + ", productCode=" + str3 + ", registryType=" + registryType + ", registryNumber=" + str4 + ", note=" + str5 + ", quantity=" + bigDecimal + ", unitOfMeasure=" + ordinalPair + ", unitOfMeasureOwn=" + str6 + ", priceType=" + productUnitType + ", price=" + bigDecimal2 + ", vatRate=" + vatRateType + ", vatExemptionReason=" + str7 + ", discountType=" + ordinalPair2 + ", discountAmount=" + bigDecimal3 + ", discountSumType=" + ordinalPair3 + ", currency=" + ordinalPair4 + ", advanceIndicator=" + bool + ", advanceOriginalInvoice=" + str8 + ", advancePaymentDate=" + l + ", advanceExchangeRate=" + bigDecimal4 + ", intermediateService=" + bool2 + ", cartId=" + str9 + ", modified=" + bool3 + ", original=" + bool4 + ", currencyText=" + str10 + ", lineNatureIndicator=" + this.lineNatureIndicator + ", operation=" + this.operation + ", cartStatus=" + this.cartStatus + ", refNumber=" + this.refNumber + ", productPrices=" + this.productPrices + ", totalQuantity=" + this.totalQuantity + ", lineExpressionIndicator=" + this.lineExpressionIndicator + ", productTransport=" + this.productTransport + ", kauiTaxBase=" + this.kauiTaxBase + ", kauiRemuneration=" + this.kauiRemuneration + ", isStornoItemWithNegatedPrice=" + this.stornoItemWithNegatedPrice + ")";
    }

    @Override
    public int hashCode() {
        // Folds every field in declaration order as h = h * 31 + fieldHash, counting null as 0. It
        // matches equals field for field. BigDecimal hashes depend on scale, as BigDecimal.equals
        // does, so a price of 1.0 and one of 1.00 give different hashes.
        int hashCode;
        int hashCode2 = (((this.productId == null ? 0 : this.productId.hashCode()) * 31) + (this.productName == null ? 0 : this.productName.hashCode())) * 31;
        String str = this.productCode;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        RegistryType registryType = this.registryType;
        int hashCode4 = (hashCode3 + (registryType == null ? 0 : registryType.hashCode())) * 31;
        String str2 = this.registryNumber;
        int hashCode5 = (((((hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31) + (this.note == null ? 0 : this.note.hashCode())) * 31) + (this.quantity == null ? 0 : this.quantity.hashCode())) * 31;
        Pair<? extends ItemKind, Integer> ordinalPair = this.unitOfMeasure;
        int hashCode6 = (hashCode5 + (ordinalPair == null ? 0 : ordinalPair.hashCode())) * 31;
        String str3 = this.unitOfMeasureOwn;
        int hashCode7 = (((hashCode6 + (str3 == null ? 0 : str3.hashCode())) * 31) + (this.priceType == null ? 0 : this.priceType.hashCode())) * 31;
        BigDecimal bigDecimal = this.price;
        int hashCode8 = (hashCode7 + (bigDecimal == null ? 0 : bigDecimal.hashCode())) * 31;
        VatRateType vatRateType = this.vatRate;
        int hashCode9 = (hashCode8 + (vatRateType == null ? 0 : vatRateType.hashCode())) * 31;
        String str4 = this.vatExemptionReason;
        int hashCode10 = (((hashCode9 + (str4 == null ? 0 : str4.hashCode())) * 31) + (this.discountType == null ? 0 : this.discountType.hashCode())) * 31;
        BigDecimal bigDecimal2 = this.discountAmount;
        int hashCode11 = (((hashCode10 + (bigDecimal2 == null ? 0 : bigDecimal2.hashCode())) * 31) + (this.discountSumType == null ? 0 : this.discountSumType.hashCode())) * 31;
        Pair<? extends ItemKind, Integer> ordinalPair2 = this.currency;
        int hashCode12 = (hashCode11 + (ordinalPair2 == null ? 0 : ordinalPair2.hashCode())) * 31;
        Boolean bool = this.advanceIndicator;
        int hashCode13 = (hashCode12 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str5 = this.advanceOriginalInvoice;
        int hashCode14 = (hashCode13 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Long l = this.advancePaymentDate;
        int hashCode15 = (hashCode14 + (l == null ? 0 : l.hashCode())) * 31;
        BigDecimal bigDecimal3 = this.advanceExchangeRate;
        int hashCode16 = (hashCode15 + (bigDecimal3 == null ? 0 : bigDecimal3.hashCode())) * 31;
        Boolean bool2 = this.intermediateService;
        int hashCode17 = (hashCode16 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str6 = this.cartId;
        int hashCode18 = (hashCode17 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Boolean bool3 = this.modified;
        int hashCode19 = (hashCode18 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Boolean bool4 = this.original;
        int hashCode20 = (hashCode19 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        String str7 = this.currencyText;
        int hashCode21 = (hashCode20 + (str7 == null ? 0 : str7.hashCode())) * 31;
        LineNatureIndicator2 lineNatureIndicator2 = this.lineNatureIndicator;
        int hashCode22 = (hashCode21 + (lineNatureIndicator2 == null ? 0 : lineNatureIndicator2.hashCode())) * 31;
        Operation operation = this.operation;
        // cartStatus here and productPrices below are hashed without a null check, so a null in
        // either makes hashCode throw NullPointerException.
        int hashCode23 = (((hashCode22 + (operation == null ? 0 : operation.hashCode())) * 31) + this.cartStatus.hashCode()) * 31;
        Integer num = this.refNumber;
        int hashCode24 = (((((hashCode23 + (num == null ? 0 : num.hashCode())) * 31) + this.productPrices.hashCode()) * 31) + (this.totalQuantity == null ? 0 : this.totalQuantity.hashCode())) * 31;
        boolean z = this.lineExpressionIndicator;
        // Primitive booleans contribute 1 or 0 rather than the 1231 or 1237 of Boolean.hashCode.
        int i = z ? 1 : 0;
        int i2 = (hashCode24 + i) * 31;
        TransportData transportData = this.productTransport;
        int hashCode25 = (((i2 + (transportData == null ? 0 : transportData.hashCode())) * 31) + (this.kauiTaxBase == null ? 0 : this.kauiTaxBase.hashCode())) * 31;
        BigDecimal bigDecimal4 = this.kauiRemuneration;
        if (bigDecimal4 != null) {
            hashCode = bigDecimal4.hashCode();
        } else {
            hashCode = 0;
        }
        int i3 = (hashCode25 + hashCode) * 31;
        boolean z2 = this.stornoItemWithNegatedPrice;
        return i3 + (z2 ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(other instanceof ProductUiModel)) {
            return false;
        }
        ProductUiModel productUiModel = (ProductUiModel) other;
        // Compares the same 37 fields hashCode reads. BigDecimal fields go through Objects.equals
        // and so through BigDecimal.equals, which also compares scale: quantities 2 and 2.00 make
        // two otherwise equal lines unequal. registryType, priceType, vatRate, lineNatureIndicator
        // and operation are compared by reference with ==.
        return Objects.equals(this.productId, productUiModel.productId) && Objects.equals(this.productName, productUiModel.productName) && Objects.equals(this.productCode, productUiModel.productCode) && this.registryType == productUiModel.registryType && Objects.equals(this.registryNumber, productUiModel.registryNumber) && Objects.equals(this.note, productUiModel.note) && Objects.equals(this.quantity, productUiModel.quantity) && Objects.equals(this.unitOfMeasure, productUiModel.unitOfMeasure) && Objects.equals(this.unitOfMeasureOwn, productUiModel.unitOfMeasureOwn) && this.priceType == productUiModel.priceType && Objects.equals(this.price, productUiModel.price) && this.vatRate == productUiModel.vatRate && Objects.equals(this.vatExemptionReason, productUiModel.vatExemptionReason) && Objects.equals(this.discountType, productUiModel.discountType) && Objects.equals(this.discountAmount, productUiModel.discountAmount) && Objects.equals(this.discountSumType, productUiModel.discountSumType) && Objects.equals(this.currency, productUiModel.currency) && Objects.equals(this.advanceIndicator, productUiModel.advanceIndicator) && Objects.equals(this.advanceOriginalInvoice, productUiModel.advanceOriginalInvoice) && Objects.equals(this.advancePaymentDate, productUiModel.advancePaymentDate) && Objects.equals(this.advanceExchangeRate, productUiModel.advanceExchangeRate) && Objects.equals(this.intermediateService, productUiModel.intermediateService) && Objects.equals(this.cartId, productUiModel.cartId) && Objects.equals(this.modified, productUiModel.modified) && Objects.equals(this.original, productUiModel.original) && Objects.equals(this.currencyText, productUiModel.currencyText) && this.lineNatureIndicator == productUiModel.lineNatureIndicator && this.operation == productUiModel.operation && Objects.equals(this.cartStatus, productUiModel.cartStatus) && Objects.equals(this.refNumber, productUiModel.refNumber) && Objects.equals(this.productPrices, productUiModel.productPrices) && Objects.equals(this.totalQuantity, productUiModel.totalQuantity) && this.lineExpressionIndicator == productUiModel.lineExpressionIndicator && Objects.equals(this.productTransport, productUiModel.productTransport) && Objects.equals(this.kauiTaxBase, productUiModel.kauiTaxBase) && Objects.equals(this.kauiRemuneration, productUiModel.kauiRemuneration) && this.stornoItemWithNegatedPrice == productUiModel.stornoItemWithNegatedPrice;
    }

    /**
     * Fields are assigned in parameter order before any derived work, because the cart-id check
     * and recalculatePrices both read fields set here. The passed productPrices is kept only when
     * vatRate is null; otherwise recalculatePrices discards it.
     */
    public ProductUiModel(String productId, String productName, String productCode, RegistryType registryType, String registryNumber, String note, BigDecimal quantity, Pair<? extends ItemKind, Integer> unitOfMeasure, String unitOfMeasureOwn, ProductUnitType priceType, BigDecimal price, VatRateType vatRate, String vatExemptionReason, Pair<? extends ItemKind, Integer> discountType, BigDecimal discountAmount, Pair<? extends ItemKind, Integer> discountSumType, Pair<? extends ItemKind, Integer> currency, Boolean advanceIndicator, String advanceOriginalInvoice, Long advancePaymentDate, BigDecimal advanceExchangeRate, Boolean intermediateService, String cartId, Boolean modified, Boolean original, String currencyText, LineNatureIndicator2 lineNatureIndicator, Operation operation, CartStatus cartStatus, Integer refNumber, Prices productPrices, BigDecimal totalQuantity, boolean lineExpressionIndicator, TransportData productTransport, BigDecimal kauiTaxBase, BigDecimal kauiRemuneration, boolean isStornoItemWithNegatedPrice) {
        super();
        this.productId = productId;
        this.productName = productName;
        this.productCode = productCode;
        this.registryType = registryType;
        this.registryNumber = registryNumber;
        this.note = note;
        this.quantity = quantity;
        this.unitOfMeasure = unitOfMeasure;
        this.unitOfMeasureOwn = unitOfMeasureOwn;
        this.priceType = priceType;
        this.price = price;
        this.vatRate = vatRate;
        this.vatExemptionReason = vatExemptionReason;
        this.discountType = discountType;
        this.discountAmount = discountAmount;
        this.discountSumType = discountSumType;
        this.currency = currency;
        this.advanceIndicator = advanceIndicator;
        this.advanceOriginalInvoice = advanceOriginalInvoice;
        this.advancePaymentDate = advancePaymentDate;
        this.advanceExchangeRate = advanceExchangeRate;
        this.intermediateService = intermediateService;
        this.cartId = cartId;
        this.modified = modified;
        this.original = original;
        this.currencyText = currencyText;
        this.lineNatureIndicator = lineNatureIndicator;
        this.operation = operation;
        this.cartStatus = cartStatus;
        this.refNumber = refNumber;
        this.productPrices = productPrices;
        this.totalQuantity = totalQuantity;
        this.lineExpressionIndicator = lineExpressionIndicator;
        this.productTransport = productTransport;
        this.kauiTaxBase = kauiTaxBase;
        this.kauiRemuneration = kauiRemuneration;
        this.stornoItemWithNegatedPrice = isStornoItemWithNegatedPrice;
        // A new cart line gets a fresh id.
        if (cartId == null) {
            // Only a null id is replaced. Copies made through copyWithValues pass the source id
            // along, so they keep it.
            setCartId(java.util.UUID.randomUUID().toString());
        }
        // Runs last so it sees every stored input. With a null vatRate it rebuilds nothing, and
        // productPrices stays as passed.
        recalculatePrices();
    }

    // Bits of i and i2 mark the arguments that take their default value.
    public ProductUiModel(String str, String str2, String str3, RegistryType registryType, String str4, String str5, BigDecimal bigDecimal, Pair ordinalPair, String str6, ProductUnitType productUnitType, BigDecimal bigDecimal2, VatRateType vatRateType, String str7, Pair ordinalPair2, BigDecimal bigDecimal3, Pair ordinalPair3, Pair ordinalPair4, Boolean bool, String str8, Long l, BigDecimal bigDecimal4, Boolean bool2, String str9, Boolean bool3, Boolean bool4, String str10, LineNatureIndicator2 lineNatureIndicator2, Operation operation, CartStatus cartStatus, Integer num, Prices prices, BigDecimal bigDecimal5, boolean z, TransportData transportData, BigDecimal bigDecimal6, BigDecimal bigDecimal7, boolean z2, int i, int i2, EmptyMarker3 emptyMarker3) {
        // A set bit gives null for most arguments, with three exceptions: productPrices becomes a
        // new Prices built from BigDecimalUtils.getZero(), lineExpressionIndicator becomes true
        // and stornoItemWithNegatedPrice becomes false. cartStatus is always taken from its
        // argument, whatever bit 28 of i holds. Example: i = 0 and i2 = 1 pass every argument
        // through except lineExpressionIndicator, which becomes true.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : registryType, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : str5, (i & 64) != 0 ? null : bigDecimal, (i & 128) != 0 ? null : ordinalPair, (i & 256) != 0 ? null : str6, (i & 512) != 0 ? null : productUnitType, (i & 1024) != 0 ? null : bigDecimal2, (i & 2048) != 0 ? null : vatRateType, (i & 4096) != 0 ? null : str7, (i & 8192) != 0 ? null : ordinalPair2, (i & 16384) != 0 ? null : bigDecimal3, (i & 32768) != 0 ? null : ordinalPair3, (i & 65536) != 0 ? null : ordinalPair4, (i & 131072) != 0 ? null : bool, (i & 262144) != 0 ? null : str8, (i & 524288) != 0 ? null : l, (i & 1048576) != 0 ? null : bigDecimal4, (i & 2097152) != 0 ? null : bool2, (i & 4194304) != 0 ? null : str9, (i & 8388608) != 0 ? null : bool3, (i & 16777216) != 0 ? null : bool4, (i & 33554432) != 0 ? null : str10, (i & 67108864) != 0 ? null : lineNatureIndicator2, (i & 134217728) != 0 ? null : operation, cartStatus, (i & 536870912) != 0 ? null : num, (i & 1073741824) != 0 ? new Prices(BigDecimalUtils.getZero(), null, null, null, null, null, null, null, null, null, null, null, 4094, null) : prices, (i & Integer.MIN_VALUE) != 0 ? null : bigDecimal5, (i2 & 1) != 0 ? true : z, (i2 & 2) != 0 ? null : transportData, (i2 & 4) != 0 ? null : bigDecimal6, (i2 & 8) != 0 ? null : bigDecimal7, (i2 & 16) != 0 ? false : z2);
    }

    public final ProductUiModel copyWithValues(String productId, String productName, String productCode, RegistryType registryType, String registryNumber, String note, BigDecimal quantity, Pair<? extends ItemKind, Integer> unitOfMeasure, String unitOfMeasureOwn, ProductUnitType priceType, BigDecimal price, VatRateType vatRate, String vatExemptionReason, Pair<? extends ItemKind, Integer> discountType, BigDecimal discountAmount, Pair<? extends ItemKind, Integer> discountSumType, Pair<? extends ItemKind, Integer> currency, Boolean advanceIndicator, String advanceOriginalInvoice, Long advancePaymentDate, BigDecimal advanceExchangeRate, Boolean intermediateService, String cartId, Boolean modified, Boolean original, String currencyText, LineNatureIndicator2 lineNatureIndicator, Operation operation, CartStatus cartStatus, Integer refNumber, Prices productPrices, BigDecimal totalQuantity, boolean lineExpressionIndicator, TransportData productTransport, BigDecimal kauiTaxBase, BigDecimal kauiRemuneration, boolean isStornoItemWithNegatedPrice) {
        // Builds a fresh instance through the full constructor, so this instance is left
        // untouched, recalculatePrices reruns and the given cartId is kept unless it is null.
        // Object fields are shared by reference with the arguments. When vatRate is null that
        // includes productPrices, so a copy and its source then share one mutable Prices.
        return new ProductUiModel(productId, productName, productCode, registryType, registryNumber, note, quantity, unitOfMeasure, unitOfMeasureOwn, priceType, price, vatRate, vatExemptionReason, discountType, discountAmount, discountSumType, currency, advanceIndicator, advanceOriginalInvoice, advancePaymentDate, advanceExchangeRate, intermediateService, cartId, modified, original, currencyText, lineNatureIndicator, operation, cartStatus, refNumber, productPrices, totalQuantity, lineExpressionIndicator, productTransport, kauiTaxBase, kauiRemuneration, isStornoItemWithNegatedPrice);
    }

    public final boolean isStornoItem() {
        return this.stornoItemWithNegatedPrice;
    }

    public final String getCartId() {
        return this.cartId;
    }

    public final void setCartId(String str) {
        this.cartId = str;
    }

    public final Boolean getModified() {
        return this.modified;
    }

    public final String getCurrencyText() {
        return this.currencyText;
    }

    public final void setCurrencyText(String str) {
        this.currencyText = str;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String str) {
        this.productId = str;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final void setProductName(String str) {
        this.productName = str;
    }

    public final String getProductCode() {
        return this.productCode;
    }

    public final RegistryType getRegistryType() {
        return this.registryType;
    }

    public final String getRegistryNumber() {
        return this.registryNumber;
    }

    public final BigDecimal getQuantity() {
        return this.quantity;
    }

    /**
     * Like every setter here, this only assigns: productPrices keeps the old quantity until
     * recalculatePrices is called.
     */
    public final void setQuantity(BigDecimal bigDecimal) {
        this.quantity = bigDecimal;
    }

    @SuppressWarnings("unchecked")
    public final Pair<ItemKind, Integer> getUnitOfMeasure() {
        // The unchecked cast only widens the static type from the wildcard; no element is
        // converted or checked.
        return (Pair<ItemKind, Integer>) this.unitOfMeasure;
    }

    public final boolean hasUnitOfMeasure() {
        Pair<? extends ItemKind, Integer> ordinalPair = this.unitOfMeasure;
        // Casts the first element straight to UnitOfMeasureType, so a pair holding any other
        // ItemKind throws ClassCastException here. A null pair, a null first element and
        // UnitOfMeasureType.NONE all mean no unit.
        UnitOfMeasureType unitOfMeasureType = (UnitOfMeasureType) (ordinalPair == null ? null : (ItemKind) ordinalPair.getFirst());
        return unitOfMeasureType != null && unitOfMeasureType != UnitOfMeasureType.NONE;
    }

    public final void setUnitOfMeasure(Pair<? extends ItemKind, Integer> ordinalPair) {
        this.unitOfMeasure = ordinalPair;
    }

    public final String getUnitOfMeasureOwn() {
        return this.unitOfMeasureOwn;
    }

    public final void setUnitOfMeasureOwn(String str) {
        this.unitOfMeasureOwn = str;
    }

    public final ProductUnitType getPriceType() {
        return this.priceType;
    }

    public final BigDecimal getPrice() {
        return this.price;
    }

    /**
     * Only assigns; the net or gross unit price in productPrices changes only after
     * recalculatePrices.
     */
    public final void setPrice(BigDecimal bigDecimal) {
        this.price = bigDecimal;
    }

    public final VatRateType getVatRate() {
        return this.vatRate;
    }

    /**
     * Only assigns. isVatExemptionValid reads the rate stored in productPrices, so it keeps seeing
     * the old rate until recalculatePrices runs.
     */
    public final void setVatRate(VatRateType vatRateType) {
        this.vatRate = vatRateType;
    }

    public final String getVatExemptionReason() {
        return this.vatExemptionReason;
    }

    @SuppressWarnings("unchecked")
    public final Pair<ItemKind, Integer> getDiscountType() {
        return (Pair<ItemKind, Integer>) this.discountType;
    }

    /**
     * Like the amount and sum-type setters, this leaves the discount in productPrices unchanged
     * until recalculatePrices runs.
     */
    public final void setDiscountType(Pair<? extends ItemKind, Integer> ordinalPair) {
        this.discountType = ordinalPair;
    }

    public final BigDecimal getDiscountAmount() {
        return this.discountAmount;
    }

    public final void setDiscountAmount(BigDecimal bigDecimal) {
        this.discountAmount = bigDecimal;
    }

    @SuppressWarnings("unchecked")
    public final Pair<ItemKind, Integer> getDiscountSumType() {
        return (Pair<ItemKind, Integer>) this.discountSumType;
    }

    public final void setDiscountSumType(Pair<? extends ItemKind, Integer> ordinalPair) {
        this.discountSumType = ordinalPair;
    }

    @SuppressWarnings("unchecked")
    public final Pair<ItemKind, Integer> getCurrency() {
        return (Pair<ItemKind, Integer>) this.currency;
    }

    public final void setCurrency(Pair<? extends ItemKind, Integer> ordinalPair) {
        this.currency = ordinalPair;
    }

    public final Boolean getAdvanceIndicator() {
        return this.advanceIndicator;
    }

    public final void setAdvanceIndicator(Boolean bool) {
        this.advanceIndicator = bool;
    }

    public final String getAdvanceOriginalInvoice() {
        return this.advanceOriginalInvoice;
    }

    public final void setAdvanceOriginalInvoice(String str) {
        this.advanceOriginalInvoice = str;
    }

    public final Long getAdvancePaymentDate() {
        return this.advancePaymentDate;
    }

    public final void setAdvancePaymentDate(Long l) {
        this.advancePaymentDate = l;
    }

    public final BigDecimal getAdvanceExchangeRate() {
        return this.advanceExchangeRate;
    }

    public final void setAdvanceExchangeRate(BigDecimal bigDecimal) {
        this.advanceExchangeRate = bigDecimal;
    }

    public final Boolean getIntermediateService() {
        return this.intermediateService;
    }

    public final LineNatureIndicator2 getLineNatureIndicator() {
        return this.lineNatureIndicator;
    }

    public final void setOperation(Operation operation) {
        this.operation = operation;
    }

    public final CartStatus getCartStatus() {
        return this.cartStatus;
    }

    public final void setCartStatus(CartStatus cartStatus) {
        this.cartStatus = cartStatus;
    }

    public final Integer getRefNumber() {
        return this.refNumber;
    }

    public final void setRefNumber(Integer num) {
        this.refNumber = num;
    }

    public final Prices getProductPrices() {
        return this.productPrices;
    }

    /**
     * Used by recalculatePrices; a value set here directly is replaced the next time
     * recalculatePrices runs with a non-null vatRate.
     */
    public final void setProductPrices(Prices prices) {
        this.productPrices = prices;
    }

    public final BigDecimal getTotalQuantity() {
        return this.totalQuantity;
    }

    public final void setTotalQuantity(BigDecimal bigDecimal) {
        this.totalQuantity = bigDecimal;
    }

    public final boolean isLineExpressionIndicator() {
        return this.lineExpressionIndicator;
    }

    public final void setLineExpressionIndicator(boolean z) {
        this.lineExpressionIndicator = z;
    }

    public final TransportData getProductTransport() {
        return this.productTransport;
    }

    public final BigDecimal getKauiTaxBase() {
        return this.kauiTaxBase;
    }

    public final void setKauiTaxBase(BigDecimal bigDecimal) {
        this.kauiTaxBase = bigDecimal;
    }

    public final BigDecimal getKauiRemuneration() {
        return this.kauiRemuneration;
    }

    public final void setKauiRemuneration(BigDecimal bigDecimal) {
        this.kauiRemuneration = bigDecimal;
    }

    // Rebuilds the price breakdown from the VAT rate, quantity, price and discount.
    public final void recalculatePrices() {
        VatRateType vatRate = this.vatRate;
        // A null vatRate leaves productPrices entirely untouched, including any discount it
        // already carries.
        if (vatRate != null) {
            // A new Prices is created on every run, so a discount attached by an earlier run
            // disappears once the discount amount becomes null.
            setProductPrices(new Prices(VatRateMapper.toRate(vatRate), null, null, null, null, null, null, null, null, null, null, null, 4094, null));
            getProductPrices().setVatRateType(vatRate);
            getProductPrices().setQuantity(getQuantity());
            if (VatRateTypeKt.isKAUI(vatRate)) {
                // KAUI lines take their unit prices from the KAUI amounts and ignore price and
                // priceType entirely.
                getProductPrices().setNetUnitPrice(getKauiTaxBase());
                getProductPrices().setGrossUnitPrice(getKauiRemuneration());
            } else {
                // Other rates feed price into the gross or net unit price according to priceType;
                // a null price sets neither.
                applyPrice(getProductPrices(), getPrice(), getPriceType());
            }
            // The breakdown is recalculated once from quantity and unit prices before any discount
            // is attached and once more afterwards. With no discount amount the second pass runs
            // on unchanged inputs.
            getProductPrices().recalculate();
            BigDecimal amount = getDiscountAmount();
            // A null amount attaches nothing. PERCENT attaches a percent discount. SUM attaches a
            // gross-sum discount only for GROSS and a net-sum one otherwise. A missing or other
            // type attaches nothing. Example: amount 10, type SUM and a null sum type give
            // NetSumDiscount(10).
            if (amount != null) {
                Pair<ItemKind, Integer> discountTypePair = getDiscountType();
                ItemKind kind = discountTypePair == null ? null : discountTypePair.getFirst();
                ProductDiscountType type = kind instanceof ProductDiscountType ? (ProductDiscountType) kind : null;
                if (type == ProductDiscountType.PERCENT) {
                    getProductPrices().setDiscountType(new DiscountChange.PercentDiscount(amount));
                } else if (type == ProductDiscountType.SUM) {
                    Pair<ItemKind, Integer> sumTypePair = getDiscountSumType();
                    ItemKind sumKind = sumTypePair == null ? null : sumTypePair.getFirst();
                    ProductDiscountSumType sumType = sumKind instanceof ProductDiscountSumType ? (ProductDiscountSumType) sumKind : null;
                    if (sumType == ProductDiscountSumType.GROSS) {
                        getProductPrices().setDiscountType(new DiscountChange.GrossSumDiscount(amount));
                    } else {
                        getProductPrices().setDiscountType(new DiscountChange.NetSumDiscount(amount));
                    }
                }
            }
            getProductPrices().recalculate();
        }
    }

    /**
     * Writes price into the given Prices as gross unit price only for GROSS_UNIT; every other
     * priceType, null included, makes it the net unit price. Reads and changes no field of this
     * instance.
     */
    public final void applyPrice(Prices prices, BigDecimal price, ProductUnitType priceType) {
        if (price != null) {
            if (priceType == ProductUnitType.GROSS_UNIT) {
                prices.setGrossUnitPrice(price);
            } else {
                prices.setNetUnitPrice(price);
            }
        }
    }

    /**
     * compareTo ignores scale, so an amount that differs from BigDecimalUtils.getZero() only in
     * trailing zeros also counts as no discount, unlike with equals.
     */
    public final boolean hasDiscount() {
        BigDecimal amount = this.discountAmount;
        // Both a null amount and an amount equal to BigDecimalUtils.getZero() count as no discount.
        return amount == null ? false : amount.compareTo(BigDecimalUtils.getZero()) != 0;
    }

    public final boolean isAdvanceExchangeRateMissing() {
        return advanceExchangeRate == null;
    }

    public final boolean isAdvanceOriginalInvoiceMissing() {
        String invoice = this.advanceOriginalInvoice;
        // Null, empty and whitespace-only invoice numbers all count as missing.
        return invoice == null || kotlin.text.StringsKt.isBlank(invoice);
    }

    public final boolean isAdvancePaymentDateMissing() {
        return advancePaymentDate == null;
    }

    // The payment date must fall after the earliest allowed date and before now.
    public final boolean isAdvancePaymentDateValid() {
        Long paymentDate = this.advancePaymentDate;
        if (paymentDate == null) {
            return false;
        }
        // The lower bound comes from the shared BudapestDates instance and the upper bound from
        // DateUtils2.calendarFor, both in epoch milliseconds.
        long earliest = BudapestDates.instance.getEpochMillis();
        long now = DateUtils2.calendarFor(null, 1, null).getTimeInMillis();
        Calendar calendar = Calendar.getInstance();
        Long date = getAdvancePaymentDate();
        calendar.setTimeInMillis(date);
        long time = calendar.getTimeInMillis();
        // Both bounds are exclusive: a date exactly equal to either bound is invalid.
        return earliest < time && now > time;
    }

    public final boolean isAdvanceValid() {
        // Valid when invoice, date and rate are all missing, or when the date and the rate are
        // both valid; the filled case does not look at the original invoice. Example: an invoice
        // number with no date or rate is neither empty nor filled, so it fails.
        return isAdvanceEmpty() || isAdvanceFilled();
    }

    public final boolean isQuantityValid() {
        // Accepts any non-null quantity, zero and negative included, and then applies the
        // unit-of-measure rule.
        return quantity != null && isUnitOfMeasureValid();
    }

    public final boolean isDiscountValid() {
        Pair<? extends ItemKind, Integer> discountTypePair = this.discountType;
        ItemKind kind = discountTypePair == null ? null : discountTypePair.getFirst();
        ProductDiscountType type = kind instanceof ProductDiscountType ? (ProductDiscountType) kind : null;
        // Without a discount type the amount is not checked at all.
        if (type == null) {
            return true;
        }
        switch (type) {
            case PERCENT:
                // A null amount reaches the validator as is.
                return PercentValidator.INSTANCE.isValid(getDiscountAmount());
            case SUM: {
                BigDecimal price = getPrice();
                BigDecimal amount = getDiscountAmount();
                // Null price or amount is replaced by BigDecimalUtils.getZero() before the sum is
                // checked against the price. The price field is used even on KAUI lines.
                return SumDiscountValidator.INSTANCE.isValid(price == null ? BigDecimalUtils.getZero() : price, amount == null ? BigDecimalUtils.getZero() : amount);
            }
            default:
                // Reached only for a ProductDiscountType constant other than PERCENT and SUM.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final boolean isAdvanceExchangeRateValid() {
        BigDecimal rate = this.advanceExchangeRate;
        if (rate == null) {
            return false;
        }
        // The rate must be strictly above both zero and BigDecimalUtils.getFallbackZero(). A rate
        // equal to either bound is rejected.
        return rate.compareTo(BigDecimalUtils.getZero()) > 0 && rate.compareTo(BigDecimalUtils.getFallbackZero()) > 0;
    }

    public final boolean hasKauiValues() {
        return kauiTaxBase != null && kauiRemuneration != null;
    }

    public final boolean isAdvanceEmpty() {
        // A blank invoice counts as missing, so a line whose only advance field is a blank invoice
        // number is still empty.
        return isAdvanceOriginalInvoiceMissing() && isAdvancePaymentDateMissing() && isAdvanceExchangeRateMissing();
    }

    // Only KBAUK lines need a means of transport with complete data.
    public final boolean isTransportValid() {
        if (this.vatRate != VatRateType.KBAUK) {
            return true;
        }
        TransportData data = productTransport;
        TransportType transportType = data == null ? null : data.getTransportType();
        TransportData data1 = productTransport;
        // Needs a first-entry-into-service value, a transport type and the type-specific fields.
        // The null check on the type comes before isTransportDataComplete, whose switch would
        // throw NullPointerException on null.
        return (data1 != null ? data1.getFirstEntryIntoService() : null) != null && transportType != null && isTransportDataComplete(transportType);
    }

    public final boolean isAdvanceFilled() {
        return isAdvancePaymentDateValid() && isAdvanceExchangeRateValid();
    }

    public final boolean hasPrice() {
        return price != null;
    }

    public final boolean isPriceValid() {
        // KAUI rates need both KAUI amounts and ignore price; every other rate needs a non-null
        // price of any value.
        return VatRateTypeKt.isKAUI(vatRate) ? hasKauiValues() : hasPrice();
    }

    public final boolean isTransportDataComplete(TransportType type) {
        TransportData data = productTransport;
        // Vehicles need engine capacity, engine power and kilometres; vessels need length and
        // sailed hours; aircraft need takeoff weight and operation hours. A null productTransport
        // makes every case false.
        switch (type) {
            case VEHICLE: {
                VehicleType vehicle = data == null ? null : data.getVehicle();
                return vehicle != null && vehicle.getEngineCapacity() != null && vehicle.getEnginePower() != null && vehicle.getKms() != null;
            }
            case VESSEL: {
                VesselType vessel = data == null ? null : data.getVessel();
                return vessel != null && vessel.getLength() != null && vessel.getSailedHours() != null;
            }
            case AIRCRAFT: {
                AircraftType aircraft = data == null ? null : data.getAircraft();
                return aircraft != null && aircraft.getTakeoffWeight() != null && aircraft.getOperationHours() != null;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final boolean isUnitOfMeasureValid() {
        // A unit is required when lineExpressionIndicator is true, or when vatRate passes
        // isKahKamKar and advanceIndicator is exactly Boolean.FALSE; a null advanceIndicator does
        // not require it. Example: indicator false, a KahKamKar rate and a null advanceIndicator
        // give true without a unit.
        if (!lineExpressionIndicator && (!VatRateTypeKt.isKahKamKar(vatRate) || !Objects.equals(advanceIndicator, Boolean.FALSE))) {
            return true;
        }
        return hasUnitOfMeasure();
    }

    public final boolean isValid() {
        // Checks run left to right and stop at the first failure. isVatRateValid comes first and
        // rejects a null vatRate, so the later checks that pass vatRate to VatRateTypeKt helpers
        // run only with a rate present.
        return isVatRateValid() && isPriceValid() && isQuantityValid() && isDiscountValid() && isAdvanceValid() && isVatExemptionValid() && isTransportValid();
    }

    public final boolean isVatExemptionValid() {
        // Reads the VAT rate stored in productPrices, not vatRate, so it reflects the rate as of
        // the last recalculatePrices run. An exempt rate needs a reason that
        // StringUtilsKt.isNotNullOrBlank accepts; any other rate passes.
        return VatRateTypeKt.isVatExemption(productPrices.getVatRateType()) ? StringUtilsKt.isNotNullOrBlank(vatExemptionReason) : true;
    }

    // Deprecated VAT rates are accepted only where legacy rates are allowed: in a correction or a
    // storno, whose lines come from an existing invoice.
    public final boolean isVatRateValid() {
        // The answer depends on the shared CreateInvoiceState.INSTANCE invoice mode, so the same
        // line can be valid in one mode and invalid in another.
        boolean legacyAllowed = CreateInvoiceState.INSTANCE.getInvoiceMode().isCorrectionOrStorno();
        if (legacyAllowed) {
            return this.vatRate != null;
        }
        VatRateType vatRate = this.vatRate;
        return vatRate != null && !VatRateTypeKt.isDeprecated(vatRate);
    }

    public final String getDiscountText() {
        // Returns null when there is no amount. PERCENT formats the amount as a percentage; every
        // other case, a missing type included, formats it as an amount with currencyText as its
        // currency label.
        BigDecimal amount = this.discountAmount;
        String text = null;
        if (amount != null) {
            Pair<ItemKind, Integer> discountTypePair = getDiscountType();
            ItemKind kind = discountTypePair == null ? null : discountTypePair.getFirst();
            text = (kind instanceof ProductDiscountType ? (ProductDiscountType) kind : null) == ProductDiscountType.PERCENT
                    ? NumberFormatUtils.formatPercent(amount) : NumberFormatUtils.formatAmount(amount, getCurrencyText(), null, 2, null);
        }
        return text;
    }

    public final int getGrossDiscountLabel() {
        VatRateType vatRate = this.vatRate;
        // Returns an Android string resource id: the KAUI variant for KAUI rates, and the plain
        // gross label otherwise, a null rate included.
        return vatRate != null && VatRateTypeKt.isKAUI(vatRate) ? R.string.lbl_discount_gross_kaui : R.string.lbl_discount_gross;
    }

    public final int getNetDiscountLabel() {
        VatRateType vatRate = this.vatRate;
        // Same choice as the gross label, between the net discount resource ids.
        return vatRate != null && VatRateTypeKt.isKAUI(vatRate) ? R.string.lbl_discount_net_kaui : R.string.lbl_discount_net;
    }

    public final int getDiscountLabel() {
        Pair<? extends ItemKind, Integer> discountTypePair = this.discountType;
        ItemKind kind = discountTypePair == null ? null : discountTypePair.getFirst();
        ProductDiscountType type = kind instanceof ProductDiscountType ? (ProductDiscountType) kind : null;
        // Starts from the generic discount label and switches only for SUM with a NET or GROSS sum
        // type. Example: SUM with a null sum type keeps the generic label, while recalculatePrices
        // treats that case as a net-sum discount.
        int label = R.string.lbl_discount;
        if (type == ProductDiscountType.SUM) {
            Pair<? extends ItemKind, Integer> sumTypePair = this.discountSumType;
            ItemKind sumKind = sumTypePair == null ? null : sumTypePair.getFirst();
            ProductDiscountSumType sumType = sumKind instanceof ProductDiscountSumType ? (ProductDiscountSumType) sumKind : null;
            if (sumType == ProductDiscountSumType.NET) {
                label = getNetDiscountLabel();
            } else if (sumType == ProductDiscountSumType.GROSS) {
                label = getGrossDiscountLabel();
            }
        }
        return label;
    }
}
