package app.core;

import com.google.firebase.events.Event;

/**
 * Receives the outcome wrapped in Event rather than a bare value.
 */
public interface ResultCallback6<T> {
    void onResult(Event<T> result);
}
