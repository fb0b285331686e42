/*
 * Threading helpers built on java.util.concurrent. PriorityThreadFactory makes threads that set
 * their own Android process priority when they start, and newPriorityThreadPool uses that factory
 * for a pool that runs one task at a time. submitWithTimeout blocks the caller for a result with a
 * deadline. execute runs a callable through CallbackTask and posts the result to the handler from
 * MainHandler.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ExecutorUtils {

    /**
     * Every thread it creates gets the same name and priority, and the priority is applied only
     * once the thread starts running.
     */
    public static class PriorityThreadFactory implements ThreadFactory {

        public String threadName;
        public int threadPriority;

        public PriorityThreadFactory(String threadName, int threadPriority) {
            this.threadName = threadName;
            this.threadPriority = threadPriority;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new PriorityThread(r, threadName, threadPriority);
        }

        public static class PriorityThread extends Thread {

            public final int priority;

            public PriorityThread(Runnable r, String name, int priority) {
                super(r, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // Process.setThreadPriority(int) acts on the calling thread, so it must run here
                // on the new thread; calling it in the constructor would change the creating
                // thread instead.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }
    }

    /**
     * Either returns the callable's result or throws without declaring checked exceptions. A
     * failure inside the callable arrives as a RuntimeException wrapping the ExecutionException,
     * an interrupt passes through unchanged, and running past timeoutMilliseconds raises
     * InterruptedException with the message "timeout".
     */
    public static <T> T submitWithTimeout(ExecutorService executor, Callable<T> callable, int timeoutMilliseconds) {
        try {
            Future<T> future = executor.submit(callable);
            try {
                return future.get(timeoutMilliseconds, TimeUnit.MILLISECONDS);
            } catch (ExecutionException e) {
                throw new RuntimeException(e);
            } catch (InterruptedException e) {
                throw e;
            } catch (TimeoutException e) {
                throw new InterruptedException("timeout");
            }
        } catch (Throwable thrown) {
            // Checked exceptions are passed on without being declared.
            throw ExecutorUtils.<RuntimeException>rethrowUnchecked(thrown);
        }
    }

    /**
     * The cast to the type variable is erased at runtime, so the original throwable propagates
     * unchanged. The RuntimeException return type lets callers write throw with no throws clause,
     * but the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        throw (E) thrown;
    }

    /**
     * Creates thread pool to run consequent tasks sequentially using one thread with specific priority.
     * Unused thread will be terminated after `keepAlive` milliseconds
     * @param threadName Thread name
     * @param threadPriority priority from android.os.Process.THREAD_PRIORITY_* list
     * @param keepAlive thread life time if no task is available
     * @return fresh not shared executor
     */
    public static ThreadPoolExecutor newPriorityThreadPool(String threadName, int threadPriority, int keepAlive) {
        ThreadFactory threadFactory = new PriorityThreadFactory(threadName, threadPriority);
        // With zero core threads, a maximum of one and an unbounded deque, the queue never fills,
        // so at most one worker exists and tasks run in submission order. keepAlive must be above
        // zero, because allowCoreThreadTimeOut(true) otherwise throws IllegalArgumentException.
        ThreadPoolExecutor result =
                new ThreadPoolExecutor(0,1, keepAlive, TimeUnit.MILLISECONDS,
                        new LinkedBlockingDeque<Runnable>(), threadFactory);
        result.allowCoreThreadTimeOut(true);
        return  result;
    }

    public static class CallbackTask<T> implements Runnable {

        public Callable<T> callable;
        public ValueListener<T> callback;
        public Handler handler;

        public CallbackTask(Handler handler, Callable<T> callable, ValueListener<T> callback) {
            this.callable = callable;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            // If the callable throws, the exception is dropped and value stays null, so the
            // listener cannot tell a failure from a null result.
            T value = null;
            try {
                value = callable.call();
            } catch (Exception ignored) {
            }
            final ValueListener<T> listener = this.callback;
            final T result = value;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onValue(result);
                }
            });
        }
    }

    /**
     * Call `callable` on executor thread and deliver result on UI thread calling specified callback
     */
    public static <T> void execute(Executor executor, Callable<T> callable, ValueListener<T> callback) {
        Handler handler = MainHandler.get();
        executor.execute(new CallbackTask<T>(handler, callable, callback));
    }
}
