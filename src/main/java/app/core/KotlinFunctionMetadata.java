/*
 * Callable Kotlin function view exposing operator, infix, external, suspend and inline flags.
 */
package app.core;

public interface KotlinFunctionMetadata<R> extends kotlin.reflect.KCallable<R>, kotlin.Function<R> {
    boolean isOperator();

    boolean isInfix();

    boolean isExternal();

    @Override
    boolean isSuspend();

    boolean isInline();
}
