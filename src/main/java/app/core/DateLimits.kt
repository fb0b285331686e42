package app.core

import java.util.Date

/**
 * Bounds of a date filter row: the earliest and latest selectable day, and the longest range in
 * days; null leaves that bound open.
 */
class DateLimits(val minDate: Date?, val maxDate: Date?, val maxDays: Int?)
