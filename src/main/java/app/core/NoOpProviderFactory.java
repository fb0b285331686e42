package app.core;

/**
 * Predicate2 implementation used only through its shared INSTANCE.
 */
public final class NoOpProviderFactory implements Predicate2 {
    public static final Predicate2 INSTANCE = new NoOpProviderFactory();
}
