package app.core;

/**
 * Interface for receiving state update notifications.
 *
 * @param <StateT> The type of the state.
 */

public interface StateListener<StateT> {
    /**
     * @param newState the new state.
     */
    void onStateChanged(StateT newState);
}
