/*
 * Runnable that hands its stored bundle to MeasurementService.handleBundle with its owner when
 * run, so that work can be posted for later.
 */
package app.core;

import android.os.Bundle;

public final class BundleEventTask implements Runnable {
    public final MeasurementService owner;
    public final Bundle bundle;

    public BundleEventTask(final MeasurementService owner, final Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        MeasurementService.handleBundle(this.owner, this.bundle);
    }
}
