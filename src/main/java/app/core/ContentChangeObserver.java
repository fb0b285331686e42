/*
 * Listens for content changes and clears the shared CachedValues on every onChange call, whatever
 * selfChange says.
 */
package app.core;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {

    public ContentChangeObserver(GservicesLoader loader, Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        CachedValues.invalidate();
    }
}
