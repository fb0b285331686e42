/*
 * Runnable that dispatches a captured event on its ViewModelHost with the captured timestamp, then
 * clears the host's pending event and the event on its recorder, in that order.
 */
package app.core;

public final class DeferredDispatchTask implements Runnable {

    public final ViewModelHost owner;
    public final DispatchEvent event;
    public final long timestamp;

    public DeferredDispatchTask(final ViewModelHost owner, final DispatchEvent event, final long timestamp) {
        this.owner = owner;
        this.event = event;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ViewModelHost.dispatch(owner, event, false, timestamp);
        owner.pendingEvent = null;
        owner.getRecorder().setEvent(null);
    }
}
