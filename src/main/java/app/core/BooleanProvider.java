/*
 * Single-method interface reporting, through isEnabled, whether its implementation is enabled.
 */
package app.core;

public interface BooleanProvider {
	boolean isEnabled();
}
