/*
 * Interface exposing two separate boolean states, isReady and isChecked.
 */
package app.core;

public interface StateProvider {
    boolean isReady();
    boolean isChecked();
}
