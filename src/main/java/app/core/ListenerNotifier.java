package app.core;

/**
 * Passes the event to the owner's listener, if one is set, while holding the owner's lock.
 */
public final class ListenerNotifier implements Runnable {
    public final ListenerHolder owner;
    public final Task2 event;

    public ListenerNotifier(ListenerHolder owner, Task2 event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        // The null check and the call happen under the same lock, so both see the same listener
        // while writers also take that lock.
        synchronized (ListenerHolder.getLock(owner)) {
            if (ListenerHolder.getListener(owner) != null) {
                ListenerHolder.getListener(owner).onEvent(event);
            }
        }
    }
}
