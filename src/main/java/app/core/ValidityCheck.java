/*
 * Reports two boolean states, enabled and active, for an implementing object.
 */
package app.core;

public interface ValidityCheck {
    boolean isEnabled();
    boolean isActive();
}
