/*
 * While holding the lock that iu4.a returns for the owner, passes the task's exception to the
 * object from iu4.b, and skips the call when that object is null. The null check and the call
 * happen under the same lock.
 */
package app.core;

import com.google.android.gms.tasks.Task;

public final class LockedDispatchRunnable implements Runnable {
    public final iu4 owner;
    public final Task result;

    public LockedDispatchRunnable(iu4 owner, Task task) {
        this.owner = owner;
        this.result = task;
    }

    @Override
    public final void run() {
        synchronized (iu4.a(this.owner)) {
            if (iu4.b(this.owner) != null) {
                iu4.b(this.owner).b(this.result.getException());
            }
        }
    }
}
