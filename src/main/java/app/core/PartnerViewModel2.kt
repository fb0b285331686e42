/*
 * Holds the partner list's filter, search-text and sort state and turns it into partner queries
 * whose results reach observers through partnersResult. updateFilterParams and setSearchText store
 * new input and call applyFilters, which publishes filterParamsState and builds
 * pendingFilterParams. These calls do not query anything: loadPartners must run afterwards to
 * build a PartnersRequest from queryParams and pendingFilterParams and switch partnersResult to
 * the new service source. The remaining methods wrap their arguments in single requests to
 * oszService, osaService or addressRepository and return that LiveData directly.
 */
package app.core

import androidx.lifecycle.LiveData
import javax.inject.Inject
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.PaginationParams
import nav.gov.hu.icon.network.model.common.QueryParamsItem
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryRequest
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryResponse
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.request.TaxpayerRequest
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerResponse
import nav.gov.hu.icon.network.model.osz.partner.PartnerDeleteRequest
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerRequest
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerResponse
import nav.gov.hu.icon.network.model.osz.partners.request.PartnerFilterParams
import nav.gov.hu.icon.network.model.osz.partners.request.PartnerQueryParamsOrder
import nav.gov.hu.icon.network.model.osz.partners.request.PartnersRequest
import nav.gov.hu.icon.network.model.osz.partners.response.PartnerItem
import nav.gov.hu.icon.network.model.osz.partners.response.PartnersResponse
import nav.gov.hu.icon.ui.main.createInvoice.Country
import nav.gov.hu.icon.ui.main.partners.model.QRCustomerData
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel

class PartnerViewModel2 @Inject constructor(private val oszService: ExchangeServices, private val osaService: InvoiceApiService, private val addressRepository: AddressRepository) : BaseViewModel() {
    private var currentPartnersSource: LiveData<Resource<PartnersResponse>>? = null
    val partnerItemState: MutableLiveData<PartnerItem?> = MutableLiveData<PartnerItem?>()
    val customerCategories: MutableLiveData<CustomerCategory?> = MutableLiveData<CustomerCategory?>()
    val filterCountState: MutableLiveData<Int?> = MutableLiveData<Int?>(0)
    val queryParamCountState: MutableLiveData<Int?> = MutableLiveData<Int?>(0)
    var showAll: Boolean = false
    var partnerUIModel: PartnerUIModel? = null
    private var searchText: String? = null
    private var filterParams: PartnerFilterParams = PartnerFilterParams()
    val filterParamsState: MutableLiveData<PartnerFilterParams> = MutableLiveData<PartnerFilterParams>()
    private var pendingFilterParams: PartnerFilterParams = PartnerFilterParams()
    /**
     * Each loadPartners call replaces this request; it is also read back there for the sort-item
     * count.
     */
    private var currentRequest: PartnersRequest = buildPartnersRequest()

    /**
     * The default sort is one ascending item by name; updateQueryParams can replace it with a
     * single item or with null.
     */
    var queryParams: List<QueryParamsItem>? = createDefaultQueryParams()
        private set
    val partnersResult: MediatorLiveData<Resource<PartnersResponse>?> = MediatorLiveData<Resource<PartnersResponse>?>()
    val qrCustomerState: MutableLiveData<QRCustomerData?> = MutableLiveData<QRCustomerData?>()
    var activeFilterCount: Int = 0
        private set

    fun postQrCustomer(qrCustomerData: QRCustomerData?) {
        qrCustomerState.setValue(qrCustomerData)
    }

    fun postPartnerItem(partnerItem: PartnerItem?) {
        partnerItemState.setValue(partnerItem)
    }

    fun updateFilterParams(filterItem: PartnerFilterParams) {
        this.filterParams = filterItem.copy()
        this.applyFilters()
    }

    fun updateQueryParams(listOf: QueryParamsItem?) {
        // Wraps the one item in a list, or clears sorting when null is passed; nothing is sent
        // until the next loadPartners.
        queryParams = if (listOf == null) null else listOf<QueryParamsItem>(listOf)
    }

    fun setSearchText(searchText: String?) {
        this.searchText = searchText
        this.applyFilters()
    }

    fun applyFilters() {
        filterParamsState.setValue(filterParams)
        // Works on a copy so that adding the search text never changes filterParams, which stays
        // the search-free version counted by filterCountState.
        this.pendingFilterParams = filterParams.copy()
        if (searchText != null) {
            // Passes searchText as the first argument of the data-class copy; when searchText is
            // null the copied filters are used unchanged.
            pendingFilterParams = this.pendingFilterParams.copy(searchText)
        }
    }

    fun findPartnersByCode(partnerCode: String): LiveData<Resource<PartnersResponse>> {
        val paginationParams = PaginationParams(1, 1)
        val context = Context()
        // Only the eleventh constructor argument carries partnerCode; this one-off request leaves
        // currentRequest and partnersResult untouched.
        val params = PartnerFilterParams(null,  null, null, null, null, null, null, null, null, null, partnerCode)
        val partnersRequest = PartnersRequest(paginationParams, null, context, params)
        return this.oszService.queryPartners(partnersRequest)
    }

    /**
     * Keeps searchText, so a search that is still active is reapplied to the empty filters before
     * reloading.
     */
    fun clearFilters() {
        this.filterParams = PartnerFilterParams()
        applyFilters()
        this.reloadPartners()
    }

    /**
     * Unlike clearFilters, this also drops the search text, so the reload runs with empty filters
     * and no search.
     */
    fun resetAllFilters() {
        filterParams = PartnerFilterParams()
        searchText = null
        applyFilters()
        this.reloadPartners()
    }


    fun createDefaultQueryParams(): List<QueryParamsItem> {
        return listOf<QueryParamsItem>(QueryParamsItem(QueryParamsType.ASC, PartnerQueryParamsOrder.NAME))
    }

    /**
     * Despite its name, this forwards the request to oszService.savePartner and returns that
     * LiveData.
     */
    fun fetchPartnerDetails(request: PartnerRequest): LiveData<Resource<PartnerResponse>> {
        return this.oszService.savePartner(request)
    }

    fun buildPartnersRequest(): PartnersRequest {
        val paginationParams = PaginationParams(1, 100)
        val context = Context()
        return PartnersRequest(paginationParams, queryParams, context, pendingFilterParams)
    }

    fun deletePartner(partnerId: String): LiveData<Resource<Void>> {
        // Sends the single id as a one-element list.
        return this.oszService.deletePartners(PartnerDeleteRequest(Context(), listOf<String>(partnerId)))
    }

    fun reloadPartners() {
        loadPartners()
    }

    // Replaces the observed partners source with a fresh query built from the current filters.
    fun loadPartners() {
        // Detaching the previous source stops late emissions from an older query from overwriting
        // results for the new one.
        if (currentPartnersSource != null) {
            partnersResult.removeSource(currentPartnersSource!!)
        }
        currentRequest = buildPartnersRequest()

        // Counts filterParams without the search text, while activeFilterCount below counts
        // pendingFilterParams, which may include it.
        filterCountState.setValue(filterParams.filterCount())
        // For example, the default sort gives 1, and after updateQueryParams(null) it gives 0.
        queryParamCountState.setValue(if (currentRequest.queryParams != null) currentRequest.queryParams!!.size else 0)
        activeFilterCount = pendingFilterParams.filterCount()
        val newSource = oszService.queryPartners(currentRequest)
        currentPartnersSource = newSource

        if (currentPartnersSource != null) {
            // Every emission of the current source is copied into partnersResult until the next
            // loadPartners replaces it.
            partnersResult.addSource(currentPartnersSource!!) { result: Resource<PartnersResponse>? ->
                partnersResult.setValue(result)
            }
        }
    }

    fun fetchPartner(partnerId: String): LiveData<Resource<PartnerResponse>> {
        return this.oszService.getPartner(partnerId)
    }

    fun fetchTaxpayer(taxNumber: String): LiveData<Resource<TaxpayerResponse>> {
        val context = Context()
        // Taxpayer lookups go through osaService, not the oszService used for partner calls.
        return this.osaService.queryTaxpayer(TaxpayerRequest(context, taxNumber))
    }

    fun updatePartner(partnerId: String, request: PartnerRequest): LiveData<Resource<PartnerResponse>> {
        return this.oszService.updatePartner(partnerId, request)
    }

    fun fetchCityByZip(zipCode: String, countryCode: Country): LiveData<Resource<CityQueryResponse>> {
        // The country is sent by its enum constant name, placed before the zip code in the
        // request.
        val request = CityQueryRequest(countryCode.name, zipCode, Context())
        return addressRepository.queryCities(request)
    }
}
