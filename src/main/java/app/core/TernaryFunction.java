package app.core;

/** A function of three arguments, as PagedResource maps a request to one of its pages. */
public interface TernaryFunction<P1, P2, P3, R> extends kotlin.Function<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
