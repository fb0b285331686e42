package app.core;

public class ThrowableSuppressionStrategy extends ExceptionSuppressor {
    public ThrowableSuppressionStrategy() {
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.f(cause, "cause");
        Intrinsics.f(exception, "exception");
        cause.addSuppressed(exception);
    }
}
