/*
 * Fans a coroutine exception out to handlers found through ServiceLoader, and finally to the
 * current thread's uncaught exception handler. The handler list is built once, when the class is
 * initialised.
 */
package app.core;

import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlers {

    /**
     * ServiceLoader finds implementations registered under META-INF/services for
     * CoroutineExceptionHandler, using that interface's class loader.
     */
    public static final List<CoroutineExceptionHandler> exceptionHandlers =
            pj2.A(
                    nj2.a(
                            ServiceLoader.load(
                                    CoroutineExceptionHandler.class,
                                    CoroutineExceptionHandler.class.getClassLoader()).iterator()
                    )
            );

    // Passes the exception to every loaded handler, then to the thread's uncaught exception handler.
    public static final void dispatchException(al context, Throwable exception) {
        for (CoroutineExceptionHandler handler : exceptionHandlers) {
            try {
                handler.handleException(context, exception);
            } catch (Throwable t) {
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, el.b(exception, t));
            }
        }

        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
