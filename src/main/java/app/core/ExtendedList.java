/*
 * Extends List with RandomAccess and adds refresh, slicing and readiness operations.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface ExtendedList<E> extends List<E>, RandomAccess {
    void refresh();
    ExtendedList<E> sliceFrom(int to);
    boolean isReady();
}
