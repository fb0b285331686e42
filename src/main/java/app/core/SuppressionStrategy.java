/*
 * Declares a single abstract suppress method taking two Throwables; subclasses supply its
 * behaviour.
 */
package app.core;

public abstract class SuppressionStrategy {
    public abstract void suppress(Throwable throwable, Throwable other);
}
