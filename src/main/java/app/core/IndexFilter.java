package app.core;

/**
 * Predicate for an index.
 */
public interface IndexFilter {

  /**
   * @param index index to check.
   * @return true if the index matched.
   */
  boolean accept(int index);
}
