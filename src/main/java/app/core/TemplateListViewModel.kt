package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import javax.inject.Inject
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.QueryParamsType
import nav.gov.hu.icon.network.model.templates.list.GetTemplateListRequest
import nav.gov.hu.icon.network.model.templates.list.GetTemplateListResponse
import nav.gov.hu.icon.network.model.templates.list.GetTemplateResponse
import nav.gov.hu.icon.network.model.templates.list.TemplateQueryOrderOrder
import nav.gov.hu.icon.network.model.templates.list.TemplateQueryOrderType
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType

/**
 * The taxpayer's invoice templates: the list getTemplateList gives for the search text and sort of
 * the current request (loaded again on each change or refresh), the template picked in the list,
 * loading and deleting one.
 */
class TemplateListViewModel @Inject constructor(private val services: ExchangeServices) : ViewModel() {

    private val request = MutableLiveData(GetTemplateListRequest(context = Context()))

    val templateList: LiveData<Resource<GetTemplateListResponse>> = request.switchMap { services.getTemplateList(it) }

    val sortCount: LiveData<Int> = request.map { it.queryParams?.size ?: 0 }

    var selectedTemplate: TemplateWithPadType? = null
        private set

    /** The sort of the list as the sort sheet's holder carries it: the order and its direction. */
    val filterParams: Pair<BaseMarker, QueryParamsType>?
        get() = request.value!!.queryParams?.firstOrNull()?.let { Pair(it.order as BaseMarker, it.type!!) }

    fun selectTemplate(template: TemplateWithPadType?) {
        selectedTemplate = template
    }

    /** Templates whose name holds the text; a blank text lists them all. */
    fun search(text: String?) {
        val current = request.value!!
        request.value = current.copy(filterParams = current.filterParams.copy(name = text?.ifBlank { null }))
    }

    fun applySort(sort: Pair<BaseMarker, QueryParamsType>?) {
        val order = sort?.let { listOf(TemplateQueryOrderType(it.first as TemplateQueryOrderOrder, it.second)) }
        request.value = request.value!!.copy(queryParams = order)
    }

    fun refresh() {
        request.value = request.value
    }

    fun loadTemplate(id: String): LiveData<Resource<GetTemplateResponse>> = services.getTemplate(id)

    fun deleteTemplate(id: String): LiveData<Resource<EmptyResult>> = services.deleteTemplate(id)
}
