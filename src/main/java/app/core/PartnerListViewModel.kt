/*
 * View model for a filtered, sorted partner list. applyFilters merges filter edits and search text
 * into appliedFilterParams. buildRequest packs those with the sort order into a request for the
 * first page of 100 items. reload then switches resultData to the repository's new LiveData, so
 * only the latest query's results are forwarded. A chosen partner is written to the shared
 * CreateInvoiceState: into counterparty when currentState reports isFailure, and into partner
 * otherwise.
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
import nav.gov.hu.icon.network.model.osz.partner.response.Address
import nav.gov.hu.icon.network.model.osz.partner.response.Partner
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerResponse
import nav.gov.hu.icon.network.model.osz.partners.request.PartnerFilterParams
import nav.gov.hu.icon.network.model.osz.partners.request.PartnerQueryParamsOrder
import nav.gov.hu.icon.network.model.osz.partners.request.PartnersRequest
import nav.gov.hu.icon.network.model.osz.partners.response.PartnersResponse
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel

class PartnerListViewModel @Inject constructor(
    private val repository: PartnerApi
) : BaseViewModel() {

    /**
     * Read once at construction, so later changes to the shared invoice mode are not seen here.
     */
    var currentState: ViewState = CreateInvoiceState.instance.invoiceMode
        private set

    private var editing: Boolean = CreateInvoiceState.instance.invoiceMode.isEditing

    val isEditing: Boolean
        get() = editing

    @JvmField
    var currentSource: LiveData<Resource<PartnersResponse>>? = null

    var filterCount: Int = 0
        private set

    var isFilterActive: Boolean = false

    private var searchText: String? = null

    var queryParams: List<QueryParamsItem>? = defaultQueryParams()
        private set

    val filterParamsData: MutableLiveData<PartnerFilterParams?> = MutableLiveData<PartnerFilterParams?>()


    val countData: MutableLiveData<Int?> = MutableLiveData<Int?>(0)
    val itemCountData: MutableLiveData<Int?> = MutableLiveData<Int?>(0)
    val resultData: MediatorLiveData<Resource<PartnersResponse>?> =
        MediatorLiveData<Resource<PartnersResponse>?>()

    var filterParams: PartnerFilterParams = PartnerFilterParams()
        set(filterItem) {
            // A copy is stored, so later edits to the caller's object do not leak in. Filters are
            // reapplied at once, but nothing is reloaded.
            field = filterItem.copy()
            applyFilters()
        }
    private var appliedFilterParams: PartnerFilterParams = PartnerFilterParams()
    /**
     * Declared after queryParams and appliedFilterParams because buildRequest reads both during
     * construction.
     */
    private var request: PartnersRequest = buildRequest()

    /**
     * Unlike clearFilters, this also drops the search text. The assignment already applies filters
     * with the old text, so the second applyFilters call is what removes it.
     */
    fun resetFilters() {
        filterParams = PartnerFilterParams()
        searchText = null
        applyFilters()
        refresh()
    }

    fun clearSelection() {
        CreateInvoiceState.instance.partner = null
    }

    fun clearFilters() {
        filterParams = PartnerFilterParams()
        applyFilters()
        refresh()
    }

    fun defaultQueryParams(): List<QueryParamsItem> {
        return listOf(QueryParamsItem(QueryParamsType.ASC, PartnerQueryParamsOrder.NAME))
    }

    fun buildRequest(): PartnersRequest {
        // Page 1 with 100 items is always requested; no other page is fetched here.
        val paginationParams = PaginationParams(1, 100)
        return PartnersRequest(
            paginationParams,
            queryParams,
            Context(),
            appliedFilterParams
        )
    }


    fun getPartnerById(partnerId: String): LiveData<Resource<PartnerResponse?>> {
        return repository.getPartnerById(partnerId)
    }

    fun reload() {
        val cs = this.currentSource
        if (cs != null) {
            // The previous source is removed first, so responses to an older request can no longer
            // overwrite resultData.
            resultData.removeSource(cs)
        }
        this.request = buildRequest()
        // countData counts the pending filterParams, while filterCount counts appliedFilterParams,
        // which may also hold the search text.
        countData.value = filterParams.filterCount()
        val requestQueryParams = request.queryParams
        // This is the number of sort items, which is 0 once sorting is cleared.
        itemCountData.setValue(if (requestQueryParams == null) 0 else requestQueryParams.size)
        filterCount = appliedFilterParams.filterCount()
        val data = repository.getPartners(this.request)
        this.currentSource = data
        // If the repository returns null, resultData has no source and keeps its last value.
        if (data != null) {
            resultData.addSource(data) { value: Resource<PartnersResponse>? ->
                resultData.value = value
            }
        }
    }

    fun getUIModel(): PartnerUIModel? = CreateInvoiceState.instance.partner


    fun refresh() {
        reload()
    }

    fun savePartner(partner: Partner, address: Address?) {
        if (currentState.isFailure) {
            CreateInvoiceState.instance.counterparty = PartnerUiMapper.map(partner, address)
        } else {
            CreateInvoiceState.instance.partner = PartnerUiMapper.map(partner, address)
        }
    }

    fun applyFilters() {
        filterParamsData.value = filterParams
        this.appliedFilterParams = filterParams.copy()
        val text = this.searchText
        if (text != null) {
            // The search text goes into copy's first parameter, and the request sees it only at
            // the next reload.
            this.appliedFilterParams = appliedFilterParams.copy(text)
        }
    }

    fun setSearchText(searchText: String?) {
        this.searchText = searchText
        applyFilters()
    }

    var sortOrder: QueryParamsItem? = null
        set(queryParamsItem) {
            // A non-null item becomes a one-item sort list, and null clears sorting; either takes
            // effect at the next reload.
            this.queryParams = if (queryParamsItem == null) null else listOf(
                queryParamsItem
            )
        }
}
