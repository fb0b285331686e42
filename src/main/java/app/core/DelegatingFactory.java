/*
 * Captures an EventUploader, a transport context and an index, so that EventUploader.newInstance
 * runs only when the task's get is called, not when the task is created.
 */
package app.core;

public final class DelegatingFactory implements SyncGuard.Task {
    public final EventUploader provider;
    public final TransportContext source;
    public final int index;

    public DelegatingFactory(EventUploader provider, TransportContext source, int index) {
        this.provider = provider;
        this.source = source;
        this.index = index;
    }

    public static SyncGuard.Task create(EventUploader provider, TransportContext source, int index) {
        return new DelegatingFactory(provider, source, index);
    }

    @Override
    public Object get() {
        // Every get repeats the call with the same three stored values.
        return EventUploader.newInstance(this.provider, this.source, this.index);
    }
}
