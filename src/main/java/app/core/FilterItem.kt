package app.core

/**
 * One filter of a list; the date filter dialog writes the picked range into it.
 */
class FilterItem(var dateRange: DateRange?)
