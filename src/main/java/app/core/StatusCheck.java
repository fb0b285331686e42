/*
 * Contract for reporting whether something is active and whether it is enabled.
 */
package app.core;

public interface StatusCheck {
    boolean isActive();

    boolean isEnabled();
}
