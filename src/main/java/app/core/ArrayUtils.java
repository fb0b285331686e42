/*
 * Static helpers for array-backed collections. The search methods return either the index of a
 * match or the bitwise complement of the insertion point.
 */
package app.core;

/**
 * Array helpers: ideal growth sizes, binary search and null-safe equality.
 */
public class ArrayUtils
{
    /**
     * Returns the smallest 2^i - 12, for i from 4 to 31, that is at least need, and returns larger
     * needs unchanged. For example, need 20 gives 20 and need 21 gives 52.
     */
    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++)
            if (need <= (1 << i) - 12)
                return (1 << i) - 12;

        return need;
    }

    public static int idealIntArraySize(int need) {
        // Scales elements to bytes and back: 6 ints are 24 bytes, which round up to 52 bytes,
        // giving 13.
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }

	public static final int[] EMPTY_INTS = new int[0];
	public static final long[] EMPTY_LONGS = new long[0];
	public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static int binarySearchInts(int[] array, int size, int value)
	{
		int lo = 0;
		int hi = size - 1;

		while (lo <= hi)
		{
			// The unsigned shift keeps the midpoint correct even when lo + hi overflows int.
			final int mid = (lo + hi) >>> 1;
			final int midVal = array[mid];

			if (midVal < value) {
				lo = mid + 1;
			}
			else if (midVal > value) {
				hi = mid - 1;
			}
			else {
				return mid;  // value found
			}
		}
		// Only the first size entries are searched, and they must be sorted ascending. For [1, 3,
		// 5] and value 4, the loop ends with lo at 2 and returns -3.
		return ~lo;  // value not present
	}

	public static int binarySearchLongs(long[] array, int size, long value) {
		int lo = 0;
		int hi = size - 1;

		while (lo <= hi) {
			final int mid = (lo + hi) >>> 1;
			final long midVal = array[mid];

			if (midVal < value) {
				lo = mid + 1;
			} else if (midVal > value) {
				hi = mid - 1;
			} else {
				return mid;  // value found
			}
		}
		return ~lo;  // value not present
	}

	public static boolean objectEquals(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}
}
