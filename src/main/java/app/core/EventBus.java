/*
 * Lets callers register a callback for events of a class, optionally run on a given Executor.
 */
package app.core;

import java.util.concurrent.Executor;

public interface EventBus {

    <T> void subscribeOn(final Class<T> eventClass, final Executor executor, final ResultCallback6<? super T> callback);
    <T> void subscribe(final Class<T> eventClass, ResultCallback6<? super T> callback);

}
