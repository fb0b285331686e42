/*
 * Supplies time as milliseconds since boot, counting deep sleep and unaffected by wall-clock
 * changes.
 */
package app.core;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements com.google.android.datatransport.runtime.time.Clock {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
