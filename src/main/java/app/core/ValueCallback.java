package app.core;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface ValueCallback<T> {
  /**
   * Receives the given value.
   *
   * @param newValue the new value.
   */
  void accept(T newValue);
}
