/*
 * Drives two NumberPickers, month and year, found in the given view. setDate routes a YEAR or
 * MONTH field, with a maximum, a minimum and a calendar, to the matching update method, which sets
 * the range and selects the calendar's value. Month labels come from setDisplayedValues and are
 * sliced to each new range. Both pickers share one change listener.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.NumberPicker;

import hu.gov.nav.szamlazo.R;

import java.util.Arrays;
import java.util.Calendar;

public final class MonthYearPicker implements DatePickerView {
    public String[] monthNames;
    public final NumberPicker monthPicker;
    public final NumberPicker yearPicker;

    public MonthYearPicker(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.month);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.month)");
        NumberPicker numberPicker = (NumberPicker) findViewById;
        this.monthPicker = numberPicker;
        // Month values are 0-based, like Calendar.MONTH, and each value indexes its label in
        // monthNames.
        numberPicker.setMinValue(0);
        numberPicker.setOnLongPressUpdateInterval(200L);
        View findViewById2 = view.findViewById(R.id.year);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.year)");
        NumberPicker numberPicker2 = (NumberPicker) findViewById2;
        this.yearPicker = numberPicker2;
        numberPicker2.setOnLongPressUpdateInterval(100L);
    }

    @Override
    public void setDate(Period field, int i10, int i11, Calendar calendar) {
        Intrinsics.checkNotNullParameter(field, "field");
        switch (field) {
            case YEAR:
                updateYearPicker(i10, i11, calendar);
                break;
            case MONTH:
                updateMonthPicker(i10, i11, calendar);
                break;
            default:
                break;
        }
    }

    @Override
    public NumberPicker getDayPicker() {
        return this.yearPicker;
    }

    @Override
    public NumberPicker getMonthPicker() {
        return this.monthPicker;
    }

    @Override
    public void setDisplayedValues(String[] monthNames) {
        this.monthNames = monthNames;
        this.monthPicker.setDisplayedValues(monthNames);
    }

    @Override
    public void setOnValueChangedListener(NumberPicker.OnValueChangeListener onValueChangeListener) {
        Intrinsics.checkNotNullParameter(onValueChangeListener, "onValueChangeListener");
        this.monthPicker.setOnValueChangedListener(onValueChangeListener);
        this.yearPicker.setOnValueChangedListener(onValueChangeListener);
    }

    @Override
    public void setValue(int i10) {
        this.monthPicker.setMaxValue(i10);
    }

    public final void updateMonthPicker(int i10, int i11, Calendar calendar) {
        // Labels are cleared first so the old label array is never checked against the new range
        // while min and max change.
        this.monthPicker.setDisplayedValues(null);
        this.monthPicker.setMinValue(i11);
        this.monthPicker.setMaxValue(i10);
        // Wraps only when the range starts at month 0.
        this.monthPicker.setWrapSelectorWheel(i11 == 0);
        // Needs setDisplayedValues to have run first, otherwise monthNames is null and this
        // throws. For min 3 and max 11 it copies entries 3 through 11, nine labels for nine
        // values.
        String[] strArr2 = Arrays.copyOfRange(this.monthNames, this.monthPicker.getMinValue(), this.monthPicker.getMaxValue() + 1);
        this.monthPicker.setDisplayedValues(strArr2);
        NumberPicker numberPicker = this.monthPicker;
        Intrinsics.checkNotNull(calendar);
        // 2 = Calendar.MONTH
        numberPicker.setValue(calendar.get(2));
    }

    public final void updateYearPicker(int i10, int i11, Calendar calendar) {
        this.yearPicker.setMinValue(i11);
        this.yearPicker.setMaxValue(i10);
        // Years never wrap, so scrolling stops at the ends of the range.
        this.yearPicker.setWrapSelectorWheel(false);
        NumberPicker numberPicker = this.yearPicker;
        Intrinsics.checkNotNull(calendar);
        // 1 = Calendar.YEAR
        numberPicker.setValue(calendar.get(1));
    }
}
