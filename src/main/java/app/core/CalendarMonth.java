/*
 * Represents one month as a Calendar set to day 1, with month, year, week length, month length and
 * start millis fixed at construction. Factories build it from millis, the current time, or a year
 * and month. Helpers map between day numbers and millis, find the first-week offset, step across
 * months and count the months between two values. Equality, hashing and parceling use only year
 * and month, so a parceled value is rebuilt through create.
 */
package app.core;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A single calendar month with a handful of date helpers.
 */
public final class CalendarMonth implements Comparable<CalendarMonth>, Parcelable {

	public final Calendar calendar;
	public final int month;
	public final int year;
	public final int daysInWeek;
	public final int daysInMonth;
	public final long timeInMillis;

	public String cachedLabel;

	public CalendarMonth(Calendar calendar) {
		// This sets day 1 on the caller's own Calendar before it reaches c13.d, so the argument
		// object is changed.
		calendar.set(Calendar.DATE, 1);
		this.calendar = c13.d(calendar);
		this.month = this.calendar.get(Calendar.MONTH);
		this.year = this.calendar.get(Calendar.YEAR);
		this.daysInWeek = this.calendar.getMaximum(Calendar.DAY_OF_WEEK);
		// getActualMaximum gives the real length of this month, for example 29 for a leap-year
		// February.
		this.daysInMonth = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		this.timeInMillis = this.calendar.getTimeInMillis();
	}

	public static CalendarMonth fromTimeInMillis(long timeInMillis) {
		Calendar calendar = c13.k();
		calendar.setTimeInMillis(timeInMillis);
		return new CalendarMonth(calendar);
	}

	public static CalendarMonth now() {
		Calendar calendar = c13.i();
		return new CalendarMonth(calendar);
	}

	public static CalendarMonth create(int year, int month) {
		Calendar startCalendar = c13.k();
		startCalendar.set(Calendar.YEAR, year);
		startCalendar.set(Calendar.MONTH, month);
		return new CalendarMonth(startCalendar);
	}

	/**
	 * The result is the number of empty cells before day 1 in a week row. If day 1 is a Wednesday
	 * (4) and the week starts Monday (2), the offset is 2. If day 1 is a Sunday (1), the
	 * difference is -1, which plus 7 gives 6.
	 */
	public int getFirstDayOffset() {
		int weekday = this.calendar.get(Calendar.DAY_OF_WEEK);
		int extraOffset = weekday - this.calendar.getFirstDayOfWeek();

		if (extraOffset < 0) {
			extraOffset = extraOffset + this.daysInWeek;
		}

		return extraOffset;
	}

	/**
	 * dayOfMonth is not range-checked here, and the time of day is whatever this month's calendar
	 * already holds.
	 */
	public long getDateInMillis(int dayOfMonth) {
		Calendar calendar = c13.d(this.calendar);
		calendar.set(Calendar.DATE, dayOfMonth);
		return calendar.getTimeInMillis();
	}

	public int getDayOfMonth(long dateTime) {
		Calendar calendar = c13.d(this.calendar);
		calendar.setTimeInMillis(dateTime);
		return calendar.get(Calendar.DATE);
	}

	/**
	 * The label is computed once; later calls return the cached string whatever context they pass.
	 */
	public String getLabel(Context context) {
		if (null == this.cachedLabel) {
			this.cachedLabel = o20.c(context, this.calendar.getTimeInMillis());
		}
		return this.cachedLabel;
	}

	public long getStartMillis() {
		return this.calendar.getTimeInMillis();
	}

	public CalendarMonth addMonths(int monthCount) {
		Calendar calendar = c13.d(this.calendar);
		calendar.add(Calendar.MONTH, monthCount);
		return new CalendarMonth(calendar);
	}

	/**
	 * Example: from month 10 of year Y to month 1 of year Y+1 gives 1*12 + (1 - 10) = 3. An
	 * earlier other yields a negative count. Only this object's calendar is checked for being
	 * Gregorian.
	 */
	public int monthsUntil(CalendarMonth other) {
		if (!(this.calendar instanceof GregorianCalendar)) {
			throw new IllegalArgumentException("Only Gregorian calendars are supported.");
		} else {
			return (other.year - this.year) * 12 + (other.month - this.month);
		}
	}

	@Override
	public int compareTo(CalendarMonth another) {
		// This orders by the calendars' time values, while equals looks only at year and month.
		return this.calendar.compareTo(another.calendar);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CalendarMonth)) {
			return false;
		}
		CalendarMonth that = (CalendarMonth) obj;
		return this.month == that.month && this.year == that.year;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] {
			this.month,
			this.year
		});
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Year is written before month; CREATOR reads them back in the same order.
		dest.writeInt(this.year);
		dest.writeInt(this.month);
	}

	public static final Parcelable.Creator<CalendarMonth> CREATOR = new Parcelable.Creator<CalendarMonth>() {
		@Override
		public CalendarMonth createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the first readInt is the year and the
			// second is the month.
			return CalendarMonth.create(in.readInt(), in.readInt());
		}

		@Override
		public CalendarMonth[] newArray(int size) {
			return new CalendarMonth[size];
		}
	};
}
