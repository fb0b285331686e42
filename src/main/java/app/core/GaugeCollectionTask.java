/*
 * Captures a GaugeManager, a session id and a ProcessState in a Runnable. The create method builds
 * one, and run hands all three, unchanged, to GaugeManager's static lambda body for
 * startCollectingGauges.
 */
package app.core;

import com.google.firebase.perf.internal.GaugeManager;

/**
 * simple task - runnable that hands gauge collection for a session to {@link GaugeManager}
 */
public final class GaugeCollectionTask implements Runnable {

    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final ProcessState processState;

    public GaugeCollectionTask(GaugeManager gaugeManager,
                               String sessionId,
                               ProcessState processState) {
        this.gaugeManager = gaugeManager;
        this.sessionId = sessionId;
        this.processState = processState;
    }

    /**
     * Declared to return Runnable, so callers depend only on that interface and not on this class.
     */
    public static Runnable create(GaugeManager gaugeManager,
                                  String sessionId,
                                  ProcessState processState) {
        return new GaugeCollectionTask(gaugeManager, sessionId, processState);
    }

    @Override
    public void run() {
        // Reads the final fields set at construction, so each run passes the same three values.
        GaugeManager._lambda$startCollectingGauges$0(gaugeManager, sessionId, processState);
    }
}
