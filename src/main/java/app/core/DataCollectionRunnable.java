/*
 * Applies a new default collection flag to the sh4 service's a object. It logs whether the old
 * default or the effective state matched, then hands the service to sh4.Y.
 */
package app.core;

/**
 * Sets the default data collection state.
 */
public final class DataCollectionRunnable implements Runnable {
    public final sh4 service;

    public final boolean enabled;

    public DataCollectionRunnable(sh4 service, boolean enabled) {
        this.service = service;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Both values are read before o() changes anything, so they can be compared with the state
        // afterwards.
        boolean previousCollectionEnabled = this.service.a.p();
        boolean previousDefaultEnabled = this.service.a.T();
        this.service.a.o(this.enabled);
        if (previousDefaultEnabled == this.enabled) {
            this.service.a.h().N().b("Default data collection state already set to", Boolean.valueOf(this.enabled));
        }
        if (this.service.a.p() == previousCollectionEnabled || this.service.a.p() != this.service.a.T()) {
            this.service.a.h().K().c("Default data collection is different than actual status", Boolean.valueOf(this.enabled), Boolean.valueOf(previousCollectionEnabled));
        }
        sh4.Y(this.service);
    }
}
