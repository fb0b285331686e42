package app.core

/** The time of a request as the backend's request context takes it: epoch milliseconds. */
fun getCurrentTimeStamp(): Long = System.currentTimeMillis()
