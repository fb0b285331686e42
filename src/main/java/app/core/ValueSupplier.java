/*
 * Generic supplier whose supply method returns a value of type V.
 */
package app.core;

public interface ValueSupplier<V> {
  V supply();
}
