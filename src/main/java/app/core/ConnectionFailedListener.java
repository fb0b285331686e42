package app.core;

import com.google.android.gms.common.ConnectionResult;

/**
 * Single-method callback, so a lambda receiving the ConnectionResult can implement it.
 */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult error);
}
