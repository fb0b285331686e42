package app.core

import java.util.Calendar

/** The current time, as a new Calendar on each call. */
fun now(): Calendar = Calendar.getInstance()
