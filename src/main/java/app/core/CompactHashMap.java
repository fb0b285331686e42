/*
 * Maps keys to values in two parallel arrays: hashes keeps key hash codes in ascending order and
 * keysAndValues keeps key i at slot 2i and its value at 2i+1, so lookups binary-search the hash
 * and then scan neighbours with the same hash. Inserts and removals shift entries to keep that
 * order, growing capacity to 4, then 8, then 1.5 times the count. Arrays of capacity 4 and 8 are
 * recycled through static pools shared by all instances under the class lock. Instance methods
 * take no lock of their own; they recheck count around array work and throw
 * ConcurrentModificationException if it changed.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class CompactHashMap<K, V> {

    // Recycled array pairs for capacity 4, chained through slot 0
    public static Object[] smallPool;
    /**
     * Number of arrays chained in smallPool; recycleArrays stops adding once it reaches 10.
     */
    public static int smallPoolSize;
    // Recycled array pairs for capacity 8, chained through slot 0
    public static Object[] bigPool;
    /**
     * Number of arrays chained in bigPool, capped at 10 by recycleArrays.
     */
    public static int bigPoolSize;
    /**
     * Only the first count slots are live; the rest is spare capacity.
     */
    public int[] hashes = ArrayUtils.EMPTY_INTS;
    /**
     * Length is twice the capacity held in hashes, two slots per entry.
     */
    public Object[] keysAndValues = ArrayUtils.EMPTY_OBJECTS;
    /**
     * Number of live entries; mutators compare it before and after array work to detect concurrent
     * changes.
     */
    public int count = 0;

    /**
     * Installs arrays of the given capacity, popping a pooled pair when size is exactly 4 or 8 and
     * that pool is not empty. A pooled entry is a keysAndValues array whose slot 0 links to the
     * next pooled array and whose slot 1 holds its hashes array; both slots are cleared after
     * popping so the map starts without stale references. The previous arrays are neither copied
     * nor released here; callers do that.
     */
    private void allocArrays(int size) {
        if (size == 8) {
            // The pools are static, so every pop and push locks the class to keep the chain and
            // its size consistent across instances.
            synchronized (CompactHashMap.class) {
                final Object[] pool = bigPool;
                if (pool != null) {
                    keysAndValues = pool;
                    bigPool = (Object[]) pool[0];
                    hashes = (int[]) pool[1];
                    pool[1] = null;
                    pool[0] = null;
                    --bigPoolSize;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (CompactHashMap.class) {
                final Object[] pool = smallPool;
                if (pool != null) {
                    keysAndValues = pool;
                    smallPool = (Object[]) pool[0];
                    hashes = (int[]) pool[1];
                    pool[1] = null;
                    pool[0] = null;
                    --smallPoolSize;
                    return;
                }
            }
        }

        // Any other size, or an empty pool, allocates new arrays with two object slots per entry.
        hashes = new int[size];
        keysAndValues = new Object[size << 1];
    }

    /**
     * An out-of-range index during the search means count no longer fits the hashes array, so it
     * is reported as ConcurrentModificationException.
     */
    public static int binarySearchChecked(final int[] array, final int size, final int target) {
        try {
            return ArrayUtils.binarySearchInts(array, size, target);
        } catch (final ArrayIndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Pushes a map's arrays onto the pool matching a hashes length of 4 or 8, up to 10 pairs per
     * pool; other lengths and full pools are simply dropped. count says how many entry pairs were
     * in use, so only those slots need clearing.
     */
    public static void recycleArrays(final int[] array, final Object[] keysAndValues, final int count) {
        if (array.length == 8) {
            synchronized (CompactHashMap.class) {
                if (bigPoolSize < 10) {
                    keysAndValues[0] = bigPool;
                    keysAndValues[1] = array;
                    // Clears slots 2 through 2*count-1, because slots 0 and 1 were just
                    // overwritten by the pool link and the hashes array; with count 3 that is
                    // slots 5 down to 2.
                    for (int i = (count << 1) - 1; i >= 2; --i) {
                        keysAndValues[i] = null;
                    }
                    bigPool = keysAndValues;
                    ++bigPoolSize;
                }
            }
        } else if (array.length == 4) {
            synchronized (CompactHashMap.class) {
                if (smallPoolSize < 10) {
                    keysAndValues[0] = smallPool;
                    keysAndValues[1] = array;
                    for (int j = (count << 1) - 1; j >= 2; --j) {
                        keysAndValues[j] = null;
                    }
                    smallPool = keysAndValues;
                    ++smallPoolSize;
                }
            }
        }
    }

    public CompactHashMap() {
    }

    /**
     * Zero keeps the shared empty arrays; any other n allocates capacity n, taking a pooled pair
     * when n is 4 or 8.
     */
    public CompactHashMap(final int n) {
        if (n == 0) {
            hashes = ArrayUtils.EMPTY_INTS;
            keysAndValues = ArrayUtils.EMPTY_OBJECTS;
        } else {
            allocArrays(n);
        }
        count = 0;
    }

    /**
     * Because this map starts empty, putAll bulk-copies the source's already sorted arrays; a null
     * source leaves the map empty.
     */
    public CompactHashMap(final CompactHashMap<K, V> arrayMap) {
        this();
        if (arrayMap != null) {
            this.putAll(arrayMap);
        }
    }

    /**
     * Grows only, never shrinks: when capacity is below count it copies the live entries into new
     * arrays and recycles the old ones. For example, capacity 4 holding 3 entries with count 10
     * allocates capacity 10 and copies 3 hashes and 6 key and value slots.
     */
    public void ensureCapacity(final int count) {
        final int count2 = this.count;
        final int[] hashes = this.hashes;
        if (hashes.length < count) {
            final Object[] keysAndValues = this.keysAndValues;
            this.allocArrays(count);
            if (this.count > 0) {
                System.arraycopy(hashes, 0, this.hashes, 0, count2);
                System.arraycopy(keysAndValues, 0, this.keysAndValues, 0, count2 << 1);
            }
            recycleArrays(hashes, keysAndValues, count2);
        }
        // The saved count must still match after reallocation; otherwise the map was mutated
        // meanwhile.
        if (this.count != count2) {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Swaps in the shared empty arrays before recycling the old ones, so this map never keeps a
     * reference to arrays that are now in a pool.
     */
    public void clear() {
        final int count = this.count;
        if (count > 0) {
            final int[] hashes = this.hashes;
            final Object[] keysAndValues = this.keysAndValues;
            this.hashes = ArrayUtils.EMPTY_INTS;
            this.keysAndValues = ArrayUtils.EMPTY_OBJECTS;
            this.count = 0;
            recycleArrays(hashes, keysAndValues, count);
        }
        if (this.count > 0) {
            throw new ConcurrentModificationException();
        }
    }

    public boolean containsKey(final Object o) {
        return this.indexOfKey(o) >= 0;
    }

    public boolean containsValue(final Object o) {
        return this.indexOfValue(o) >= 0;
    }

    /**
     * A null key is stored with hash 0 and matched by identity, so it takes a separate search
     * path.
     */
    public int indexOfKey(final Object o) {
        return (o == null) ? this.indexOfNullKey() : this.indexOfKeyWithHash(o, o.hashCode());
    }

    public V get(final Object o) {
        return getOrDefault(o, null);
    }

    /**
     * defaultValue is returned only for an absent key; a key mapped to null yields null.
     */
    public V getOrDefault(final Object o, final V defaultValue) {
        final int indexOfKey = indexOfKey(o);
        return indexOfKey >= 0 ? (V) keysAndValues[(indexOfKey << 1) + 1] : defaultValue;
    }

    /**
     * Finds key o with hash n. A hash miss returns the search result unchanged, which is negative.
     * On a hit it checks the found slot, then scans forward and backward through entries with the
     * same hash using equals. With no match it returns ~i, where i is the first index past the
     * equal-hash run, so a new key goes after existing collisions: hashes [3,5,5,9] and an
     * unmatched key of hash 5 give i = 3 and return -4.
     */
    public int indexOfKeyWithHash(final Object o, final int n) {
        final int count = this.count;
        // -1 decodes in put as insertion point 0.
        if (count == 0) {
            return -1;
        }
        final int binarySearchChecked = binarySearchChecked(this.hashes, count, n);
        if (binarySearchChecked < 0) {
            return binarySearchChecked;
        }
        if (o.equals(this.keysAndValues[binarySearchChecked << 1])) {
            return binarySearchChecked;
        }
        int i;
        for (i = binarySearchChecked + 1; i < count; ++i) {
            if (this.hashes[i] != n) {
                break;
            }
            if (o.equals(this.keysAndValues[i << 1])) {
                return i;
            }
        }
        // The backward scan also returns ~i, since the insertion point was fixed by the forward
        // scan.
        int n2 = binarySearchChecked - 1;
        while (n2 >= 0) {
            if (this.hashes[n2] != n) {
                return ~i;
            }
            if (o.equals(this.keysAndValues[n2 << 1])) {
                return n2;
            }
            --n2;
        }
        return ~i;
    }

    /**
     * Same search as indexOfKeyWithHash, but fixed to hash 0 and testing slots for null instead of
     * calling equals.
     */
    public int indexOfNullKey() {
        final int count = this.count;
        if (count == 0) {
            return -1;
        }
        final int binarySearchChecked = binarySearchChecked(this.hashes, count, 0);
        if (binarySearchChecked < 0) {
            return binarySearchChecked;
        }
        if (this.keysAndValues[binarySearchChecked << 1] == null) {
            return binarySearchChecked;
        }
        int i;
        for (i = binarySearchChecked + 1; i < count; ++i) {
            if (this.hashes[i] != 0) {
                break;
            }
            if (this.keysAndValues[i << 1] == null) {
                return i;
            }
        }
        int n = binarySearchChecked - 1;
        while (n >= 0) {
            if (this.hashes[n] != 0) {
                return ~i;
            }
            if (this.keysAndValues[n << 1] == null) {
                return n;
            }
            --n;
        }
        return ~i;
    }

    /**
     * Linear scan over the value slots at odd indices; a match at slot i maps back to entry i >>
     * 1, so slot 5 gives entry 2. Returns the first match, or -1.
     */
    int indexOfValue(final Object o) {
        final int n = this.count * 2;
        final Object[] keysAndValues = this.keysAndValues;
        int i = 1;
        if (o == null) {
            while (i < n) {
                if (keysAndValues[i] == null) {
                    return i >> 1;
                }
                i += 2;
            }
        } else {
            while (i < n) {
                if (o.equals(keysAndValues[i])) {
                    return i >> 1;
                }
                i += 2;
            }
        }
        return -1;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    public K keyAt(final int n) {
        return (K) keysAndValues[n << 1];
    }

    /**
     * When this map is empty the source's hashes are already sorted, so both arrays are copied
     * wholesale; otherwise each entry goes through put to keep the order and merge duplicate keys.
     */
    public void putAll(final CompactHashMap<? extends K, ? extends V> arrayMap) {
        final int count = arrayMap.count;
        // Reserves room for both sizes up front, so the bulk copy fits and the puts below need no
        // growth.
        ensureCapacity(this.count + count);
        if (this.count == 0) {
            if (count > 0) {
                System.arraycopy(arrayMap.hashes, 0, hashes, 0, count);
                System.arraycopy(arrayMap.keysAndValues, 0, keysAndValues, 0, count << 1);
                this.count = count;
            }
        } else {
            for (int i = 0; i < count; ++i) {
                put(arrayMap.keyAt(i), arrayMap.valueAt(i));
            }
        }
    }

    /**
     * Removes the entry only if its value is the same object as o2 or equal to it; a null o2
     * matches only a null value.
     */
    public boolean remove(final Object o, final Object o2) {
        final int indexOfKey = indexOfKey(o);
        if (indexOfKey >= 0) {
            final Object value = valueAt(indexOfKey);
            if (o2 == value || (o2 != null && o2.equals(value))) {
                removeAt(indexOfKey);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes entry n and returns its value. With one entry or none, the arrays are recycled and
     * replaced by the empty ones. Otherwise the entries after n move down one place, either inside
     * the current arrays or while copying into smaller ones.
     */
    public V removeAt(final int n) {
        final Object[] keysAndValues = this.keysAndValues;
        final Object o = keysAndValues[(n << 1) + 1];
        final int count = this.count;
        int count3 = 0;
        if (count <= 1) {
            recycleArrays(this.hashes, keysAndValues, count);
            hashes = ArrayUtils.EMPTY_INTS;
            this.keysAndValues = ArrayUtils.EMPTY_OBJECTS;
        } else {
            count3 = count - 1;
            final int[] hashes = this.hashes;
            // Stays in place when capacity is at most 8 or the pre-removal count is at least a
            // third of capacity: capacity 12 with 5 entries stays, capacity 48 with 10 entries,
            // under 16, shrinks.
            if (hashes.length <= 8 || count >= hashes.length / 3) {
                if (n < count3) {
                    final int n2 = n + 1;
                    final int n3 = count3 - n;
                    System.arraycopy(hashes, n2, hashes, n, n3);
                    System.arraycopy(keysAndValues, n2 << 1, keysAndValues, n << 1, n3 << 1);
                }
                // The vacated last pair is nulled so the removed key and value do not stay
                // reachable.
                keysAndValues[count3 << 1] = (keysAndValues[(count3 << 1) + 1] = null);
            } else {
                // Shrink the storage when it is mostly empty
                int count4;
                // New capacity is 1.5 times the pre-removal count, or 8 for counts up to 8;
                // capacity 48 holding 10 entries shrinks to 15.
                if (count > 8) {
                    count4 = count + (count >> 1);
                } else {
                    count4 = 8;
                }
                this.allocArrays(count4);
                if (count != this.count) {
                    throw new ConcurrentModificationException();
                }
                // Entries before n and after n are copied separately, which leaves entry n out.
                if (n > 0) {
                    System.arraycopy(hashes, 0, this.hashes, 0, n);
                    System.arraycopy(keysAndValues, 0, this.keysAndValues, 0, n << 1);
                }
                if (n < count3) {
                    final int n4 = n + 1;
                    System.arraycopy(hashes, n4, this.hashes, n, count3 - n);
                    System.arraycopy(keysAndValues, n4 << 1, this.keysAndValues, n << 1, count3 - n << 1);
                }
            }
        }
        if (count != this.count) {
            throw new ConcurrentModificationException();
        }
        // count3 is the new size, 0 when the map was emptied.
        this.count = count3;
        return (V) o;
    }

    /**
     * Overwrites only the value of entry n, leaving its key and hash alone, and returns the
     * previous value.
     */
    public V setValueAt(final int n, final V value) {
        final int n2 = (n << 1) + 1;
        final Object[] keysAndValues = this.keysAndValues;
        final Object o = keysAndValues[n2];
        keysAndValues[n2] = value;
        return (V) o;
    }

    public V valueAt(final int n) {
        return (V) keysAndValues[(n << 1) + 1];
    }

    /**
     * Overwrites the value when the key exists; otherwise inserts at the decoded position, growing
     * first when the arrays are full. Returns the old value, or null for a new key.
     */
    public V put(final K k, final V v) {
        final int count = this.count;
        int indexOfKeyWithHash;
        int hashCode;
        if (k == null) {
            hashCode = 0;
            indexOfKeyWithHash = this.indexOfNullKey();
        } else {
            hashCode = k.hashCode();
            indexOfKeyWithHash = this.indexOfKeyWithHash(k, hashCode);
        }
        if (indexOfKeyWithHash >= 0) {
            final int n = (indexOfKeyWithHash << 1) + 1;
            final Object[] keysAndValues = this.keysAndValues;
            final Object o = keysAndValues[n];
            keysAndValues[n] = v;
            return (V) o;
        }
        // A negative index encodes the insertion point
        final int bitwise = ~indexOfKeyWithHash;
        int[] array;
        if (count >= (array = this.hashes).length) {
            // Growth steps: fewer than 4 entries go to 4, 4 to 7 entries go to 8, and 8 or more go
            // to 1.5 times the count, so 8 entries grow to 12.
            int n2 = 4;
            if (count >= 8) {
                n2 = (count >> 1) + count;
            } else if (count >= 4) {
                n2 = 8;
            }
            final Object[] keysAndValues2 = this.keysAndValues;
            this.allocArrays(n2);
            if (count != this.count) {
                throw new ConcurrentModificationException();
            }
            // Copying whole old arrays is correct here because they are full, count having reached
            // their length.
            if (this.hashes.length > 0) {
                System.arraycopy(array, 0, this.hashes, 0, array.length);
                System.arraycopy(keysAndValues2, 0, this.keysAndValues, 0, keysAndValues2.length);
            }
            // The old arrays return to a pool only if their capacity was 4 or 8.
            recycleArrays(array, keysAndValues2, count);
        }
        // Moves entries from the insertion point onward up one place to open the slot.
        if (bitwise < count) {
            array = this.hashes;
            final int n3 = bitwise + 1;
            System.arraycopy(array, bitwise, array, n3, count - bitwise);
            final Object[] keysAndValues3 = this.keysAndValues;
            System.arraycopy(keysAndValues3, bitwise << 1, keysAndValues3, n3 << 1, this.count - bitwise << 1);
        }
        int count2 = this.count;
        // Rechecks that count is unchanged and the slot lies inside the current arrays before
        // writing.
        if (count != count2 || bitwise >= this.hashes.length) {
            throw new ConcurrentModificationException();
        }
        this.hashes[bitwise] = hashCode;
        final Object[] keysAndValues4 = this.keysAndValues;
        keysAndValues4[bitwise << 1] = k;
        keysAndValues4[(bitwise << 1) + 1] = v;
        this.count = count2 + 1;
        return null;
    }

    /**
     * A key mapped to null counts as absent here, since only a null result from get leads to put.
     */
    public V putIfAbsent(final K key, final V v) {
        final V value = get(key);
        if (value == null) {
            return put(key, v);
        }
        return value;
    }

    /**
     * Sets v2 only when the key is present and its value is v, by identity or equals.
     */
    public boolean replace(final K k, final V v, final V v2) {
        final int indexOfKey = indexOfKey(k);
        if (indexOfKey >= 0) {
            final Object value = valueAt(indexOfKey);
            if (value == v || (v != null && v.equals(value))) {
                setValueAt(indexOfKey, v2);
                return true;
            }
        }
        return false;
    }

    /**
     * Changes only an existing key; an absent key returns null and adds nothing.
     */
    public V replace(final K k, final V v) {
        final int indexOfKey = indexOfKey(k);
        if (indexOfKey >= 0) {
            return setValueAt(indexOfKey, v);
        }
        return null;
    }

    public int size() {
        return count;
    }

    /**
     * Prints entries in ascending hash order as {k=v, ...}, sizing the builder at 28 characters
     * per entry; a key or value that is this map prints as (this Map) so formatting does not
     * recurse forever.
     */
    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        final StringBuilder sb = new StringBuilder(count * 28);
        sb.append('{');
        for (int i = 0; i < count; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            final K keyAt = keyAt(i);
            if (keyAt != this) {
                sb.append(keyAt);
            } else {
                sb.append("(this Map)");
            }
            sb.append('=');
            final V valueAt = valueAt(i);
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Equal to another CompactHashMap or any Map of the same size in which every key here maps to
     * an equal value; a null value also requires the key to be present there. ClassCastException
     * or NullPointerException from the other map's lookups yields false.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        notEqual:
        {
            final boolean isCompactMap = o instanceof CompactHashMap;
            boolean result = false;
            if (isCompactMap) {
                final CompactHashMap arrayMap = (CompactHashMap) o;
                if (this.size() != arrayMap.size()) {
                    break notEqual;
                }
                int i = 0;
                try {
                    while (i < this.count) {
                        final K keyAt = this.keyAt(i);
                        final V valueAt = this.valueAt(i);
                        final Object value = arrayMap.get(keyAt);
                        if (valueAt == null) {
                            if (value != null || !arrayMap.containsKey(keyAt)) {
                                break notEqual;
                            }
                        } else if (!valueAt.equals(value)) {
                            break notEqual;
                        }
                        ++i;
                    }
                    result = true;
                    return result;
                } catch (final ClassCastException | NullPointerException ex) {
                    return result;
                }
            }
            if (o instanceof Map) {
                final Map map = (Map) o;
                if (this.size() != map.size()) {
                    return false;
                }
                int j = 0;
                try {
                    while (j < this.count) {
                        final K keyAt2 = this.keyAt(j);
                        final V valueAt2 = this.valueAt(j);
                        final Object value2 = map.get(keyAt2);
                        if (valueAt2 == null) {
                            if (value2 != null || !map.containsKey(keyAt2)) {
                                return false;
                            }
                        } else if (!valueAt2.equals(value2)) {
                            return false;
                        }
                        ++j;
                    }
                    return true;
                } catch (final ClassCastException | NullPointerException ex2) {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Sums, over all entries, the value's hash XOR the stored key hash (0 for a null key), so the
     * result does not depend on entry order.
     */
    @Override
    public int hashCode() {
        final int[] hashes = this.hashes;
        final Object[] keysAndValues = this.keysAndValues;
        final int count = this.count;
        int i = 1;
        int n = 0;
        int count2;
        for (count2 = 0; i < count * 2; i += 2, ++count2) {
            final Object value = keysAndValues[i];
            final int n2 = hashes[count2];
            int hashCode;
            if (value == null) {
                hashCode = 0;
            } else {
                hashCode = value.hashCode();
            }
            n += (hashCode ^ n2);
        }
        return n;
    }
}
