package app.core;

/**
 * Which end of the day a date built from year, month and day is moved to.
 */
public enum DayBoundary {
    TO_START_OF_THE_DAY,
    TO_END_OF_THE_DAY
}
