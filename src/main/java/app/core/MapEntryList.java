/*
 * Presents an ArrayBackedMap as a read-only list of key-value entries, each built on demand from
 * the map's backing array.
 */
package app.core;

import java.util.AbstractMap;

public final class MapEntryList extends ImmutableListBase {
    public final ArrayBackedMap map;

    public MapEntryList(ArrayBackedMap map) {
        this.map = map;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, ArrayBackedMap.sizeOf(this.map));
        Object[] entries = ArrayBackedMap.keysAndValues(this.map);
        // keys and values alternate in the backing array
        int keyIndex = i + i;
        // For i = 2, keyIndex is 4, so the entry pairs element 4 as the key with element 5 as the
        // value.
        return new AbstractMap.SimpleImmutableEntry(entries[keyIndex], ArrayBackedMap.keysAndValues(this.map)[keyIndex + 1]);
    }

    @Override
    public final int size() {
        return ArrayBackedMap.sizeOf(this.map);
    }
}
