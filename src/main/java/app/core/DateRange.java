/*
 * Holds an immutable pair of dates compared by value. equals accepts a null in either field, and
 * toString prints both dates.
 */
package app.core;

import java.util.Date;

public final class DateRange {
	public final Date fromDate;
	public final Date toDate;

	public DateRange(Date fromDate, Date toDate) {
		super();
		this.fromDate = fromDate;
		this.toDate = toDate;
	}

	public final Date getFromDate() {
		return fromDate;
	}

	public final Date getToDate() {
		return toDate;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DateRange)) {
			return false;
		}
		DateRange other = (DateRange)obj;
		// A null fromDate matches only another null fromDate. The same rule is applied to toDate
		// below.
		if (fromDate == null) {
			if (other.fromDate != null) {
				return false;
			}
		} else if (!fromDate.equals(other.fromDate)) {
			return false;
		}
		if (toDate == null) {
			if (other.toDate != null) {
				return false;
			}
		} else if (!toDate.equals(other.toDate)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the two hashes as fromHash * 31 + toHash. For example, hashes 2 and 5 give 2 *
		// 31 + 5 = 67.
		return fromDate.hashCode() * 31 + toDate.hashCode();
	}

	@Override
	public String toString() {
		return "DateRange(fromDate=" + fromDate + ", toDate=" + toDate + ")";
	}
}
