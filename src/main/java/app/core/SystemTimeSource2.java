package app.core;

import android.os.SystemClock;

/**
 * Clock that reads the platform directly: nanoTime and currentTimeMillis come from System, and
 * elapsedRealtime from SystemClock, which keeps counting during deep sleep. getInstance returns
 * the one shared INSTANCE.
 */
public class SystemTimeSource2 implements com.google.android.gms.common.util.Clock {
    public static final SystemTimeSource2 INSTANCE = new SystemTimeSource2();

    public static com.google.android.gms.common.util.Clock getInstance() {
        return INSTANCE;
    }

    @Override
    public long nanoTime() {
        return java.lang.System.nanoTime();
    }

    @Override
    public long currentTimeMillis() {
        return java.lang.System.currentTimeMillis();
    }

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
