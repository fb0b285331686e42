/*
 * Continuation that captures a config object and a fetch timeout. then(task) passes both, together
 * with the completed task, to the static m method on that config class and returns its result.
 * of() is a static factory that builds a new instance on each call.
 */
package app.core;

public final class FetchTaskCallable implements Continuation3 {

    public final com.google.firebase.remoteconfig.internal.b configInternal;

    public final long fetchTimeout;


    public FetchTaskCallable(final com.google.firebase.remoteconfig.internal.b configInternal, final long fetchTimeout) {
        this.configInternal = configInternal;
        this.fetchTimeout = fetchTimeout;
    }

    public static Continuation3 of(final com.google.firebase.remoteconfig.internal.b configInternal, final long fetchTimeout) {
        return new FetchTaskCallable(configInternal, fetchTimeout);
    }

    @Override
    public Object then(final Task2 task) {
        return com.google.firebase.remoteconfig.internal.b.m(this.configInternal, this.fetchTimeout, task);
    }
}
