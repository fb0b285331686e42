/*
 * Callback that receives a TransportContext together with an integer result code.
 */
package app.core;

public interface ResultCallback5 {
    void onResult(final TransportContext transportContext, final int code);
}
