package app.core

import java.util.Calendar
import java.util.Locale

/** The month picker's calendar helpers. */
object CalendarUtils {
    /** A calendar of the locale, at the old calendar's time when there is one. */
    fun getCalendarForLocale(oldCalendar: Calendar?, locale: Locale): Calendar {
        val calendar = Calendar.getInstance(locale)
        if (oldCalendar != null) calendar.timeInMillis = oldCalendar.timeInMillis
        return calendar
    }

    /** Whether the locale writes its month names as numbers. */
    fun usesNumericMonths(shortMonths: Array<String>): Boolean = Character.isDigit(shortMonths[0][0])
}
