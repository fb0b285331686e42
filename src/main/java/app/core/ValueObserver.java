/*
 * Joins BaseObserver and lq0 for one value type, with Listener doing the same for
 * BaseObserver.Callback.
 */
package app.core;

import app.core.lq0;

public interface ValueObserver<V> extends BaseObserver<V>, lq0<V> {

    interface Listener<V> extends BaseObserver.Callback<V>, lq0<V> {
    }
}
