package app.core

/**
 * Helpers for comparison operations.
 */
object ComparisonUtils {
    
    /**
     * Compares two nullable Comparable values.
     * Null values are considered to be less than non-null values (nulls first).
     * 
     * @param a The first value to compare, may be null
     * @param b The second value to compare, may be null
     * @return A negative integer, zero, or a positive integer as the first argument is less than, equal to, or greater than the second
     *         Null values are considered to be less than non-null values
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = when {
        // The identity check comes first and also returns 0 when both are null.
        a === b -> 0
        a == null -> -1
        // When both are non-null, a's own compareTo decides and may throw ClassCastException if b
        // has an incompatible type.
        b == null -> 1
        else -> (a as Comparable<Any>).compareTo(b)
    }
    
    /**
     * Returns the standard library's nulls-first natural-order comparator.
     */
    @JvmStatic
    fun <T : Comparable<T>> nullsFirstComparator(): Comparator<T> = 
        @Suppress("UNCHECKED_CAST")
        (nullsFirst<T>() as Comparator<T>)
}
