/*
 * Runnable that captures a ViewModelHost, a Bundle, two DispatchEvents and a timestamp at
 * construction. When run, it passes them unchanged to the static ViewModelHost.handleEvent.
 */
package app.core;

import android.os.Bundle;

public final class ServiceEventTask implements Runnable {
    public final ViewModelHost host;
    public final Bundle params;
    public final DispatchEvent event;
    public final DispatchEvent otherEvent;
    public final long timestamp;

    public ServiceEventTask(ViewModelHost viewModelHost, Bundle bundle, DispatchEvent dispatchEvent, DispatchEvent otherDispatchEvent, long time) {
        this.host = viewModelHost;
        this.params = bundle;
        this.event = dispatchEvent;
        this.otherEvent = otherDispatchEvent;
        this.timestamp = time;
    }

    @Override
    public final void run() {
        ViewModelHost.handleEvent(this.host, this.params, this.event, this.otherEvent, this.timestamp);
    }
}
