package app.core;

/** Tracks a start time and reports when an hour has passed since it. */
public final class RateLimiter {

    public final TimeSource clock;

    public RateLimiter(TimeSource clock) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(clock);
        this.clock = clock;
    }

    /**
     * Zero means no start time. It stays zero until markNow and returns to zero on reset.
     */
    public long lastRunMillis;

    /** Sets the interval start time to now. */
    public final void markNow() {
        lastRunMillis = clock.now();
    }

    /**
     * The Rate Limiter is considered expired if either it has no start time, or if an hour has
     * passed since its start-time. The argument is not used.
     */
    public final boolean isExpired(long elapsedMillis) {
        // Example: marked at 1,000 ms, it is expired from 3,601,000 ms onward. A mark taken when
        // the clock reads 0 is treated as never marked.
        return lastRunMillis == 0
                ? true
                : this.clock.now() - lastRunMillis >= 3600000L;
    }

    /** Resets start time to 0L. */
    public final void reset() {
        lastRunMillis = 0L;
    }
}
