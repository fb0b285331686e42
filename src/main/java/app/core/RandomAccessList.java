/*
 * A List marked RandomAccess that adds a locked-state query, a lock call and slice(int).
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList<E> extends List<E>, RandomAccess {
    boolean isLocked();

    void lock();

    RandomAccessList<E> slice(int i);
}
