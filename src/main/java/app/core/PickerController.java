/*
 * Keeps a month-and-year selection for a DatePickerView between 1 January 1900 and 31 December
 * 2100 and mirrors it into the view. The constructor loads locale-specific calendars and month
 * labels through updateLocale, sets the bounds and selects the current month. onValueChange turns
 * a picker step into a calendar move. Each change goes through clampDate, which fixes the day and
 * pins the date to the bounds, and then updateMonthAndYearPickers pushes the allowed ranges and
 * the date back to the view. The four Calendar fields are shared state, and tempCalendar is
 * scratch space reused by several methods.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public final class PickerController implements NumberPicker.OnValueChangeListener {
    public interface OnValueChangeListener {
    }

    public Locale locale;
    public String[] shortMonths;
    public Calendar tempCalendar;
    public Calendar minDate;
    public Calendar maxDate;
    public Calendar currentDate;
    public final DatePickerView view;
    public int monthCount;
    public OnValueChangeListener listener;

    public final int MIN_YEAR = 1900;
    public final int MAX_YEAR = 2100;

    public PickerController(DatePickerView view) {
        // updateLocale assigns all four calendar fields and the month labels, so it must run
        // before anything below reads them.
        Locale locale = Locale.getDefault();
        this.updateLocale(locale);
        this.view = view;
        view.setDisplayedValues(shortMonths);
        view.setOnValueChangedListener(this);

        // Selects the last month index, for example 11 when the calendar has 12 months.
        view.setValue(monthCount - 1);

        // clear() drops the time-of-day fields so the bound is midnight. Months are zero-based, so
        // 0 is January and 11 is December.
        tempCalendar.clear();
        tempCalendar.set(MIN_YEAR, 0, 1);
        setMinDateInMillis(tempCalendar.getTimeInMillis());
        tempCalendar.clear();
        tempCalendar.set(MAX_YEAR, 11, 31);
        setMaxDateInMillis(tempCalendar.getTimeInMillis());

        currentDate.setTimeInMillis(System.currentTimeMillis());

        setDate(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), null);
    }

    public final int getSelectedMonth() {
        return currentDate.get(Calendar.MONTH);
    }

    public final int getSelectedYear() {
        return currentDate.get(Calendar.YEAR);
    }

    /**
     * Clamps first so the pickers only ever receive an in-range date. The listener is stored
     * afterwards and takes no part in this update.
     */
    public final void setDate(int year, int month, OnValueChangeListener onValueChangeListener) {
        clampDate(year, month);
        updateMonthAndYearPickers();
        listener = onValueChangeListener;
    }

    /**
     * Rebuilds every calendar for the given locale and recomputes the month labels from the
     * default DateFormatSymbols.
     */
    public final void updateLocale(Locale locale1) {
        if (!locale1.equals(this.locale)) {
            this.locale = locale1;
        }
        tempCalendar = CalendarUtils.INSTANCE.getCalendarForLocale(tempCalendar, locale1);
        minDate = CalendarUtils.INSTANCE.getCalendarForLocale(minDate, locale1);
        maxDate = CalendarUtils.INSTANCE.getCalendarForLocale(maxDate, locale1);
        currentDate = CalendarUtils.INSTANCE.getCalendarForLocale(currentDate, locale1);
        // The month count comes from the calendar, 12 for a Gregorian calendar, and sizes the
        // numeric labels below.
        monthCount = tempCalendar.getActualMaximum(Calendar.MONTH) + 1;
        shortMonths = new DateFormatSymbols().getShortMonths();

        // Keeps the short month names unless CalendarUtils judges them numeric; in that case one
        // formatted label is built per month.
        if (!CalendarUtils.INSTANCE.usesNumericMonths(shortMonths)) {
            return;
        }

        shortMonths = new String[monthCount];
        for (int i = 0; i < monthCount; i++) {
            shortMonths[i] = String.format(locale1, "", i + 1);
        }
    }

    /**
     * Keeps the day of month but trims it to the target month's length. For example, 31 January
     * moved to February 2023 gives min(31, 28) = 28, so 28 February.
     */
    public final void clampDate(int year, int month) {
        int day = currentDate.get(Calendar.DAY_OF_MONTH);
        // Setting day 1 first keeps the month from rolling over while the target month's length is
        // read.
        currentDate.set(year, month, 1);
        currentDate.set(Calendar.DAY_OF_MONTH, Math.min(day, currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)));

        // The bounds win over the requested month: a date before minDate becomes exactly minDate,
        // time fields included, and a date after maxDate becomes exactly maxDate.
        if (currentDate.before(minDate)) {
            currentDate.setTimeInMillis(minDate.getTimeInMillis());
        } else if (currentDate.after(maxDate)) {
            currentDate.setTimeInMillis(maxDate.getTimeInMillis());
        }
    }

    public final void setMaxDateInMillis(long j) {
        tempCalendar.setTimeInMillis(j);
        // Does nothing when the new bound falls on the same calendar day as the current one.
        // Otherwise it moves the bound, pulls the selection back inside it and refreshes the
        // pickers.
        if (tempCalendar.get(Calendar.YEAR) == maxDate.get(Calendar.YEAR) && tempCalendar.get(Calendar.DAY_OF_YEAR) == maxDate.get(Calendar.DAY_OF_YEAR)) {
            return;
        }
        maxDate.setTimeInMillis(j);
        if (currentDate.after(maxDate)) {
            currentDate.setTimeInMillis(maxDate.getTimeInMillis());
        }
        updateMonthAndYearPickers();
    }

    public final void setMinDateInMillis(long j) {
        tempCalendar.setTimeInMillis(j);
        // Mirrors setMaxDateInMillis. A new minimum on a different day moves the bound, raises the
        // selection if it is earlier, and refreshes the pickers.
        if (tempCalendar.get(Calendar.YEAR) == minDate.get(Calendar.YEAR) && tempCalendar.get(Calendar.DAY_OF_YEAR) == minDate.get(Calendar.DAY_OF_YEAR)) {
            return;
        }
        minDate.setTimeInMillis(j);
        if (currentDate.before(minDate)) {
            currentDate.setTimeInMillis(minDate.getTimeInMillis());
        }
        updateMonthAndYearPickers();
    }

    public final void updateMonthAndYearPickers() {
        int actualMaximum;
        int actualMinimum;
        // Narrows the month range only when the date equals a bound exactly. At minDate the months
        // run from its month to the last one, at maxDate from the first one to its month, and
        // otherwise from 0 to 11.
        if (currentDate.equals(minDate)) {
            actualMinimum = currentDate.get(Calendar.MONTH);
            actualMaximum = currentDate.getActualMaximum(Calendar.MONTH);
        } else if (currentDate.equals(maxDate)) {
            actualMinimum = currentDate.getActualMinimum(Calendar.MONTH);
            actualMaximum = currentDate.get(Calendar.MONTH);
        } else {
            actualMaximum = 11;
            actualMinimum = 0;
        }
        view.setDate(Period.MONTH, actualMaximum, actualMinimum, currentDate);
        view.setDate(Period.YEAR, maxDate.get(Calendar.YEAR), minDate.get(Calendar.YEAR), currentDate);
    }

    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        Intrinsics.checkNotNullParameter(numberPicker, "numberPicker");

        // Works on a copy so the current date changes only through clampDate.
        tempCalendar.setTimeInMillis(currentDate.getTimeInMillis());
        if (numberPicker == view.getMonthPicker()) {
            // Treats the picker's wrap-around as a single step. For example, December 2023 with 11
            // → 0 becomes January 2024 rather than January 2023, and 0 → 11 goes back one month
            // into the previous year.
            if (oldVal == 11 && newVal == 0) {
                tempCalendar.add(Calendar.MONTH, 1);
            } else if (oldVal == 0 && newVal == 11) {
                tempCalendar.add(Calendar.MONTH, -1);
            } else {
                tempCalendar.add(Calendar.MONTH, newVal - oldVal);
            }
        } else if (numberPicker == view.getDayPicker()) {
            // The view's day picker is handled as the year input, so its new value replaces the
            // year. Any other picker throws IllegalArgumentException.
            tempCalendar.set(Calendar.YEAR, newVal);
        } else {
            throw new IllegalArgumentException();
        }

        // Passes only the year and month, so clampDate keeps the day (trimmed to the month's
        // length) and enforces the bounds.
        clampDate(tempCalendar.get(Calendar.YEAR), tempCalendar.get(Calendar.MONTH));
        updateMonthAndYearPickers();
        notifyDateChanged();
    }

    public final void notifyDateChanged() {
    }
}
