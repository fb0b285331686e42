/*
 * Supplies a new single-thread executor on every get call, built with UpdateThreadFactory.FACTORY
 * and passed to wa3.p before it is returned.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorFactory2 implements ValueProvider2 {
    public static Executor createSingleThreadExecutor() {
        ExecutorService service = Executors.newSingleThreadExecutor(UpdateThreadFactory.FACTORY);
        wa3.p(service);
        return service;
    }

    @Override // app.core.ValueProvider2
    public final Object get() {
        return createSingleThreadExecutor();
    }
}
