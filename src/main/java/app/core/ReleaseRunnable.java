/*
 * Defers ViewModelHost.release for one host: run() passes the stored host and a null second
 * argument.
 */
package app.core;

public final class ReleaseRunnable implements Runnable {

    public final ViewModelHost target;

    public ReleaseRunnable(ViewModelHost viewModelHost) {
        this.target = viewModelHost;
    }

    @Override
    public final void run() {
        ViewModelHost.release(this.target, null);
    }
}
