package app.core

/**
 * What the date filter dialog reports: Clear drops the date filters, Apply carries the filter
 * items of the rows that have one.
 */
sealed class FilterEvent {
    object Clear : FilterEvent()

    class Apply(val list: List<FilterItem>) : FilterEvent()
}

/**
 * The date filter dialog's result under the name the fragment extensions use.
 */
typealias DateFilterResult = FilterEvent
