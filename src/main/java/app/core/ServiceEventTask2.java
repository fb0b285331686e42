/*
 * Captures an event, origin and name for an AppMeasurementDynamiteService so they can be forwarded
 * later as a Runnable.
 */
package app.core;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceEventTask2 implements Runnable {
    public final ResultCallback3 event;
    public final String name;
    public final String origin;
    public final AppMeasurementDynamiteService service;

    public ServiceEventTask2(AppMeasurementDynamiteService service, ResultCallback3 event, String origin, String name) {
        this.service = service;
        this.event = event;
        this.origin = origin;
        this.name = name;
    }

    @Override
    public final void run() {
        // Passes event, origin and name, in that order, through the service's field a.
        this.service.a.P().Q(this.event, this.origin, this.name);
    }
}
