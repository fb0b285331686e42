/*
 * Live entry view over one slot of a CompactHashMap: it fixes the key at creation and remembers
 * the index where that key was found. Reads and writes go to the map's delegate map when one
 * exists. Otherwise the entry first re-finds its key if the map has shifted, then reads or writes
 * the values array at that index.
 */
package app.core;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapEntryView extends AbstractMapEntry {

    public final CompactHashMap map;

    @NullableDecl
    public final Object key;

    /**
     * -1 means the key was not found in the map.
     */
    public int lastKnownIndex;

    public MapEntryView(CompactHashMap map, int index) {
        super();
        this.map = map;
        this.key = map.keys[index];
        this.lastKnownIndex = index;
    }

    // Re-locates the key when the map has changed since this entry was created.
    public final void updateLastKnownIndex() {
        int index = this.lastKnownIndex;
        // The cached index is trusted unless it is -1, beyond the size, or its slot now holds a
        // different key; only then does it search. For example, if removals moved the key from
        // slot 3 to slot 1, this finds 1.
        if (index == -1 || index >= this.map.size() || !NullSafeEquals.areEqual(this.key, this.map.keys[this.lastKnownIndex])) {
            this.lastKnownIndex = CompactHashMap.indexOf(this.map, this.key);
        }
    }

    @Override
    @NullableDecl
    public Object getKey() {
        return this.key;
    }

    @Override
    @NullableDecl
    public Object getValue() {
        Map delegate = this.map.delegateOrNull();
        if (delegate != null) {
            return delegate.get(this.key);
        } else {
            this.updateLastKnownIndex();
            int index = this.lastKnownIndex;
            if (index == -1) {
                // If the key has been removed, the entry reports null instead of failing.
                return null;
            } else {
                return this.map.values[index];
            }
        }
    }

    @Override
    public Object setValue(Object value) {
        Map delegate = this.map.delegateOrNull();
        if (delegate != null) {
            return delegate.put(this.key, value);
        } else {
            this.updateLastKnownIndex();
            int index = this.lastKnownIndex;
            if (index == -1) {
                // If the key has been removed, setValue inserts it again and returns null, since
                // there was no previous value.
                this.map.put(this.key, value);
                return null;
            } else {
                Object[] values = this.map.values;
                Object previous = values[index];
                values[index] = value;
                return previous;
            }
        }
    }

}
