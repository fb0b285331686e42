/*
 * Forwards every content change notification to a ContentListener by calling its onContentChanged,
 * whatever the selfChange flag says.
 */
package app.core;

import android.database.ContentObserver;
import android.os.Handler;

public final class ContentChangeObserver2 extends ContentObserver {
    public final ContentListener listener;

    public ContentChangeObserver2(ContentListener contentListener, Handler handler) {
        super(null);
        this.listener = contentListener;
    }

    @Override
    public final void onChange(boolean z) {
        this.listener.onContentChanged();
    }
}
