/*
 * When run, calls k0 and then S with the stored argument, each on the object vc4.T0 returns for
 * the owner.
 */
package app.core;

public final class SyncTaskRunnable implements Runnable {

    public final vc4 owner;

    public final sx4 argument;

    public SyncTaskRunnable(vc4 owner, sx4 argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        vc4.T0(this.owner).k0();
        vc4.T0(this.owner).S(this.argument);
    }
}
