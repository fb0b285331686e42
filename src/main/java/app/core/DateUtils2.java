/*
 * Converts between calendar days, epoch milliseconds, Date values and text. toEpochMillis is the
 * core: it builds a Calendar in the zone BudapestDates supplies and can pin the time to the first
 * or last second of the day. createDate, todayRange and lastMonthRange build on it, and the range
 * methods wrap a start and an end bound into a DateInterval. startOfDay, endOfDay, plusUnits and
 * toCalendar instead use Calendar.getInstance() in the device default zone. Overloads taking a
 * mask and a marker fill in Kotlin-style default arguments before delegating.
 */
package app.core;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date, calendar and formatting helpers.
 */

public final class DateUtils2 {

    /**
     * Wraps the value from toEpochMillis, so the same zone, zero-based month and boundary rules
     * apply; a null boundary keeps the current time of day.
     */
    public static final Date createDate(int year, int monthOfYear, int dayOfMonth, DayBoundary boundary) {
        return new Date(toEpochMillis(year, monthOfYear, dayOfMonth, boundary));
    }

    // Default-argument variant: mask bit 8 drops the boundary.
    public static Date createDate(int year, int monthOfYear, int dayOfMonth, DayBoundary boundary, int mask, Object marker) {
        // Mask bit 8 marks the fourth parameter as omitted. For example, mask 8 replaces any
        // boundary passed in with null, so the day keeps the current wall-clock time.
        if ((mask & 8) != 0) {
            boundary = (DayBoundary) null;
        }

        return createDate(year, monthOfYear, dayOfMonth, boundary);
    }

    /**
     * The month is zero-based as in Calendar (0 is January). The Calendar is lenient by default,
     * so out-of-range values roll over: day 32 of month 0 lands on day 1 of month 1.
     */
    public static final long toEpochMillis(int year, int monthOfYear, int dayOfMonth, DayBoundary boundary) {
        // getInstance starts from the current instant in the BudapestDates zone. Every field not
        // set below keeps that instant's value.
        Calendar calendar = Calendar.getInstance(BudapestDates.instance.getBudapestZone());
        if (boundary == null) {
            // Only year, month and day are replaced, so hour, minute, second and millisecond stay
            // those of the current moment.
            calendar.set(year, monthOfYear, dayOfMonth);
        } else {
            switch (boundary) {
                case TO_START_OF_THE_DAY :
                    // Fields 11, 12 and 13 are Calendar.HOUR_OF_DAY, MINUTE and SECOND, and their
                    // actual minimums give 00:00:00. MILLISECOND is not set, so it keeps the
                    // current instant's milliseconds.
                    calendar.set(
                            year,
                            monthOfYear,
                            dayOfMonth,
                            calendar.getActualMinimum(11),
                            calendar.getActualMinimum(12),
                            calendar.getActualMinimum(13)
                    );

                    break;
                // The actual maximums give 23:59:59, with the milliseconds again taken from the
                // current instant.
                case TO_END_OF_THE_DAY :
                    calendar.set(
                            year,
                            monthOfYear,
                            dayOfMonth,
                            calendar.getActualMaximum(11),
                            calendar.getActualMaximum(12),
                            calendar.getActualMaximum(13));
                    break;
                // Any other boundary value falls back to the same date-only set used when the
                // boundary is null.
                default:
                    calendar.set(year, monthOfYear, dayOfMonth);
                    break;
            }
        }

        return calendar.getTimeInMillis();
    }

    // Default-argument variant: mask bit 8 drops the boundary.
    public static  long toEpochMillis(
            int year, int monthOfYear, int dayOfMonth, DayBoundary boundary, int mask, Object marker
    ) {
        if ((mask & 8) != 0) {
            boundary = (DayBoundary) null;
        }

        return toEpochMillis(year, monthOfYear, dayOfMonth, boundary);
    }

    public static final String formatMillis(long millis, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // Builds a new SimpleDateFormat with the default locale on each call. format(Object)
        // accepts the long as a Number and reads it as epoch milliseconds.
        String res = (new SimpleDateFormat(pattern, Locale.getDefault())).format(millis);
        Intrinsics.checkNotNullExpressionValue(res, "SimpleDateFormat(pattern, Locale.getDefault()).format(this)");
        return res;
    }

    public static String formatMillis(long millis) {
        // Passing mask 1 makes the variant below put the default "yyyy. MM. dd." pattern in place
        // of the null placeholder.
        return formatMillis(millis, null, 1, null);
    }

    // Default-argument variant: mask bit 1 uses the default date pattern.
    public static String formatMillis(
            long millis, String pattern, int mask, Object marker) {
        if ((mask & 1) != 0) {
            pattern = "yyyy. MM. dd.";
        }

        return formatMillis(millis, pattern);
    }

    /**
     * Formats through the shared backendDateFormatter; the Date overload below does the same
     * without converting from milliseconds.
     */
    public static final String formatBackendDate(long millis) {
        String res = backendDateFormatter.format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(res, "backendDateFormatter.format(Date(this))");
        return res;
    }

    public static final String formatBackendDate(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        String res = backendDateFormatter.format(date);
        Intrinsics.checkNotNullExpressionValue(res, "backendDateFormatter.format(this)");
        return res;
    }

    /**
     * Uses the shared "yyyy-MM-dd" formatter, giving a four-digit year and a two-digit month and
     * day joined by hyphens.
     */
    public static final String formatDayRange(long millis) {
        String res = backendDayRangeFormatter.format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(res, "backendDayRangeFormatter.format(Date(this))");
        return res;
    }

    public static final String formatDayRange(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        String res = backendDayRangeFormatter.format(date);
        Intrinsics.checkNotNullExpressionValue(res, "backendDayRangeFormatter.format(this)");
        return res;
    }

    /**
     * Goes through Date so the millisecond and Date overloads share one implementation.
     */
    public static final long endOfDayMillis(long millis) {
        return endOfDay(new Date(millis)).getTime();
    }

    public static final Date endOfDay( Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // Unlike toEpochMillis, this uses the device default zone, so the day ends by the device's
        // clock rather than in the BudapestDates zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Setting them to
        // 23:59:59.999 gives the last millisecond of the same calendar day.
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 59);
        calendar.set(14, 999);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().apply {\n        time = this@getEndOfDay\n        set(Calendar.HOUR_OF_DAY, 23)\n        set(Calendar.MINUTE, 59)\n        set(Calendar.SECOND, 59)\n        set(Calendar.MILLISECOND, 999)\n    }.time");
        return time;
    }

    public static final long startOfDayMillis(long millis) {
        return startOfDay(new Date(millis)).getTime();
    }

    public static final Date startOfDay(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Zeroes hour, minute, second and millisecond, giving midnight at the start of the same
        // day in the default zone.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().apply {\n        time = this@getStartOfDay\n        set(Calendar.HOUR_OF_DAY, 0)\n        set(Calendar.MINUTE, 0)\n        set(Calendar.SECOND, 0)\n        set(Calendar.MILLISECOND, 0)\n    }.time");
        return time;
    }

    public static final Calendar calendarFor(TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(timeZone, "timeZone");
        Calendar calendar = Calendar.getInstance(timeZone);
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(timeZone)");
        return calendar;
    }

    // Default-argument variant: mask bit 1 uses the app's default time zone.
    public static Calendar calendarFor(TimeZone timeZone, int mask, Object marker) {
        if ((mask & 1) != 0) {
            // Mask bit 1 means no zone was passed, so the BudapestDates zone is used.
            timeZone = BudapestDates.instance.getBudapestZone();
        }

        return calendarFor(timeZone);
    }

    /**
     * Parses with the shared "yyyy-MM-dd" formatter. Any Throwable, including a ParseException for
     * text that does not match, is rethrown unchanged through sneakyThrow, so Java callers receive
     * it without a throws clause.
     */
    public static final Date parseBackendDate( String text) {
        try {
            Intrinsics.checkNotNullParameter(text, "<this>");
            return backendDayRangeFormatter.parse(text);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses with backendDateFormatter instead; failures propagate the same way as above.
     */
    public static final Date parseBackendDate2( String text) {
        try {
            Intrinsics.checkNotNullParameter(text, "<this>");
            return backendDateFormatter.parse(text);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a fresh formatter from the pattern in the default locale. DateFormat.parse ignores
     * trailing text it cannot match and throws ParseException only when the start of the text does
     * not match.
     */
    public static final Date parseDate( String text,  String pattern) {
        try {
            Intrinsics.checkNotNullParameter(text, "<this>");
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            return (new SimpleDateFormat(pattern, Locale.getDefault())).parse(text);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * unit is a Calendar field constant, and the calendar runs in the default zone. add carries
     * into larger fields: for example, Calendar.DAY_OF_MONTH with value 1 on a month's last day
     * gives the first day of the next month.
     */
    public static final Date plusUnits(Date date,  int unit,  int value) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(unit, value);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "getInstance().apply {\n        time = this@plus\n        add(unit, value)\n    }.time");
        return time;
    }

    public static final Calendar toCalendar( Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        return calendar;
    }

    public static final String formatDefaultDate(LocalDate date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // A new formatter is built on each call with the default dotted pattern.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy. MM. dd.");
        String res = formatter.format(date);
        Intrinsics.checkNotNullExpressionValue(res, "ofPattern(DEFAULT_DATE_PATTERN).format(this)");
        return res;
    }

    public static final String formatZoned(ZonedDateTime time, String pattern) {
        Intrinsics.checkNotNullParameter(time, "<this>");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // The instant is moved into the device's default zone before formatting, so the
        // ZonedDateTime's own zone is dropped. For example, 23:30 at UTC prints as 00:30 of the
        // next day on a device at UTC+1.
        LocalDateTime localDateTime = LocalDateTime.ofInstant(time.toInstant(), ZoneId.systemDefault());
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern);
        String res = formatter.format(localDateTime);
        Intrinsics.checkNotNullExpressionValue(res, "ofPattern(pattern).format(localDateTime)");
        return res;
    }

    // Default-argument variant: mask bit 1 uses the default date pattern.
    public static String formatZoned( ZonedDateTime time,  String pattern, int mask, Object marker) {
        if ((mask & 1) != 0) {
            pattern = "yyyy. MM. dd.";
        }

        return formatZoned(time, pattern);
    }

    public static final DateInterval todayRange() {
        Calendar calendar = Calendar.getInstance();
        // The day is read in the default zone, but toEpochMillis computes its bounds in the
        // BudapestDates zone. Both bounds read the same Triple, so they name the same day.
        Triple today = new Triple(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        // The start is 00:00:00 and the end 23:59:59 of that day, each carrying the current
        // milliseconds that toEpochMillis leaves in place.
        return
                new DateInterval(
                        Long.valueOf(toEpochMillis(
                                ((Number) today.getFirst()).intValue(),
                                ((Number) today.getSecond()).intValue(),
                                ((Number) today.getThird()).intValue(),
                                DayBoundary.TO_START_OF_THE_DAY
                        )),
                        Long.valueOf(toEpochMillis(
                                ((Number)today.getFirst()).intValue(),
                                ((Number)today.getSecond()).intValue(),
                                ((Number)today.getThird()).intValue(),
                                DayBoundary.TO_END_OF_THE_DAY
                        ))
                );
    }

    public static final DateInterval lastMonthRange() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add pins the day to the target month's length. For example, from day 31, one
        // month back into a 30-day month gives day 30.
        calendar.add(Calendar.MONTH, -1);
        Triple from =
                new Triple(
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                );

        // A fresh calendar gives today for the end bound. The interval runs from the start of the
        // earlier day to the end of today.
        calendar = Calendar.getInstance();

        Triple to = new Triple(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        return
                new DateInterval(
                        Long.valueOf(toEpochMillis(
                                ((Number)from.getFirst()).intValue(),
                                ((Number)from.getSecond()).intValue(),
                                ((Number)from.getThird()).intValue(),
                                DayBoundary.TO_START_OF_THE_DAY)),
                        Long.valueOf(toEpochMillis(
                                ((Number)to.getFirst()).intValue(),
                                ((Number)to.getSecond()).intValue(),
                                ((Number)to.getThird()).intValue(),
                                DayBoundary.TO_END_OF_THE_DAY))
                );
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this compiles without a throws clause yet throws the
        // original object. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...), since the method never returns.
        throw (T) thrown;
    }

    /**
     * Shared by formatBackendDate and parseBackendDate2. Both static formatters use the default
     * locale current when the class loads.
     */
    public static final SimpleDateFormat backendDateFormatter = new SimpleDateFormat("", Locale.getDefault());
    /**
     * Shared by formatDayRange and parseBackendDate.
     */
    public static final SimpleDateFormat backendDayRangeFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
}
