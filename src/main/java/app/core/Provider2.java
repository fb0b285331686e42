package app.core;

/**
 * Supplies an instance.
 */
public interface Provider2<T> {
    /**
     * Whether each call returns a new or shared instance is up to the implementation.
     */
    T get();
}
