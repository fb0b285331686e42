package app.core

/**
 * Where DateUtils2 puts the time of a date: the first or the last moment of its day.
 */
enum class DayBoundary {
    TO_START_OF_THE_DAY,
    TO_END_OF_THE_DAY,
}
