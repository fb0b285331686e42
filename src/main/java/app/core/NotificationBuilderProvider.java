package app.core;

import android.app.Notification;

/**
 * Provides a Notification builder.
 */
public interface NotificationBuilderProvider {
    /**
     * Returns a Notification.Builder for the caller to configure and build.
     */
    Notification.Builder createBuilder();
}
