/*
 * Two interval kinds; all() builds a fresh array on every call.
 */
package app.core;

public enum IntervalType {
    DATE,
    DATE_INTERVAL;

    private IntervalType() {
    }

    public static final IntervalType[] all() {
        return new IntervalType[]{DATE, DATE_INTERVAL};
    }
}
