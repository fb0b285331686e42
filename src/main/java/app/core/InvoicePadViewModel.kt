package app.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.invoice.Context
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadFilterParams
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadQueryOrderType
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadQueryParamsOrder
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadQueryResponse
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadRequest
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadResponse
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadType
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadsRequest

/**
 * The taxpayer's invoice pads: the list that queryInvoicePads gives for the search text and sort
 * of the current request (a new request is loaded once the screen invalidates the list), and
 * creating or modifying a pad.
 */
class InvoicePadViewModel @Inject constructor(private val services: InvoiceApiService) : ViewModel() {

    private val request = MutableLiveData(InvoicePadsRequest(context = Context()))

    private val result = MutableLiveData<Resource<InvoicePadQueryResponse>>()

    private var dataSource: DataSource<Int, InvoicePadType>? = null

    private val pads: LiveData<PagedList<InvoicePadType>> = LivePagedListBuilder(
        object : DataSource.Factory<Int, InvoicePadType>() {
            override fun create(): DataSource<Int, InvoicePadType> = PadDataSource().also { dataSource = it }
        },
        PAGE_SIZE,
    ).build()

    fun invoicePads(): LiveData<PagedList<InvoicePadType>> = pads

    fun queryRequest(): LiveData<InvoicePadsRequest> = request

    fun queryResult(): LiveData<Resource<InvoicePadQueryResponse>> = result

    /** The sort of the list as the sort sheet's holder carries it: the order and its direction. */
    fun getQueryParams(): Pair<BaseMarker, QueryParamsType>? =
        request.value!!.queryParams?.firstOrNull()?.let { Pair(it.order as BaseMarker, it.type!!) }

    fun currentFilter(): InvoicePadFilterParams = request.value!!.filterParams

    fun applyFilter(filter: InvoicePadFilterParams) {
        request.value = request.value!!.copy(filterParams = filter)
    }

    /** Pads whose prefix holds the text; a blank text lists them all. */
    fun search(text: String?) = applyFilter(currentFilter().copy(prefix = text?.ifBlank { null }))

    fun applySort(sort: Pair<BaseMarker, QueryParamsType>?) {
        val order = sort?.let { listOf(InvoicePadQueryOrderType(it.second, it.first as InvoicePadQueryParamsOrder)) }
        request.value = request.value!!.copy(queryParams = order)
    }

    fun refresh() = invalidate()

    fun invalidate() {
        dataSource?.invalidate()
    }

    fun create(prefix: String, note: String): LiveData<Resource<InvoicePadResponse>> =
        services.createInvoicePad(InvoicePadRequest(InvoicePadType(note = note, prefix = prefix, type = InvoicePadType.Type.INVOICE), Context()))

    fun update(pad: InvoicePadType): LiveData<Resource<InvoicePadResponse>> =
        services.modifyInvoicePad(pad.id!!, InvoicePadRequest(pad, Context()))

    /** The backend answers a query with all the pads it finds, so the list is one page. */
    private inner class PadDataSource : PageKeyedDataSource<Int, InvoicePadType>() {
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, InvoicePadType>) {
            // The service's LiveData is observed on the main thread.
            Handler(Looper.getMainLooper()).post {
                val source = services.queryInvoicePads(request.value!!)
                source.observeForever(object : Observer<Resource<InvoicePadQueryResponse>> {
                    override fun onChanged(value: Resource<InvoicePadQueryResponse>) {
                        result.value = value
                        if (value.state == ResourceStatus.LOADING) return
                        source.removeObserver(this)
                        callback.onResult(value.data?.invoicePads.orEmpty(), null, null)
                    }
                })
            }
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, InvoicePadType>) {}

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, InvoicePadType>) {}
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
