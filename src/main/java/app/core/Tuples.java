/*
 * Helper that builds a Kotlin Pair from two values.
 */
package app.core;

public final class Tuples {
    public static final <A, B> kotlin.Pair<A, B> pair(A a, B b) {
        return new kotlin.Pair<>(a, b);
    }
}
