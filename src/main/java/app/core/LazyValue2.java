/*
 * Lazy that already holds its value: getValue returns the constructor argument, and toString
 * prints it, giving "null" for null.
 */
package app.core;

import java.io.Serializable;

public final class LazyValue2<T> implements Lazy<T>, Serializable {
    public final T _value;

    public LazyValue2(T value) {
        this._value = value;
    }

    @Override
    public T getValue() {
        return this._value;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
