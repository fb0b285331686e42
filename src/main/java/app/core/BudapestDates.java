/*
 * Holds process-wide constants for date handling tied to the Europe/Budapest zone: the zone
 * itself, a 34-day window length in milliseconds, and a fixed epoch instant built once at class
 * load and exposed both as milliseconds and as a Date.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Shared date helpers for Budapest date boundaries.
 */
public final class BudapestDates {
    public static final TimeZone budapestZone;
    public static final long windowMillis;
    public static final long epochMillis;
    public static final Date epochDate;

    public static final BudapestDates instance = new BudapestDates();


    static {
        TimeZone budapestZone2 = TimeZone.getTimeZone("Europe/Budapest");
        Intrinsics.checkNotNullExpressionValue(budapestZone2, "getTimeZone(\"Europe/Budapest\")");
        budapestZone = budapestZone2;
        // 34 days in milliseconds: 34 × 86,400,000 = 2,937,600,000.
        windowMillis = TimeUnit.DAYS.toMillis(34L);
        // Computed once during static initialization; epochDate below wraps this same value, so
        // both getters describe one instant.
        long timeMillis = DateUtils2.toEpochMillis(2010, 1, 1, null, 8, null);
        epochMillis = timeMillis;
        Date epochDate2 = new Date(timeMillis);
        epochDate = epochDate2;
    }

    public final TimeZone getBudapestZone() {
        return budapestZone;
    }

    public final long getWindowMillis() {
        return windowMillis;
    }

    public final Date getEpochDate() {
        return epochDate;
    }

    public final long getEpochMillis() {
        return epochMillis;
    }
}
