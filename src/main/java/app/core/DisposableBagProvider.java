/*
 * Supplies a CoroutineContext through its only method, provideDisposableBag.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface DisposableBagProvider {
    public CoroutineContext provideDisposableBag();
}
