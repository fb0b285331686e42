/*
 * Runnable that makes sure the WorkerHost is initialized. Unless DeferralFlag is enabled, it then
 * calls DelayedTask.resetScheduled and runs execute only if isScheduled was true just before.
 */
package app.core;

public final class SessionResetTask implements Runnable {
    public final DelayedTask service;
    public final WorkerHost ticket;

    public SessionResetTask(DelayedTask delayedTask, WorkerHost ticket) {
        this.service = delayedTask;
        this.ticket = ticket;
    }

    @Override
    public final void run() {
        this.ticket.ensureInitialized();
        if (DeferralFlag.isEnabled()) {
            // rerun this task on the host's scheduler instead
            this.ticket.getScheduler().post(this);
            return;
        }
        // Read before the reset below, so the state from before the reset decides whether execute
        // runs.
        boolean isScheduled = this.service.isScheduled();
        DelayedTask.resetScheduled(this.service, 0L);
        if (isScheduled) {
            this.service.execute();
        }
    }
}
