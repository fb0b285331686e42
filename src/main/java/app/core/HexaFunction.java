/*
 * Kotlin function type with six parameters that returns R and adds no members.
 */
package app.core;

public interface HexaFunction<P1, P2, P3, P4, P5, P6, R> extends kotlin.Function<R> {
}
