/*
 * Marks content as changed by setting the shared SyncFlags changed flag on every notification,
 * whatever selfChange is.
 */
package app.core;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeObserver extends ContentObserver {

    public ChangeObserver(Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        SyncFlags.getChangedFlag().set(true);
    }
}
