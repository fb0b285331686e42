/*
 * Keeps at most one pending callback, which runAndClear runs under the shared lock.
 */
package app.core;

import javax.annotation.concurrent.GuardedBy;

public abstract class CallbackHolder<T> {

    public interface Callback<T> {
        void run();
    }

    public final Object lock = new Object();

    @GuardedBy("processorLock")
    public Callback<T> callback;

    /**
     * Runs the pending callback, if any, and clears it.
     */
    public void runAndClear() {
        synchronized (lock) {
            Callback<T> callback = this.callback;
            if (callback != null) {
                callback.run();
                // Cleared only after run returns, so if run throws, the callback stays pending.
                this.callback = null;
            }
        }
    }
}
