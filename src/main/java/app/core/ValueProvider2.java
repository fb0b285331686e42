/*
 * Supplies a value of type T each time get is called.
 */
package app.core;

public interface ValueProvider2<T> {
    T get();
}
