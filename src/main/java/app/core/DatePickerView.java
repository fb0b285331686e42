/*
 * Contract for a view that exposes day and month number pickers, plus setters for its date,
 * displayed values, change listener and value.
 */
package app.core;

import android.widget.NumberPicker;

import java.util.Calendar;

public interface DatePickerView {
    NumberPicker getDayPicker();

    NumberPicker getMonthPicker();

    void setDate(Period period, int start, int end, Calendar calendar);

    void setDisplayedValues(String[] values);

    void setOnValueChangedListener(NumberPicker.OnValueChangeListener onValueChangeListener);

    void setValue(int value);
}
