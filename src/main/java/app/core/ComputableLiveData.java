/*
 * Computes values for a LiveData on demand. When the LiveData's k hook runs, refreshRunnable is
 * posted to the executor; it calls the subclass's compute while the invalid flag is set and hands
 * the last result to liveData.m. The computing flag lets only one refresher run at a time. The
 * invalid flag starts true, so the first refresh always computes.
 */
package app.core;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ComputableLiveData<T> {

    public final AtomicBoolean invalid = new AtomicBoolean(true);
    public final AtomicBoolean computing = new AtomicBoolean(false);
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            boolean computed;
            do {
                computed = false;
                // Only the thread that flips computing from false to true may compute; any other
                // thread skips straight to the loop test.
                if (ComputableLiveData.this.computing.compareAndSet(false, true)) {
                    T value = null;
                    try {
                        // Each pass clears invalid before computing, so an invalidation that
                        // arrives mid-compute triggers another pass; only the final value is
                        // handed on.
                        while (ComputableLiveData.this.invalid.compareAndSet(true, false)) {
                            value = ComputableLiveData.this.compute();
                            computed = true;
                        }
                        if (computed) {
                            ComputableLiveData.this.liveData.m(value);
                        }
                    } finally {
                        ComputableLiveData.this.computing.set(false);
                    }
                }
            } while (computed && ComputableLiveData.this.invalid.get());
        }
    };
    public final Executor executor;
    public final LiveData<T> liveData;

    public ComputableLiveData(Executor executor) {
        // Invalidation callback; it is created but never stored.
        new Runnable() {
            @Override
            public void run() {
                boolean active = ComputableLiveData.this.liveData.g();
                if (ComputableLiveData.this.invalid.compareAndSet(false, true) && active) {
                    ComputableLiveData.this.executor.execute(ComputableLiveData.this.refreshRunnable);
                }
            }
        };
        this.executor = executor;
        this.liveData = new LiveData<T>() {
            @Override
            public void k() {
                // Each k call posts a refresh, which does nothing unless invalid is set.
                ComputableLiveData.this.executor.execute(ComputableLiveData.this.refreshRunnable);
            }
        };
    }

    public abstract T compute();

    public LiveData<T> getLiveData() {
        return this.liveData;
    }
}
