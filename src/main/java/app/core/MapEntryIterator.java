/*
 * Iterates a bounded sorted map in reverse. It first walks the map's descending overflow map, then
 * the entry list from the last index down to 0. remaining counts the list entries not yet
 * returned. The overflow iterator is created lazily on first use, and remove is unsupported.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements java.util.Iterator {

    public Iterator entryIterator;
    public int remaining;
    public final BoundedSortedMap map;

    public MapEntryIterator(BoundedSortedMap bounded) {
        map = bounded;
        remaining = BoundedSortedMap.getEntries(map).size();
    }

    @Override
    public final boolean hasNext() {
        // remaining must also not exceed the current list size. Example: with remaining 3 and a
        // list of 2, this is false and only the overflow iterator decides.
        if (remaining > 0 && remaining <= BoundedSortedMap.getEntries(map).size()) {
            return true;
        }
        return getEntryIterator().hasNext();
    }

    @Override
    public final Object next() {
        if (getEntryIterator().hasNext()) {
            return (Map.Entry) getEntryIterator().next();
        }
        // The pre-decrement means a list of 3 entries is returned as indices 2, 1, 0.
        return (Map.Entry) BoundedSortedMap.getEntries(map).get(--remaining);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final Iterator getEntryIterator() {
        if (entryIterator == null) {
            entryIterator = BoundedSortedMap.getDescendingOverflow(map).entrySet().iterator();
        }
        return entryIterator;
    }

    public MapEntryIterator(BoundedSortedMap bounded, SyntheticMarker syntheticMarker) {
        this(bounded);
    }
}
