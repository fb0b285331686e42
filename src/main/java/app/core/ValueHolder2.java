/*
 * Contract for an object that exposes a single value of type T.
 */
package app.core;

public interface ValueHolder2<T> {
    T getValue();
}
