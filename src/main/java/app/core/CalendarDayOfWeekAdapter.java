/*
 * Supplies weekday column headers for a calendar grid, one cell per day, starting from the
 * calendar's first day of the week. toDayIndex turns a position into a DAY_OF_WEEK value and wraps
 * past the last day. getView sets the shared calendar to that day and shows its narrow or short
 * name, with the long name as the content description.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class CalendarDayOfWeekAdapter extends BaseAdapter {

    /**
     * NARROW_FORMAT exists only from API 26, so older devices fall back to SHORT.
     */
    public static final int dayNameStyle = Build.VERSION.SDK_INT >= 26
            ? Calendar.NARROW_FORMAT : Calendar.SHORT;
    /**
     * One Calendar shared by every getView call and mutated for each cell.
     */
    public final Calendar calendar = CalendarUtils.getCalendar();
    public final int maxDaysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
    public final int firstDayOfWeek = calendar.getFirstDayOfWeek();

    @Override
    public int getCount() {
        return maxDaysInWeek;
    }

    @Override
    public Integer getItem(int position) {
        // Positions beyond the week give null rather than a wrapped day.
        if (position >= maxDaysInWeek) {
            return null;
        }

        return toDayIndex(position);
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (convertView == null) {
            view = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(LayoutIds.mtrl_calendar_day_of_week, parent, false);
        }

        calendar.set(Calendar.DAY_OF_WEEK, toDayIndex(position));

        Locale defaultLocale = view.getResources().getConfiguration().locale;
        view.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, dayNameStyle, defaultLocale));
        view.setContentDescription(
                String.format(
                        parent.getContext().getString(StringIds.mtrl_picker_day_of_week_column_header),
                        calendar.getDisplayName(
                                Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));

        return view;
    }

    /**
     * Example with firstDayOfWeek 2 and 7 days: position 5 gives 7, and position 6 gives 8, which
     * wraps to 1.
     */
    public final int toDayIndex(int position) {
        int dayIndex = firstDayOfWeek + position;
        return dayIndex > maxDaysInWeek ? dayIndex - maxDaysInWeek : dayIndex;
    }
}
