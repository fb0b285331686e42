/*
 * Read-only boolean switches for debug mode, enablement, logging and tracking.
 */
package app.core;

public interface ConfigFlags {
    boolean isDebug();

    boolean isEnabled();

    boolean isLoggingEnabled();

    boolean isTracked();
}
