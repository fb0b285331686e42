package app.core;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements TimeSource {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
