package app.core;

/**
 * Contract exposing active, connected, loading and paused status checks.
 */
public interface StatusProvider {
    boolean isActive();

    boolean isConnected();

    boolean isLoading();

    boolean isPaused();
}
