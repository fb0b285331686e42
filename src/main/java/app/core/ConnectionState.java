/*
 * Exposes whether connected, an int state code and a StateInfo.
 */
package app.core;

public interface ConnectionState {
    boolean isConnected();

    int getState();

    StateInfo getInfo();
}
