/*
 * Two connection states; valuesArray returns a new array holding both, in declaration order.
 */
package app.core;

public enum ConnectionState2 {
    DISCONNECTED,
    CONNECTED;

    public static final ConnectionState2[] valuesArray() {
        return new ConnectionState2[] { ConnectionState2.DISCONNECTED, ConnectionState2.CONNECTED };
    }
}
