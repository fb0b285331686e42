/*
 * Measures how long a screen has been in view, and logs an engagement event with that duration on
 * the worker thread. screenStartTime marks where the current exposure began, and
 * lastCheckpointTime marks where the last incremental measurement ended; both start at the clock's
 * elapsed realtime. sendEngagementEvent logs the event and restarts the hour-long flush timer.
 * flushEngagement sends a non-resume event and then tells the session tracker about the activity.
 */
package app.core;

import android.os.Bundle;

public final class EngagementTracker {
    public final MeasurementComponent appContext;
    public final DelayedTask2 engagementTimer;
    public long lastCheckpointTime;
    public long screenStartTime;

    public EngagementTracker(MeasurementComponent appContext) {
        this.appContext = appContext;
        this.engagementTimer = new EngagementFlushTask(this, this.appContext.runtime);
        long now = this.appContext.getClock().elapsedRealtime();
        this.lastCheckpointTime = now;
        this.screenStartTime = now;
    }

    public final void resetEngagement() {
        this.engagementTimer.cancel();
        this.screenStartTime = 0L;
        this.lastCheckpointTime = 0L;
    }

    public final void beginScreen(long now) {
        this.appContext.checkOnWorkerThread();
        this.engagementTimer.cancel();
        this.screenStartTime = now;
        this.lastCheckpointTime = now;
    }

    public final boolean sendEngagementEvent(boolean isResume, boolean allowAutoSend, long now) {
        long engagementDuration;
        this.appContext.checkOnWorkerThread();
        this.appContext.checkInitialized();
        // The last engagement wall-clock time is saved unless the persistence feature and flag are
        // both on and the runtime reports itself disabled.
        if (!EngagementTimeFeature.isEnabled() || !this.appContext.getConfig().isEnabled(FeatureFlags.ENGAGEMENT_TIME_PERSISTENCE) || this.appContext.runtime.isEnabled()) {
            this.appContext.getPreferences().lastEngagementTime.set(this.appContext.getClock().currentTimeMillis());
        }
        long elapsed = now - this.screenStartTime;
        // Exposures under one second are dropped unless this is a resume. For example, a start at
        // 5000 and a now of 5600 gives 600 ms, so nothing is logged and false is returned.
        if (isResume || elapsed >= 1000) {
            // With separate timing off, or for automatic sends, the full exposure is used.
            // Otherwise the time since the last checkpoint is measured, either from the clock or
            // from the given now, depending on the screen-timing feature and flag.
            if (!this.appContext.getConfig().isEnabled(FeatureFlags.SEPARATE_ENGAGEMENT_TIMING) || allowAutoSend) {
                engagementDuration = elapsed;
            } else if (!ScreenTimingFeature.isEnabled() || !this.appContext.getConfig().isEnabled(FeatureFlags.SCREEN_BASED_ENGAGEMENT_TIMING)) {
                engagementDuration = elapsedSinceLast();
            } else {
                engagementDuration = elapsedSinceScreen(now);
            }
            this.appContext.getLogger().verbose().log("Recording user engagement, ms", Long.valueOf(engagementDuration));
            Bundle params = new Bundle();
            params.putLong("", engagementDuration);
            ViewModelHost.addScreenParams(this.appContext.getScreenService().getCurrentScreen(!this.appContext.getConfig().isScreenTrackingDisabled()), params, true);
            if (this.appContext.getConfig().isEnabled(FeatureFlags.SEPARATE_ENGAGEMENT_TIMING) && !this.appContext.getConfig().isEnabled(FeatureFlags.SUPPRESS_AUTO_ENGAGEMENT_EVENT) && allowAutoSend) {
                params.putLong("", 1);
            }
            if (!this.appContext.getConfig().isEnabled(FeatureFlags.SUPPRESS_AUTO_ENGAGEMENT_EVENT) || !allowAutoSend) {
                this.appContext.getEventLogger().logEvent("auto", "", params);
            }
            // Restarting the exposure here and rescheduling the timer one hour out means the next
            // event counts only time after this one.
            this.screenStartTime = now;
            this.engagementTimer.cancel();
            this.engagementTimer.postDelayed2(3600000);
            return true;
        }
        this.appContext.getLogger().verbose().log("Screen exposed for less than 1000 ms. Event not sent. time", Long.valueOf(elapsed));
        return false;
    }

    public final long elapsedSinceLast() {
        long now = this.appContext.getClock().elapsedRealtime();
        long elapsed = now - this.lastCheckpointTime;
        this.lastCheckpointTime = now;
        return elapsed;
    }

    public final void onTimerFired(long now) {
        this.engagementTimer.cancel();
    }

    public final long elapsedSinceScreen(long now) {
        long elapsed = now - this.lastCheckpointTime;
        this.lastCheckpointTime = now;
        return elapsed;
    }

    public static void runFlush(EngagementTracker tracker) {
        tracker.flushEngagement();
    }

    public final void flushEngagement() {
        this.appContext.checkOnWorkerThread();
        // Called with isResume and allowAutoSend both false, so a flush under one second is
        // skipped, though session activity is still recorded.
        sendEngagementEvent(false, false, this.appContext.getClock().elapsedRealtime());
        this.appContext.getSessionTracker().recordActivity(this.appContext.getClock().elapsedRealtime());
    }
}
