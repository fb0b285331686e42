/*
 * Runs one background transition from the timestamp and elapsed time held by the wrapped task. It
 * logs the move to the background and may set a flag first; unless the I() check holds, it passes
 * the elapsed time on and may fill a bundle. It always ends by handing the bundle, the origin
 * "auto" and the timestamp to K.
 */
package app.core;

import android.os.Bundle;

import app.core.br4;
import app.core.wl4;
import app.core.wr4;
import app.core.yn3;

public final class ActivityBackgroundTask implements Runnable {

    public final wr4 task;

    public ActivityBackgroundTask(wr4 task) {
        this.task = task;
    }

    @Override
    public final void run() {
        final wr4 currentTask = this.task;
        final br4 tracker = currentTask.g;
        final long timestamp = currentTask.a;
        final long elapsedTime = currentTask.c;
        tracker.b.i();
        tracker.b.h().M().a("Application going to the background");
        boolean backgroundFlagEnabled = tracker.b.n().t(yn3.v0);
        // Starts true and turns false only when the m0 flag check fails; it becomes the second
        // argument to E.
        boolean bundleFilled = true;
        if (backgroundFlagEnabled) {
            tracker.b.m().w.a(true);
        }
        Bundle bundle = new Bundle();
        if (!tracker.b.n().I()) {
            tracker.b.e.f(elapsedTime);
            if (tracker.b.n().t(yn3.m0)) {
                bundle.putLong("", tracker.b.B(elapsedTime));
                wl4.P(tracker.b.s().E(true), bundle, true);
            } else {
                bundleFilled = false;
            }
            tracker.b.E(false, bundleFilled, elapsedTime);
        }
        // Runs whether or not the branch above ran, so the bundle passed here may be empty.
        tracker.b.p().K("auto", "", timestamp, bundle);
    }
}
