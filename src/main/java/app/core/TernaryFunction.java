package app.core;

/**
 * A function of three parameters, as UnaryFunction is of one.
 */
public interface TernaryFunction<P1, P2, P3, R> extends kotlin.Function<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
