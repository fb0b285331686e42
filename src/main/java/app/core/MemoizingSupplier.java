/*
 * Wraps a ValueSupplier so that its first returned value is cached and handed out from then on. It
 * uses double-checked locking on the instance, and drops the delegate once the value is stored.
 */
package app.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MemoizingSupplier<T> implements ValueSupplier<T> {
    @NullableDecl
    public volatile ValueSupplier<T> delegate;

    @NullableDecl
    public T value;

    /**
     * Volatile, so writing it after value lets threads that skip the lock see the stored value
     * when they read true.
     */
    public volatile boolean initialized;

    public MemoizingSupplier(ValueSupplier<T> delegate) {
        this.delegate = Checks.checkNotNull(delegate);
    }

    @Override
    public final T get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // If delegate.get throws, initialized stays false and the next call tries
                    // again.
                    T t = delegate.get();
                    value = t;
                    initialized = true;
                    // A null delegate is how toString tells that the value has been cached, and it
                    // lets the delegate be collected.
                    delegate = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        Object d = delegate;
        if (d == null) {
            String valueText = String.valueOf(value);
            d = new StringBuilder(valueText.length() + 25)
                    .append("<supplier that returned ")
                    .append(valueText)
                    .append(">")
                    .toString();
        }
        String delegateText = String.valueOf(d);
        return new StringBuilder(delegateText.length() + 19)
                .append("Suppliers.memoize(")
                .append(delegateText)
                .append(")")
                .toString();
    }
}
