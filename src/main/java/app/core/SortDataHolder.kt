package app.core

import androidx.lifecycle.MutableLiveData
import nav.gov.hu.icon.network.model.common.QueryParamsType

/**
 * The holder of a sort order chosen for a list, under its request id: the order and its direction,
 * or null when the list is not sorted.
 */
class SortDataHolder : DataHolder {
    val liveData = MutableLiveData<Pair<BaseMarker, QueryParamsType>?>()

    fun setData(value: Pair<BaseMarker, QueryParamsType>?) {
        liveData.value = value
    }
}
