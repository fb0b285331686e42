/*
 * Links a listener to an event source. Construction creates a TrackerEventObserver bound to this
 * tracker and registers it with the source. It also starts an empty pending-key set, so the
 * observer can reach the listener through the tracker.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

public final class ChannelTracker {
    public EventConnector.Listener listener;
    public EventSource eventBus;
    public TrackerEventObserver observer;
    public Set<String> pendingKeys;

    public ChannelTracker(EventSource eventBus, EventConnector.Listener listener) {
        this.listener = listener;
        this.eventBus = eventBus;
        TrackerEventObserver observer = new TrackerEventObserver(this);
        this.observer = observer;
        this.eventBus.registerObserver(observer);
        this.pendingKeys = new HashSet<>();
    }

    /**
     * Static accessor that returns the tracker's listener field.
     */
    public static EventConnector.Listener getListener(ChannelTracker channelTracker) {
        return channelTracker.listener;
    }
}
