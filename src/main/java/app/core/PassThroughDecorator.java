/*
 * Fulfils the wrapper interface by returning each Callable and Runnable unchanged, adding no
 * behaviour around them.
 */
package app.core;

import java.util.concurrent.Callable;

public final class PassThroughDecorator implements CallableRunnableWrapper {
    @Override
    public final <V> Callable<V> wrapCallable(Callable<V> callable) {
        return callable;
    }
    @Override
    public final Runnable wrapRunnable(Runnable runnable) {
        return runnable;
    }
}
