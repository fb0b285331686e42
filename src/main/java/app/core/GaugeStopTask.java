/*
 * Packages a GaugeManager, a session id and an AppState so the gauge-stopping routine can run
 * later as a Runnable, for example on an executor.
 */
package app.core;

import com.google.firebase.perf.internal.GaugeManager;

public final class GaugeStopTask implements Runnable {
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final AppState task;

    public GaugeStopTask(GaugeManager gaugeManager, String sessionId, AppState state) {
        this.gaugeManager = gaugeManager;
        this.sessionId = sessionId;
        this.task = state;
    }

    public static Runnable create(GaugeManager gaugeManager, String sessionId, AppState state) {
        return new GaugeStopTask(gaugeManager, sessionId, state);
    }

    @Override
    public void run() {
        // Hands the three captured values to GaugeManager's static stop routine unchanged, in
        // constructor order.
        GaugeManager._lambda$stopCollectingGauges$1(this.gaugeManager, this.sessionId, this.task);
    }
}
