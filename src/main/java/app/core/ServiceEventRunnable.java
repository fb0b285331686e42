/*
 * Defers handing an h95 event to the service: run reads the service's field a, calls P() on it and
 * passes the event to the result's P method.
 */
package app.core;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventRunnable
implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final h95 event;

    public ServiceEventRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, h95 event) {
        this.service = appMeasurementDynamiteService;
        this.event = event;
    }

    @Override
    public final void run() {
        this.service.a.P().P(this.event);
    }
}
