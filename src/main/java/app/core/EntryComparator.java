/*
 * Shares one comparator that casts both arguments to EntryGroup.Entry and orders them with
 * EntrySorting.compareEntries.
 */
package app.core;

import java.util.Comparator;

public final class EntryComparator implements Comparator {

	public static final EntryComparator INSTANCE = new EntryComparator();

	public static Comparator getInstance() {
		return INSTANCE;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return EntrySorting.compareEntries((EntryGroup.Entry) o1, (EntryGroup.Entry) o2);
	}

}
