/*
 * Formats epoch milliseconds as locale-aware date or time strings. On API 24 and later it uses
 * DateFormats' date or time format; older devices use one shared fallback format. The variants
 * without a locale use the default locale.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtils {
    public static String formatDateForLocale(long millis, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormats.getDateFormat(locale).format(new Date(millis));
        }
        return DateFormats.getFallbackFormat(locale).format(new Date(millis));
    }

    /**
     * Subtracts the default zone's offset at that instant before formatting. For example, with a
     * +1 hour offset 3,600,000 ms is removed, so the output shows an instant one hour earlier.
     */
    public static String formatDateTimeLocal(Context context, long millis) {
        // 36 = FORMAT_SHOW_YEAR | FORMAT_NO_MONTH_DAY
        return DateUtils.formatDateTime(context, millis - TimeZone.getDefault().getOffset(millis), 36);
    }

    public static String formatDate(long millis) {
        return formatDateForLocale(millis, Locale.getDefault());
    }

    public static String formatTimeForLocale(long millis, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormats.getTimeFormat(locale).format(new Date(millis));
        }
        return DateFormats.getFallbackFormat(locale).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return formatTimeForLocale(millis, Locale.getDefault());
    }
}
