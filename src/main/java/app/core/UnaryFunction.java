/*
 * Kotlin Function subtype whose single invoke method maps a P to an R.
 */
package app.core;

public interface UnaryFunction<P,R> extends kotlin.Function<R> {
    R invoke(P p1);
}
