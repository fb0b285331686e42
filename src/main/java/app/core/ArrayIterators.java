package app.core;

import java.util.Iterator;

public final class ArrayIterators {
    public static final <T> Iterator<T> iteratorOf(T[] array) {
        Intrinsics.f(array, "array");
        return new ArrayElementIterator<>(array);
    }
}
