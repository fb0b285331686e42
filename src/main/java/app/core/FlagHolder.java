/*
 * Holds one mutable static switch, off until set, read through isEnabled.
 */
package app.core;

public class FlagHolder {
    public static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }
}
