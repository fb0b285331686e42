/*
 * Hands its stored action to the target's n method, calling k0 on the target before it and j0
 * after it, in that order.
 */
package app.core;

import app.core.eq4;
import app.core.us4;

public final class DeferredRunnable implements Runnable {
    public final us4 target;
    public final Runnable action;

    public DeferredRunnable(eq4 owner, us4 target, Runnable action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        us4 currentTarget = this.target;
        currentTarget.k0();
        currentTarget.n(this.action);
        currentTarget.j0();
    }
}
