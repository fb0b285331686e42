package app.core;

/**
 * Single-method callback, so a lambda receiving the ConnectionError can implement it.
 */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionError error);
}
