/*
 * Stateless Predicate2 implementation, shared through the singleton INSTANCE.
 */
package app.core;

public final class NullSink implements Predicate2 {
    public static final Predicate2 INSTANCE = new NullSink();
}
