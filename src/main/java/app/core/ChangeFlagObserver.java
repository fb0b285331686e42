package app.core;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * This class is a ContentObserver class that sets the shared change flag whenever the observed content changes.
 */
public final class ChangeFlagObserver extends ContentObserver {
	/**
	 * The Constructor of the class.
	 * @param handler Not used; the observer is created without a handler.
	 */
	public ChangeFlagObserver(Handler handler) {
		super((Handler) null);
	}

	/**
	 * This method is called when the observed content gets changed.
	 * @param selfChange This is not used.
	 */
	@Override
	public final void onChange(boolean selfChange) {
		FlagStore.getChangedFlag().set(true);
	}
}
