package app.core

import java.time.ZonedDateTime

/**
 * A request's time as the annulment screens show it: date and time to the second, in the device's
 * time zone, as the data exchange header shows a request's creation time ("2024. 01. 31., 14:05:09").
 */
fun ZonedDateTime.formatZonedDateTime(): String = DateUtils2.formatZoned(this, "yyyy. MM. dd., HH:mm:ss")
