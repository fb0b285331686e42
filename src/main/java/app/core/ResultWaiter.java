/*
 * Runnable that computes a value from its ServiceHost, stores it in a shared AtomicReference and
 * notifies one thread waiting on that reference's monitor.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable {
    public final AtomicReference resultRef;
    public final ServiceHost owner;

    public ResultWaiter(ServiceHost instance, AtomicReference atomicreference) {
        owner = instance;
        resultRef = atomicreference;
    }

    public final void run() {
        AtomicReference atomicreference = resultRef;
        synchronized (atomicreference) {
            try {
                atomicreference.set(owner.n().q(owner.q().C(), FeatureFlags.M));
            }
            finally  {
                // In finally, so a waiter is woken even when the computation throws.
                atomicreference.notify();
            }
            return;
        }
    }
}
