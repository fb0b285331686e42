/*
 * Keeps up to maxSize entries in an ArrayList sorted by key and puts every further entry in an
 * overflow TreeMap. Lookups binary-search the list first and then fall back to the overflow.
 * putEntry and removeAt move entries across the boundary so that the list stays full while the
 * overflow holds anything, and every overflow key sorts after every list key. makeImmutable wraps
 * both overflow views, and from then on each mutator fails through ensureMutable.
 */
package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class BoundedSortedMap<K extends Comparable<K>, V> extends AbstractMap {

    /**
     * Capacity of the sorted list. With maxSize 0 every put goes straight to the overflow, because
     * insertion index 0 is already at or past the limit.
     */
    public final int maxSize;

    /**
     * Starts as the shared empty list and is replaced by an ArrayList sized to maxSize on the
     * first insert that misses.
     */
    public List<BoundedMapEntry> entries;

    /**
     * Holds the keys that sort after the last list key. It stays an empty map until
     * overflowAsSortedMap swaps in a TreeMap.
     */
    public Map<K, V> overflow;

    /**
     * Descending view of the overflow TreeMap, created together with it so both views share the
     * same entries.
     */
    public Map<K, V> descendingOverflow;

    /**
     * Built on the first entrySet call and reused by later calls.
     */
    public volatile BoundedMapEntrySet lazyEntrySet;

    public volatile BoundedMapDescendingEntrySet lazyReverseEntrySet;

    /**
     * Set by makeImmutable. Once it is true, ensureMutable throws on every later mutating call.
     */
    public boolean immutable;

    public BoundedSortedMap(int maxSize) {
        this.maxSize = maxSize;

        this.entries = Collections.emptyList();
        overflow = Collections.<K, V> emptyMap();
        descendingOverflow = Collections.<K, V> emptyMap();
    }

    public BoundedSortedMap(int maxSize, FieldSortedMap fieldMap) {
        this(maxSize);
    }

    /**
     * These static helpers let other classes reach the private-style internals: removal by list
     * index, the mutability check, and the raw list and overflow maps.
     */
    public static Object accessRemoveAt(BoundedSortedMap map, int index) {
        return map.removeAt(index);
    }

    public static void accessEnsureMutable(BoundedSortedMap map) {
        map.ensureMutable();
    }

    public static List accessEntries(BoundedSortedMap map) {
        return map.entries;
    }

    public static <FieldDescriptorType extends FieldDescriptorLike<FieldDescriptorType>> BoundedSortedMap<FieldDescriptorType, Object> newFieldMap(int maxSize) {
        return new FieldSortedMap(maxSize);
    }

    public static Map accessOverflow(BoundedSortedMap map) {
        return map.overflow;
    }

    public static Map accessDescendingOverflow(BoundedSortedMap map) {
        return map.descendingOverflow;
    }

    @Override
    public Object put(Object key, Object value) {
        return putEntry((K) key, (V) value);
    }

    @Override
    public void clear() {
        // The mutability check runs first, so an immutable map throws even when it is already
        // empty.
        ensureMutable();
        // Each collection is cleared only when it holds something, which leaves the shared empty
        // collections from the constructor untouched.
        if (!entries.isEmpty()) {
            entries.clear();
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public boolean containsKey(Object o) {
        final K key = (K) o;
        // The overflow is searched only when the key is absent from the sorted list.
        return binarySearch(key) >= 0 || overflow.containsKey(key);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        if (lazyEntrySet == null) {
            lazyEntrySet = new BoundedMapEntrySet(this, null);
        }

        return lazyEntrySet;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // A different Map type falls back to AbstractMap's entry-by-entry comparison.
        if (!(object instanceof BoundedSortedMap)) {
            return super.equals(object);
        }
        BoundedSortedMap other = (BoundedSortedMap) object;
        final int size = size();
        if (size != other.size()) {
            return false;
        }
        final int count = getEntryCount();
        // Maps with the same size but different list lengths split their entries at different
        // points, so the comparison falls back to whole entry sets.
        if (count != other.getEntryCount()) {
            return entrySet().equals(other.entrySet());
        }
        // With equal list lengths and the same sort order, matching entries must sit at the same
        // index, so a positional comparison is enough.
        for (int i = 0; i < count; i++) {
            if (!getEntry(i).equals(other.getEntry(i))) {
                return false;
            }
        }
        // The overflows need comparing only when this map has entries beyond its list.
        if (count != size) {
            return overflow.equals(other.overflow);
        }
        return true;
    }

    @Override
    public V get(Object o) {
        final K key = (K) o;
        final int index = binarySearch(key);
        if (index >= 0) {
            return (V) entries.get(index).getValue();
        }
        return overflow.get(key);
    }

    @Override
    public int hashCode() {
        int sum = 0;
        final int count = getEntryCount();
        for (int i = 0; i < count; i++) {
            sum += entries.get(i).hashCode();
        }
        // The overflow's hashCode is the sum of its entry hashes, so the total matches the usual
        // Map hash: the sum over all entries.
        return overflow.size() > 0 ? sum + overflow.hashCode() : sum;
    }

    @Override
    public V remove(Object o) {
        ensureMutable();
        final K key = (K) o;
        final int index = binarySearch(key);
        if (index >= 0) {
            return removeAt(index);
        } else if(overflow.isEmpty()) {
            return null;
        } else {
            return overflow.remove(key);
        }
    }

    @Override
    public int size() {
        return entries.size() + overflow.size();
    }

    public final Map.Entry<K, V> getEntry(final int index) {
        return entries.get(index);
    }

    public final int getEntryCount() {
        return entries.size();
    }

    public final Iterable<Map.Entry<K, V>> overflowEntries() {
        return overflow.isEmpty() ? EmptyIterables.emptyIterable() : overflow.entrySet();
    }

    public final Set<Map.Entry<K, V>> reverseEntrySet() {
        if (lazyReverseEntrySet == null) {
            lazyReverseEntrySet = new BoundedMapDescendingEntrySet(this, null);
        }

        return lazyReverseEntrySet;
    }

    public final void ensureMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** Helper method to return the overflow field as a {@link SortedMap}. */
    @SuppressWarnings("unchecked")
    public final SortedMap<K, V> overflowAsSortedMap() {
        // The check also keeps the empty-map swap below from replacing the read-only wrapper that
        // makeImmutable installed.
        ensureMutable();
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            overflow = new TreeMap<K, V>();
            // The descending view is rebuilt from the new TreeMap so that it tracks the same
            // entries.
            descendingOverflow  =((TreeMap) overflow).descendingMap();
        }
        return (SortedMap<K, V>) overflow;
    }

    public final V removeAt(final int index) {
        ensureMutable();
        final V removed = (V) entries.remove(index).getValue();
        // Shift a value from the overflow map.
        if (!overflow.isEmpty()) {
            final Iterator<Map.Entry<K, V>> iterator =
                    overflowAsSortedMap().entrySet().iterator();
            entries.add(new BoundedMapEntry(this, iterator.next()));
            iterator.remove();
        }
        return removed;
    }

    public final V putEntry(K key, V value) {
        ensureMutable();
        final int index = binarySearch(key);
        if (index >= 0) {
            // The key already exists, so its value is replaced in place and the list order is
            // unchanged.
            return (V) entries.get(index).setValue(value);
        } else {
            ensureMutable();
            if (entries.isEmpty() && !(entries instanceof ArrayList)) {
                entries = new ArrayList<BoundedMapEntry>(maxSize);
            }
            // binarySearch encodes a miss as -(insertion + 1), so for example -3 decodes to
            // insertion index 2.
            final int insertionIndex = -(index + 1);
            // A key that sorts after all of a full list belongs in the overflow. The result is the
            // TreeMap's put result, which is null for a new key.
            if (insertionIndex >= maxSize) {
                return overflowAsSortedMap().put(key, value);
            } else {
                // When the list is at capacity, its largest entry moves to the overflow to make
                // room. That entry sorts before every existing overflow key, so the ordering
                // between list and overflow holds.
                if (entries.size() == maxSize) {
                    // Shift the last element in the entries to the overflow.
                    final BoundedMapEntry lastEntryInList =
                            entries.remove(maxSize - 1);
                    overflowAsSortedMap().put((K) lastEntryInList.getKey(),
                            (V) lastEntryInList.getValue());
                }
                entries.add(insertionIndex, new BoundedMapEntry(this, key, value));
                return null;
            }
        }
    }

    public final int binarySearch(K key) {
        int low = 0;
        int high = entries.size() - 1;

        // The last element is checked first so that ascending inserts return without a loop. With
        // keys [10, 20, 30] and key 40, high is 2 and the method returns -(2 + 2) = -4, which
        // means insertion index 3.
        if (high >= 0) {
            final int comparison = key.compareTo((K) entries.get(high).getKey());
            if (comparison > 0) {
                return -(high + 2);
            } else if (comparison == 0) {
                return high;
            }
        }

        // Standard binary search over the remaining range. With keys [10, 20, 30] and key 25, mid
        // 1 moves low to 2, mid 2 moves high to 1, and the method returns -(2 + 1) = -3.
        while (low <= high) {
            final int mid = (low + high) / 2;
            final int comparison = key.compareTo((K) entries.get(mid).getKey());
            if (comparison < 0) {
                high = mid - 1;
            } else if (comparison > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }

        return -(low + 1);
    }

    public final boolean isImmutable() {
        return immutable;
    }

    public void makeImmutable() {
        if (!immutable) {

            // Empty overflows become the shared empty map and non-empty ones get read-only
            // wrappers, so the contents stay readable but can no longer be changed.
            overflow = overflow.isEmpty() ? Collections.<K, V> emptyMap() :
                    Collections.<K, V> unmodifiableMap(overflow);
            descendingOverflow = descendingOverflow.isEmpty() ? Collections.<K, V> emptyMap() :
                    Collections.<K, V> unmodifiableMap(descendingOverflow);
            immutable = true;
        }
    }
}
