/*
 * Wraps a non-null array in an iterator over its elements; a null array is rejected.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public final class ArrayIterators {
    public static final <T> Iterator<T> iteratorOf(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new ArrayElementIterator<>(array);
    }
}
