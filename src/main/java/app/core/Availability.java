/*
 * Contract with two boolean queries: whether something is enabled and whether it is ready.
 */
package app.core;

public interface Availability {
  public boolean isEnabled();

  public boolean isReady();
}
