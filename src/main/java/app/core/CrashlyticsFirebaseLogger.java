/*
 * Discards every analytics event, ignoring the message and bundle, and only logs that it skipped
 * one.
 */
package app.core;

import android.os.Bundle;

public class CrashlyticsFirebaseLogger implements AnalyticsEventLogger {
    @Override
    public void logEvent(String message, Bundle bundle) {
        LogProvider.getLogger().log("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
