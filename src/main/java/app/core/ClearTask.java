/*
 * Runnable that calls D(token, true) on its ServiceHost and then passes a new empty
 * AtomicReference to G on the object r() returns.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ClearTask implements Runnable {
    public final ServiceHost owner;
    public final long token;

    public ClearTask(ServiceHost instance, long token) {
        owner = instance;
        this.token = token;
    }

    public final void run() {
        ServiceHost instance = owner;
        instance.D(token, true);
        instance.r().G(new AtomicReference());
    }
}
