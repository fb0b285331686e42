/*
 * Contract for recording a named analytics event with its origin, parameters and time in
 * milliseconds.
 */
package app.core;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String origin, String name, Bundle parameters, long timestampMillis);
}
