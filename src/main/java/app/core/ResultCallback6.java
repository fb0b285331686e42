package app.core;

/**
 * Receives the outcome wrapped in ResultHolder rather than a bare value.
 */
public interface ResultCallback6<T> {
    void onResult(ResultHolder<T> result);
}
