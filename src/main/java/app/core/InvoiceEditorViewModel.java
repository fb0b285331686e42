/*
 * Backs invoice list and invoice editor screens: it holds list filters, sort order and the
 * selected invoice, plus an invoice with its correction invoice and their UI models. Filter, reset
 * and sort calls all end in reloadInvoices, which layers the current filter values and sort order
 * onto a default request and swaps the resulting service LiveData into the invoicesResult
 * mediator, so observers follow only the latest query. Most other methods forward to
 * ExchangeServices and return its LiveData. The filter count LiveData hold how many filter fields
 * are set, with null meaning none.
 */
package app.core;

import androidx.lifecycle.LiveData;

import javax.inject.Inject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nav.gov.hu.icon.network.model.common.Context;
import nav.gov.hu.icon.network.model.common.QueryParamsType;
import nav.gov.hu.icon.network.model.osz.create.VatSubTotalsItem;
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePad;
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadResponse;
import nav.gov.hu.icon.network.model.osz.invoices.aggregated.InvoiceAggregatedResponse;
import nav.gov.hu.icon.network.model.osz.invoices.request.FailedDataServiceInvoiceModifyType;
import nav.gov.hu.icon.network.model.osz.invoices.request.FilterParams;
import nav.gov.hu.icon.network.model.osz.invoices.request.InvoicesRequest;
import nav.gov.hu.icon.network.model.osz.invoices.request.PaginationParams;
import nav.gov.hu.icon.network.model.osz.invoices.request.PutFailedDataServiceRequest;
import nav.gov.hu.icon.network.model.osz.invoices.request.QueryParamsOrder;
import nav.gov.hu.icon.network.model.osz.invoices.response.Invoice;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesResponse;
import nav.gov.hu.icon.ui.main.createInvoice.PdfPreviewType;
import nav.gov.hu.icon.ui.main.osz_invoices.filter.date.DateFilterUiModel;
import nav.gov.hu.icon.ui.main.osz_invoices.filter.invoice.InvoiceFilterUiModel;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.SummaryUIModel;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class InvoiceEditorViewModel extends ViewModel {
   public final ExchangeServices services;
   /**
    * The single stream observers keep; reloadInvoices swaps the LiveData feeding it instead of
    * replacing this object.
    */
   public final MediatorLiveData<Resource<InvoicesResponse>> invoicesResult;
   /**
    * The source last added to invoicesResult, kept so the next reload can detach it; null before
    * the first reload or when the service returned null.
    */
   public LiveData<Resource<InvoicesResponse>> currentInvoicesSource;
   public final MutableLiveData<InvoiceFilterUiModel> invoiceFilter;
   public final MutableLiveData<DateFilterUiModel> dateFilter;
   public MutableLiveData<InvoicesItem> selectedInvoice;
   public Invoice invoice;
   public Invoice correctionInvoice;
   public InvoicePad correctionInvoicePad;
   public InvoicePad invoicePad;
   public InvoiceAggregatedResponse aggregatedResponse;
   public DatesUIModel datesModel;
   public DetailsUIModel detailsModel;
   public SummaryUIModel summaryModel;
   public PartnerUIModel partnerModel;
   /**
    * Null until setItemList is called, unlike lineItems and invoicesItems, which start as empty
    * lists.
    */
   public List<ProductUiModel> itemList;
   public List<ProductUiModel> lineItems;
   public List<InvoicesItem> invoicesItems;
   /**
    * Both filter counts stay without a value until an apply or reset call computes them.
    */
   public final MutableLiveData<Integer> invoiceFilterCount;
   public final MutableLiveData<Integer> dateFilterCount;
   // Private, so that Kotlin's "sortOrder =" goes through setSortOrder and reloads.
   private Pair<? extends BaseMarker, ? extends QueryParamsType> sortOrder;
   /**
    * Set by reloadInvoices to the size of the built request's query-param list; starts at 0.
    */
   public final MutableLiveData<Integer> resultCount;

   /**
    * Each call asks the service again and returns the LiveData it gives.
    */
   public final LiveData<Resource<InvoicePadResponse>> getInvoicePadLive() {
      LiveData<Resource<InvoicePadResponse>> invoicePads = this.services.getInvoicePad();
      return invoicePads;
   }

   public final PartnerUIModel getPartnerModel() {
      return this.partnerModel;
   }

   /**
    * Loads through services.getInvoicePdf for the given pad and invoice ids.
    */
   public final LiveData<Resource<EmptyResult>> getCorrectionData(String invoicePadId, String invoiceId) {
      LiveData<Resource<EmptyResult>> result = this.services.getInvoicePdf(invoicePadId, invoiceId);
      return result;
   }

   public final MediatorLiveData<Resource<InvoicesResponse>> getInvoicesResult() {
      return this.invoicesResult;
   }

   public final List<ProductUiModel> getLineItems() {
      return this.lineItems;
   }

   public final Invoice getCorrectionInvoice() {
      return this.correctionInvoice;
   }

   public final InvoicePad getCorrectionInvoicePad() {
      return this.correctionInvoicePad;
   }

   public final List<ProductUiModel> getItemList() {
      return this.itemList;
   }

   public final MutableLiveData<InvoicesItem> getSelectedInvoice() {
      return this.selectedInvoice;
   }

   // Prefers the PDF type of the correction invoice over that of the invoice.
   public final PdfPreviewType getPdfPreviewType() {
      Invoice source = this.correctionInvoice;
      PdfPreviewType previewType = source == null ? null : source.getPdfType();
      // Falls back when there is no correction invoice or it has no PDF type; returns null when
      // neither invoice supplies one.
      if (previewType == null) {
         source = this.invoice;
         previewType = source == null ? null : source.getPdfType();
      }

      return previewType;
   }

   public final MutableLiveData<Integer> getResultCount() {
      return this.resultCount;
   }

   public final Pair<BaseMarker, QueryParamsType> getSortOrder() {
      return (Pair<BaseMarker, QueryParamsType>) this.sortOrder;
   }

   public final SummaryUIModel getSummaryModel() {
      return this.summaryModel;
   }

   public final LiveData<Resource<Boolean>> getAnnulmentStatus(String invoicePadId, String invoiceId, boolean markAsAnnulled) {
      LiveData<Resource<Boolean>> result = this.services.getAnnulmentStatus(invoicePadId, invoiceId, markAsAnnulled);
      return result;
   }

   public final LiveData<Resource<Void>> cancelInvoice(String invoicePadId, String invoiceId) {
      LiveData<Resource<Void>> result = this.services.cancelInvoice(invoicePadId, invoiceId);
      return result;
   }

   // Detaches the previous request and loads invoices with the current filters and sort order.
   public final void reloadInvoices() {
      // Detaching first keeps late emissions of an older query from overwriting the results of
      // this one.
      LiveData<Resource<InvoicesResponse>> previousSource = this.currentInvoicesSource;
      if (previousSource != null) {
         this.getInvoicesResult().removeSource(previousSource);
      }

      // Starts from a fresh default request each time, so nothing from an earlier query carries
      // over.
      InvoicesRequest rq = this.defaultInvoicesRequest();
      InvoiceFilterUiModel filterModel = (InvoiceFilterUiModel)this.invoiceFilter.getValue();
      if (filterModel == null) {
         // Falls back to a new model when no filter has been set, so a reload works before any
         // filter value exists.
         filterModel = this.defaultInvoiceFilterUiModel();
      }
      InvoicesRequest rq1 = InvoiceFilterMapperKt.withInvoiceFilter(rq, filterModel);
      DateFilterUiModel dateModel = (DateFilterUiModel)this.dateFilter.getValue();
      if (dateModel == null) {
         dateModel = this.defaultDateFilterUiModel();
      }
      InvoicesRequest rq2 = InvoiceFilterMapperKt.withDateFilter(rq1, dateModel);
      // Sort order is applied after both filters, on the request they produced.
      rq2 = InvoiceFilterMapperKt.withQueryParam(rq2, this.sortOrder);
      // postValue delivers on the main thread later, so observers see the count after this method
      // returns.
      this.resultCount.postValue(rq2.getQueryParams().size());
      LiveData<Resource<InvoicesResponse>> source = this.services.getInvoices(rq2);
      this.currentInvoicesSource = source;
      // With a null source nothing is attached and currentInvoicesSource stays null, so the next
      // reload skips removal.
      if (source != null) {
         this.getInvoicesResult().addSource(source, (it) -> {
            this.getInvoicesResult().postValue(it);
            // Each emission is forwarded first; the source's current value is then read only to
            // print any error it carries.
            Resource<InvoicesResponse> latest = source.getValue();
            if (latest != null) {
               Throwable throwable = latest.getThrowable();
               if (throwable != null) {
                  throwable.printStackTrace();
               }
            }

         });
      }
   }

   public final InvoiceAggregatedResponse getAggregatedResponse() {
      return this.aggregatedResponse;
   }

   public final void setAggregatedResponse(InvoiceAggregatedResponse aggregatedResponse) {
      this.aggregatedResponse = aggregatedResponse;
   }

   // Maps each VAT rate of both invoices to its exemption reason.
   public final Map<String, String> getVatSubTotalMap() {
      Map<String, String> vatSubTotalMap = new LinkedHashMap<>();
      Invoice source = this.invoice;
      List<VatSubTotalsItem> invoiceSubTotals = source == null ? null : source.getVatSubTotals();
      if (invoiceSubTotals == null) {
         invoiceSubTotals = CollectionsKt.emptyList();
      }

      source = this.correctionInvoice;
      List<VatSubTotalsItem> correctionSubTotals = source == null ? null : source.getVatSubTotals();
      if (correctionSubTotals == null) {
         correctionSubTotals = CollectionsKt.emptyList();
      }

      // Invoice entries come before correction entries, so for a rate present in both, the
      // correction's reason overwrites the invoice's while the key keeps its first position.
      // Example: rate R with reason null in the invoice and reason E in the correction maps R to
      // E. Null items and null rates are skipped, but a null reason is stored.
      Iterator iterator = CollectionsKt.plus(invoiceSubTotals, correctionSubTotals).iterator();

      while (iterator.hasNext()) {
         VatSubTotalsItem item = (VatSubTotalsItem)iterator.next();
         if (item == null) {
            continue;
         }

         String vatRate = item.getVatRate();
         if (vatRate != null) {
            String exemptionReason = item.getVatExemptionReason();
            vatSubTotalMap.put(vatRate, exemptionReason);
         }
      }

      // Returns a copy in the same order.
      return MapsKt.toMap(vatSubTotalMap);
   }

   public final Invoice getInvoice() {
      return this.invoice;
   }

   public final void setInvoice(Invoice invoice) {
      this.invoice = invoice;
   }

   public final InvoicePad getInvoicePad() {
      return this.invoicePad;
   }

   public final void setInvoicePad(InvoicePad invoicePad) {
      this.invoicePad = invoicePad;
   }

   public final MutableLiveData<InvoiceFilterUiModel> getInvoiceFilter() {
      return this.invoiceFilter;
   }

   public final MutableLiveData<DateFilterUiModel> getDateFilter() {
      return this.dateFilter;
   }

   /**
    * Yields the invoice's total due whenever it is set, since the argument is returned only when
    * it equals that total; the argument comes back as is when the invoice or its total is null.
    * Example: total due 1000 and argument 800 give 1000; with no invoice, 800 comes back.
    */
   public final BigDecimal adjustCorrectionGross(BigDecimal correctionGross) {
      Invoice source = this.invoice;
      BigDecimal totalDue;
      if (source == null) {
         totalDue = null;
      } else {
         totalDue = source.getTotalDue();
      }

      return totalDue != null && !Intrinsics.areEqual(totalDue, correctionGross) ? totalDue : correctionGross;
   }

   /**
    * Returns the correction invoice's total due plus the invoice's total due, counting a missing
    * invoice total as zero; the argument is returned only when there is no correction invoice or
    * it has no total. The equality branch just picks an equal value, so the sum is the result
    * either way. Example: invoice 1000 and correction -200 give 800 whatever the argument; no
    * invoice and correction 300 give 300.
    */
   public final BigDecimal calculateTotalGross(BigDecimal totalGross) {
      Invoice source = this.invoice;
      BigDecimal correctionTotalDue;
      if (source == null) {
         correctionTotalDue = null;
      } else {
         correctionTotalDue = source.getTotalDue();
      }

      if (correctionTotalDue == null) {
         correctionTotalDue = BigDecimal.ZERO;
      }

      source = this.correctionInvoice;
      BigDecimal sum;
      if (source != null) {
         BigDecimal correction = source.getTotalDue();
         if (correction != null) {
            BigDecimal added = correction.add(correctionTotalDue);
            sum = added;
            if (Intrinsics.areEqual(added, totalGross)) {
               sum = totalGross;
            }

            if (sum != null) {
               totalGross = sum;
            }
         }
      }

      return totalGross;
   }

   public final LiveData<Resource<InvoiceAggregatedResponse>> getAggregatedInvoiceLive(String invoicePadId, String invoiceId) {
      LiveData<Resource<InvoiceAggregatedResponse>> result = this.services.getAggregatedInvoice(invoicePadId, invoiceId);
      return result;
   }

   /**
    * Same service call as getAggregatedInvoiceLive.
    */
   public final LiveData<Resource<InvoiceAggregatedResponse>> queryAggregatedInvoice(String invoicePadId, String invoiceId) {
      LiveData<Resource<InvoiceAggregatedResponse>> result = this.services.getAggregatedInvoice(invoicePadId, invoiceId);
      return result;
   }

   public final DatesUIModel getDatesModel() {
      return this.datesModel;
   }

   public final void setDatesModel(DatesUIModel datesModel) {
      this.datesModel = datesModel;
   }

   public final DetailsUIModel getDetailsModel() {
      return this.detailsModel;
   }

   public final void setDetailsModel(DetailsUIModel detailsModel) {
      this.detailsModel = detailsModel;
   }

   public final void setPartnerModel(PartnerUIModel partnerModel) {
      this.partnerModel = partnerModel;
   }

   public final void setLineItems(List<ProductUiModel> lineItems) {
      this.lineItems = lineItems;
   }

   public final LiveData<Resource<Void>> removeInvoicePad(String invoicePadId, String invoiceId) {
      LiveData<Resource<Void>> result = this.services.removeInvoicePad(invoicePadId, invoiceId);
      return result;
   }

   public final List<InvoicesItem> getInvoicesItems() {
      return this.invoicesItems;
   }

   public final void setInvoicesItems(List<InvoicesItem> invoicesItems) {
      this.invoicesItems = invoicesItems;
   }

   /**
    * The count updates only when a date filter value exists, but the list reloads in every case.
    */
   public final void applyDateFilter() {
      DateFilterUiModel dateModel = (DateFilterUiModel)this.dateFilter.getValue();
      if (dateModel != null) {
         this.updateDateFilterCount(dateModel);
      }

      this.reloadInvoices();
   }

   public final void setCorrectionInvoice(Invoice correctionInvoice) {
      this.correctionInvoice = correctionInvoice;
   }

   public final void applyInvoiceFilter() {
      InvoiceFilterUiModel filterModel = (InvoiceFilterUiModel)this.invoiceFilter.getValue();
      if (filterModel != null) {
         this.updateInvoiceFilterCount(filterModel);
      }

      this.reloadInvoices();
   }

   public final void setCorrectionInvoicePad(InvoicePad correctionInvoicePad) {
      this.correctionInvoicePad = correctionInvoicePad;
   }

   public final void setSortOrder(Pair<? extends BaseMarker, ? extends QueryParamsType> sortOrder) {
      // Every assignment reloads, even when the new pair equals the current one.
      this.sortOrder = sortOrder;
      this.reloadInvoices();
   }

   public final void setItemList(List<ProductUiModel> itemList) {
      this.itemList = itemList;
   }

   public final void resetFilters() {
      // setValue must run on the main thread. Both filters are reset before a single reload,
      // instead of calling the two reset methods, which would reload twice.
      this.dateFilter.setValue(this.defaultDateFilterUiModel());
      this.invoiceFilter.setValue(this.defaultInvoiceFilterUiModel());
      // Read back after setValue, so the counts reflect whatever the default models' constructors
      // set.
      InvoiceFilterUiModel filterModel = (InvoiceFilterUiModel)this.invoiceFilter.getValue();
      if (filterModel != null) {
         this.updateInvoiceFilterCount(filterModel);
      }

      DateFilterUiModel dateModel = (DateFilterUiModel)this.dateFilter.getValue();
      if (dateModel != null) {
         this.updateDateFilterCount(dateModel);
      }

      this.reloadInvoices();
   }

   public final void setSummaryModel(SummaryUIModel summaryModel) {
      this.summaryModel = summaryModel;
   }

   /**
    * Goes through applyDateFilter so the count is recomputed before the reload.
    */
   public final void resetDateFilter() {
      this.dateFilter.setValue(this.defaultDateFilterUiModel());
      this.applyDateFilter();
   }

   public final void resetInvoiceFilter() {
      this.invoiceFilter.setValue(this.defaultInvoiceFilterUiModel());
      this.applyInvoiceFilter();
   }

   public final MutableLiveData<Integer> getInvoiceFilterCount() {
      return this.invoiceFilterCount;
   }

   public final MutableLiveData<Integer> getDateFilterCount() {
      return this.dateFilterCount;
   }

   /**
    * A new instance per call; the defaults are whatever the no-argument constructor sets.
    */
   public final DateFilterUiModel defaultDateFilterUiModel() {
      return new DateFilterUiModel();
   }

   public final InvoiceFilterUiModel defaultInvoiceFilterUiModel() {
      return new InvoiceFilterUiModel();
   }

   /**
    * Built fresh with PaginationParams(1, 100), an empty query-param list, a new Context and empty
    * FilterParams; reloadInvoices layers filters and sort order on top.
    */
   public final InvoicesRequest defaultInvoicesRequest() {
      PaginationParams pagination = new PaginationParams(1, 100);
      Context context = new Context();
      return new InvoicesRequest(pagination, CollectionsKt.emptyList(), context, new FilterParams());
   }

   public final LiveData<Resource<Void>> modifyFailedDataService(String invoicePadId, String invoiceId, boolean nav) {
      ExchangeServices exchangeServices = this.services;
      // Wraps the invoice id and the nav flag into the modify type, sent with a new Context for
      // the given pad.
      PutFailedDataServiceRequest request = new PutFailedDataServiceRequest(new FailedDataServiceInvoiceModifyType(invoiceId, nav), new Context());
      LiveData<Resource<Void>> result = exchangeServices.modifyFailedDataService(invoicePadId, request);
      return result;
   }

   // Publishes the number of active date filters, or null when none is set.
   public final void updateDateFilterCount(DateFilterUiModel model) {
      int count = 0;
      if (model.getIssueDateInterval() != null) {
         count++;
      }
      if (model.getFulfillmentDateInterval() != null) {
         count++;
      }
      if (model.getDueDateInterval() != null) {
         count++;
      }
      if (model.getAccountingDeliveryPeriod() != null) {
         count++;
      }
      if (model.getAccountingDeliveryDate() != null) {
         count++;
      }
      // Five fields are checked, so the value is null or 1 to 5; for example, issue and due date
      // intervals set give 2.
      if (count > 0) {
         // setValue, so this must be called on the main thread, and active observers get the value
         // at once.
         this.dateFilterCount.setValue(count);
      } else {
         this.dateFilterCount.setValue(null);
      }

   }

   // Publishes the number of active invoice filters, or null when none is set.
   public final void updateInvoiceFilterCount(InvoiceFilterUiModel model) {
      int count = 0;
      if (model.getInvoicePad() != null) {
         count++;
      }
      if (model.getAggregatedInvoiceType() != null) {
         count++;
      }
      if (model.getInvoiceNumber() != null) {
         count++;
      }
      if (model.getNavStatus() != null) {
         count++;
      }
      if (model.getCurrencyWithPosition() != null) {
         count++;
      }
      if (model.getPaymentMethodWithPosition() != null) {
         count++;
      }
      if (model.getNetMinValue() != null) {
         count++;
      }
      if (model.getNetMaxValue() != null) {
         count++;
      }
      if (model.getVatMinValue() != null) {
         count++;
      }
      if (model.getVatMaxValue() != null) {
         count++;
      }
      if (model.getGrossMinValue() != null) {
         count++;
      }
      if (model.getGrossMaxValue() != null) {
         count++;
      }
      if (model.getPartnerName() != null) {
         count++;
      }
      if (model.getPartnerTaxNumber() != null) {
         count++;
      }
      if (model.getPartnerAccountNumber() != null) {
         count++;
      }
      if (model.getCustomerCategory() != null) {
         count++;
      }
      if (model.getAnnulmentVerificationStatusWithPosition() != null) {
         count++;
      }
      // Seventeen fields are checked, so the value is null or 1 to 17; min and max bounds count
      // separately, so a net range with both ends set adds 2.
      if (count > 0) {
         this.invoiceFilterCount.setValue(count);
      } else {
         this.invoiceFilterCount.setValue(null);
      }

   }

   /**
    * Injected with its service; nothing is loaded here, so invoicesResult stays empty until a
    * filter, reset or sort call triggers reloadInvoices.
    */
   @Inject
   public InvoiceEditorViewModel(ExchangeServices services) {
      super();
      this.services = services;
      this.invoicesResult = new MediatorLiveData<>();
      this.invoiceFilter = new MutableLiveData<>();
      this.dateFilter = new MutableLiveData<>();
      this.selectedInvoice = new MutableLiveData<>();
      this.lineItems = new ArrayList<>();
      this.invoicesItems = new ArrayList<>();
      this.invoiceFilterCount = new MutableLiveData<>();
      this.dateFilterCount = new MutableLiveData<>();
      // Default sort is issue date descending, used by every reload until setSortOrder replaces
      // it.
      this.sortOrder = new Pair<>(QueryParamsOrder.ISSUE_DATE, QueryParamsType.DESC);
      // Starts at 0, unlike the filter counts, which start without a value.
      this.resultCount = new MutableLiveData<>(0);
   }
}
