package app.core;

public final class Tuples {
    /**
     * Creates a pair that keeps the argument order, with a first and b second.
     */
    public static final <A, B> OrdinalPair<A, B> pair(A a, B b) {
        return new OrdinalPair<>(a, b);
    }
}
