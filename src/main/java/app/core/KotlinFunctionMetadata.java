package app.core;

public interface KotlinFunctionMetadata<R> extends ReflectCallable<R>, ResultCallback<R> {
    boolean isOperator();

    boolean isInfix();

    boolean isExternal();

    @Override
    boolean isSuspend();

    boolean isInline();
}
