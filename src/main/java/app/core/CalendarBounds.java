/*
 * Describes a parcelable date range: implementations give the minimum and maximum dates, normalize
 * a calendar and judge each year, month and day. The year getters read YEAR from those bounds.
 */
package app.core;

import android.os.Parcelable;

import java.util.Calendar;

public interface CalendarBounds extends Parcelable {
    default int getMinYear(){
        return getMinDate().get(Calendar.YEAR);
    }

    default int getMaxYear(){
        return getMaxDate().get(Calendar.YEAR);
    }

    Calendar normalize(Calendar calendar);

    Calendar getMinDate();

    Calendar getMaxDate();

    boolean isSelectableDate(final int year, final int month, final int day);
}
