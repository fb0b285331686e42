package app.core

import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.network.model.common.QueryParamsType

/**
 * The three states of a sort row's TriStateButton: ascending, descending or not sorted by it, each
 * shown with its own style.
 */
enum class SortState(private val style: Int) {
    Asc(R.style.TriStateButton_Asc),
    Desc(R.style.TriStateButton_Desc),
    None(R.style.TriStateButton_None);

    fun styleRes(): Int = style

    companion object {
        /** The state that shows a stored sort direction; no direction is None. */
        fun of(type: QueryParamsType?): SortState = when (type) {
            QueryParamsType.ASC -> Asc
            QueryParamsType.DESC -> Desc
            null -> None
        }
    }
}
