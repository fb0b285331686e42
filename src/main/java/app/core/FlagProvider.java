/*
 * Interface exposing three boolean flags: enabled, supported and ready.
 */
package app.core;

public interface FlagProvider {

    boolean isEnabled();

    boolean isSupported();

    boolean isReady();
}
