/*
 * Generic single-method interface that returns a value of type T.
 */
package app.core;

public interface ValueSupplier2<T> {
   T get();
}
