/*
 * Backs the product step of invoice creation by combining the shared CreateInvoiceState.instance
 * with ProductRepository and InvoiceService. The constructor copies currency, discount and
 * correction flags from that state into final fields, so later state changes don't reach them.
 * getCurrentState, getInvoiceCategories, hasCurrencySelected and isPrepaymentInvoice read the
 * state afresh on each call. Product search, creation and modification go to the repository. The
 * prepayment check builds its request from the live partner data. The UI observes the LiveData of
 * Resource that these calls return.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nav.gov.hu.icon.network.model.common.Context;
import nav.gov.hu.icon.network.model.common.PaginationParams;
import nav.gov.hu.icon.network.model.osz.create.PrepaymentInvoiceCheck;
import nav.gov.hu.icon.network.model.osz.create.PrepaymentInvoiceCheckRequest;
import nav.gov.hu.icon.network.model.osz.create.response.PrepaymentInvoiceCheckError;
import nav.gov.hu.icon.network.model.osz.create.response.PrepaymentInvoiceCheckErrorType;
import nav.gov.hu.icon.network.model.osz.invoices.response.Invoice;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoiceDiscount;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem;
import nav.gov.hu.icon.network.model.osz.product.ProductResponse;
import nav.gov.hu.icon.network.model.osz.products.create.CreateProductRequest;
import nav.gov.hu.icon.network.model.osz.products.create.Product;
import nav.gov.hu.icon.network.model.osz.products.modify.ModifyProductRequest;
import nav.gov.hu.icon.network.model.osz.products.request.ProductFilterParams;
import nav.gov.hu.icon.network.model.osz.products.request.ProductsRequest;
import nav.gov.hu.icon.network.model.osz.products.response.ProductsResponse;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.SummaryUIModel;

public final class ProductInvoiceViewModel extends BaseViewModel {

    /**
     * Log tag, used when parseErrors catches an exception.
     */
    public static final String TAG = ProductInvoiceViewModel.class.getSimpleName();
    public final ProductRepository productRepository;
    public final InvoiceService invoiceRepository;
    /**
     * True when either the invoice being modified or the current draft carries an invoice
     * discount; fixed at construction.
     */
    public final boolean hasInvoiceDiscount;
    /**
     * True only when the state had a summary with a non-null discount at construction;
     * resetInvoiceDiscount does not change it.
     */
    public final boolean hasSummaryDiscount;
    public final boolean hasValidState;
    /**
     * Currency captured at construction and used by checkPrepaymentInvoice.
     */
    public final nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency invoiceCurrency;
    /**
     * Starts empty and changes only through setSearchQuery; searchProducts takes its query as an
     * argument and neither reads nor writes this field.
     */
    public String searchQuery;

    static {
        new Companion(null);
    }

    @javax.inject.Inject
    public ProductInvoiceViewModel(ProductRepository repository, InvoiceService invoiceService) {
        super();
        Intrinsics.checkNotNullParameter(repository, "productRepository");
        Intrinsics.checkNotNullParameter(invoiceService, "invoiceRepository");
        this.productRepository = repository;
        this.invoiceRepository = invoiceService;
        this.searchQuery = "";
        boolean hasDiscount = false;
        CreateInvoiceState createInvoiceState = CreateInvoiceState.instance;
        // Only null falls back to HUF. A NONE value is stored as it is, although
        // hasCurrencySelected treats NONE as no choice.
        nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency activeStep = createInvoiceState.getActiveStep();
        if (activeStep == null) {
            activeStep = nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency.HUF;
        }
        this.invoiceCurrency = activeStep;
        InvoicesItem modifyInvoicesItem = createInvoiceState.getSourceInvoice();
        Object draftDiscount = null;
        Invoice modifyInvoice = modifyInvoicesItem == null ? null : modifyInvoicesItem.getInvoice();
        InvoiceDiscount invoiceDiscountData = modifyInvoice == null ? null : modifyInvoice.getInvoiceDiscount();


        // The source invoice is checked first, and the draft only when the source has no discount;
        // a discount on either sets the flag.
        if (invoiceDiscountData != null) {
            hasDiscount = true;
        } else {
            nav.gov.hu.icon.network.model.osz.create.Invoice invoiceDiscountDraft = createInvoiceState.getInvoiceDraft();
            if (invoiceDiscountDraft != null) {
                draftDiscount = invoiceDiscountDraft.getInvoiceDiscount();
            }
            if (draftDiscount != null) {
                hasDiscount = true;
            }
        }

        this.hasInvoiceDiscount = hasDiscount;
        // InvoiceOperationKt decides whether the mode counts as a correction or an offline
        // correction; the result is frozen here.
        this.hasValidState = InvoiceOperationKt.isCorrectionOrOfflineCorrection(createInvoiceState.getInvoiceMode());
        SummaryUIModel summary = createInvoiceState.getSummary();
        this.hasSummaryDiscount = (summary != null ? summary.getDiscount() : null) != null;
    }

    public final LiveData<Resource<EmptyResult>> checkPrepaymentInvoice(String advanceOriginalInvoice, BigDecimal grossPrice, VatRateType vatRateType) {
        Intrinsics.checkNotNullParameter(advanceOriginalInvoice, "advanceOriginalInvoice");
        Intrinsics.checkNotNullParameter(grossPrice, "grossPrice");
        Intrinsics.checkNotNullParameter(vatRateType, "vatRateType");
        Context context = new Context();
        // Uses the currency captured at construction, not the state's current active step.
        String name = this.invoiceCurrency.name();
        CreateInvoiceState modify = CreateInvoiceState.instance;
        PartnerUIModel partner = modify.getPartner();
        String taxNumber = null;
        String vatNumber = partner == null ? null : partner.getVatNumber();
        if (vatNumber != null) {
            // Sends the first eight characters of the partner's VAT number, so "12345678-2-42"
            // becomes "12345678". A shorter string is sent whole. With no partner or no VAT
            // number, the tax number stays null.
            taxNumber = kotlin.text.StringsKt.take(vatNumber, 8);
        }
        PartnerUIModel partner2 = modify.getPartner();
        String partnerName2 = partner2 == null ? null : partner2.getPartnerName();
        String name2 = vatRateType.name();
        // The gross price is rounded by MoneyUtils.roundToCents before it goes into the check, and
        // the VAT rate is sent as its enum name.
        BigDecimal multiply = MoneyUtils.roundToCents(grossPrice);
        PrepaymentInvoiceCheck prepaymentInvoiceCheck = new PrepaymentInvoiceCheck(advanceOriginalInvoice, name, taxNumber, partnerName2, name2, multiply);
        PrepaymentInvoiceCheckRequest request = new PrepaymentInvoiceCheckRequest(context, prepaymentInvoiceCheck);
        return this.invoiceRepository.checkPrepaymentInvoice(request);
    }

    public final LiveData<Resource<ProductResponse>> createProduct(CreateProductRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return this.productRepository.createProduct(request);
    }

    public final ProductsRequest buildProductsRequest(final String query) {
        // The pagination values are fixed, so every search sends the same paging whatever the
        // query.
        PaginationParams paginationParams = new PaginationParams(1, 1);
        // Only the query slot of the filter is set; the other twenty filter fields are null.
        ProductFilterParams filterParams = new ProductFilterParams(null, null, null, null, null, null, null, null, null, null, null, null, null, query, null, null, null, null, null, null, null);
        return new ProductsRequest(paginationParams, null, new Context(), filterParams);
    }

    public final boolean getHasSummaryDiscount() {
        return this.hasSummaryDiscount;
    }

    public final SerializableValue getInvoiceCategories() {
        DetailsUIModel details = CreateInvoiceState.instance.getDetails();
        return details == null ? null : details.getInvoiceCategories();
    }

    /**
     * Hands out the repository's products MediatorLiveData directly.
     */
    public final MediatorLiveData<Resource<ProductsResponse>> getProductsPager() {
        return this.productRepository.getProducts();
    }

    public final boolean getHasInvoiceDiscount() {
        return this.hasInvoiceDiscount;
    }

    /**
     * Read from the shared state on every call, unlike the flags frozen in the constructor.
     */
    public final ViewState getCurrentState() {
        return CreateInvoiceState.instance.getInvoiceMode();
    }
    public final nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency getInvoiceCurrency() {
        return this.invoiceCurrency;
    }

    public final String getSearchQuery() {
        return this.searchQuery;
    }

    public final void searchProducts(final String query) {
        // A null query sends nothing, while an empty string still triggers a load with an empty
        // filter query.
        if (query == null) {
            return;
        }
        ProductsRequest buildProductsRequest = buildProductsRequest(query);
        this.productRepository.loadProducts(buildProductsRequest);
    }


    public final boolean hasCurrencySelected() {
        CreateInvoiceState modifyState = CreateInvoiceState.instance;
        // False when no currency is set or the value is NONE; any other currency counts as
        // selected.
        return (modifyState.getActiveStep() == null || modifyState.getActiveStep() == nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency.NONE) ? false : true;
    }

    public final boolean isPrepaymentInvoice() {
        // A PREPAYMENT category in the live details decides at once. Otherwise the source
        // invoice's original category must be PREPAYMENT, and with no source invoice the null
        // comparison gives false.
        if (getInvoiceCategories() != nav.gov.hu.icon.ui.main.createInvoice.InvoiceCategory2.PREPAYMENT) {
            InvoicesItem invoicesItemData = CreateInvoiceState.instance.getSourceInvoice();
            return (invoicesItemData == null ? null : invoicesItemData.getOriginalInvoiceCategory()) == nav.gov.hu.icon.ui.main.createInvoice.InvoiceOperation2.PREPAYMENT;
        }
        return true;
    }

    public final boolean getHasValidState() {
        return this.hasValidState;
    }

    public final LiveData<Resource<ProductResponse>> modifyProduct(ModifyProductRequest request) {
        String id;
        Intrinsics.checkNotNullParameter(request, "request");
        Product productModify = request.getProductModify();
        if (productModify == null) {
            id = null;
        } else {
            id = productModify.getId();
        }
        // A request without a productModify, or whose product has no id, fails here with
        // IllegalArgumentException before the repository is called.
        if (id == null) {
            throw new IllegalArgumentException("Product id shouldn't be null!".toString() );
        }
        return this.productRepository.modifyProduct(id, request);
    }

    /**
     * Expects a List of Maps, each with a "field" string naming a PrepaymentInvoiceCheckErrorType
     * constant and an optional "error" string. A map whose field is missing, not a string or not a
     * constant name is dropped. A non-string error keeps the entry with null text. For example,
     * one valid map plus one with field "bogus" gives one error. Input that isn't a List gives an
     * empty list, never null.
     */
    public final List<PrepaymentInvoiceCheckError> parseErrors(Object value) {
        List arrayList;
        String fieldName;
        List items;
        try {
            if (value instanceof List) {
                items = (List) value;
            } else {
                items = null;
            }
            if (items != null) {
                arrayList = new ArrayList();
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    PrepaymentInvoiceCheckError invoiceCheckError = null;
                    Object next = it.next();
                    Map fieldValue = next instanceof Map ? (Map) next : null;
                    if (fieldValue != null) {
                        Object fieldData = fieldValue.get("field");
                        String errorTextKey = null;
                        if (fieldData instanceof String) {
                            fieldName = (String) fieldData;
                        } else {
                            fieldName = null;
                        }
                        Object errorTextData = fieldValue.get("error");
                        if (errorTextData instanceof String) {
                            errorTextKey = (String) errorTextData;
                        }
                        PrepaymentInvoiceCheckErrorType checkErrorField = null;
                        try {
                            // valueOf throws both on an unknown name and on a null name. Both are
                            // swallowed, which leaves checkErrorField null so the entry is
                            // skipped.
                            checkErrorField = Enum.valueOf(PrepaymentInvoiceCheckErrorType.class, fieldName);
                        } catch (Exception e) {
                        }
                        if (checkErrorField != null) {
                            invoiceCheckError = new PrepaymentInvoiceCheckError(checkErrorField, errorTextKey);
                        }
                    }
                    if (invoiceCheckError != null) {
                        arrayList.add(invoiceCheckError);
                    }
                }
            } else {
                arrayList = null;
            }
            if (arrayList == null) {
                arrayList = kotlin.collections.CollectionsKt.emptyList();
            }
        } catch (Exception e) {
            // Any unexpected exception is logged under TAG, and the result falls back to an empty
            // list.
            Log.e(TAG, e.getMessage(), e);
            arrayList = kotlin.collections.CollectionsKt.emptyList();
        }
        return arrayList;
    }

    /**
     * Clears both the discount and its values on the live summary, each only if a summary exists;
     * the final discount flags keep their constructed values.
     */
    public final void resetInvoiceDiscount() {
        CreateInvoiceState modify = CreateInvoiceState.instance;
        SummaryUIModel summaryInvoiceData2 = modify.getSummary();
        SummaryUIModel summaryInvoiceData = summaryInvoiceData2;
        if (summaryInvoiceData2 != null) {
            summaryInvoiceData.setDiscount(null);
        }
        SummaryUIModel summary = modify.getSummary();
        if (summary != null) {
            summary.setDiscountValues(null);
        }
    }

    public final void setSearchQuery(String queryData) {
        // Rejects null, so searchQuery is never null.
        Intrinsics.checkNotNullParameter(queryData, "<set-?>");
        this.searchQuery = queryData;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
