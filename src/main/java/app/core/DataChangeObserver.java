/*
 * Forwards every content-change notification to ContentChangeDispatcher.dispatchChange, whatever
 * selfChange says; with a null Handler, onChange runs on the delivering thread.
 */
package app.core;

import android.database.ContentObserver;
import android.os.Handler;

public final class DataChangeObserver extends ContentObserver {
    public DataChangeObserver(ContentObserverOwner owner, Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean z) {
        ContentChangeDispatcher.dispatchChange();
    }
}
