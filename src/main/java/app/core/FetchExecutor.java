package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs the paged lists' loads on the main thread, where the service calls' LiveData are observed. */
public final class FetchExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
