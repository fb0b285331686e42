/*
 * Keeps index as a cursor into the owner's sorted entry list and, once past its end, delegates to
 * an overflow entry-set iterator made on first need; remove deletes through whichever source
 * produced the last element.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates through the entry list of a {@link BoundedSortedMap} and then through its
 * overflow map.
 */
public final class MergedEntryIterator implements Iterator {
    public Iterator mapIterator;
    public int index;
    public boolean nextCalled;
    public final BoundedSortedMap owner;

    public MergedEntryIterator(BoundedSortedMap owner) {
        this.owner = owner;
        // Starting at -1 lets next pre-increment to 0 for the first entry.
        this.index = -1;
    }

    public MergedEntryIterator(BoundedSortedMap owner, SortedMapMarker marker) {
        this(owner);
    }

    /**
     * Gets the iterator for the overflow map.
     * Memoizes the Iterator for the overflow map (Map.entrySet().iterator()).
     */
    public final Iterator getMapIterator() {
        if (mapIterator == null) {
            this.mapIterator = BoundedSortedMap.getOverflowEntries(owner).entrySet().iterator();
        }
        return mapIterator;
    }

    @Override
    public final boolean hasNext() {
        // The emptiness test avoids creating the overflow iterator while the overflow map has no
        // entries.
        return (index + 1 < BoundedSortedMap.getEntries(owner).size()) || ((!BoundedSortedMap.getOverflowEntries(owner).isEmpty()) && getMapIterator().hasNext());
    }

    @Override
    public final Object next() {
        nextCalled = true;
        final Map.Entry entry;
        if (++index < BoundedSortedMap.getEntries(owner).size()) {
            entry = (Map.Entry) BoundedSortedMap.getEntries(owner).get(index);
        } else {
            entry = (Map.Entry) getMapIterator().next();
        }
        return entry;
    }

    @Override
    public final void remove() {
        // nextCalled allows one remove per next call, as the Iterator contract requires.
        if (!nextCalled) {
            throw new IllegalStateException("remove() was called before next()");
        }
        nextCalled = false;
        BoundedSortedMap.checkMutable(owner);
        // An index below the list size means the last entry came from the list.
        if (index < BoundedSortedMap.getEntries(owner).size()) {
            // Post-decrement moves the cursor back one, so the entry shifted into the removed slot
            // is returned next; removing at index 2 leaves index 1, and next reads index 2 again.
            BoundedSortedMap.removeEntryAt(owner, index--);
        } else {
            getMapIterator().remove();
        }
    }
}
