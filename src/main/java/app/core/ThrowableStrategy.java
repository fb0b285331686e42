package app.core;

/**
 * Strategies for dealing with {@link Throwable}s.
 */
public abstract class ThrowableStrategy {
  public abstract void reportSuppressed(Throwable suppressed, Throwable thrown);

  public abstract void reportFailure(Throwable t);
}
