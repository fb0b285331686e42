/*
 * Thread factory whose threads are all named UpdateListenerExecutor; the threads take priority and
 * daemon status from the creating thread.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class UpdateThreadFactory implements ThreadFactory {

    public static final ThreadFactory INSTANCE = new UpdateThreadFactory();

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "UpdateListenerExecutor");
    }
}
