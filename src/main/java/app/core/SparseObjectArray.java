/*
 * Holds ObjectEntry values against int keys in two parallel arrays, of which only the first size
 * slots are in use. The remaining slots are spare capacity that clone, equals and hashCode all
 * ignore, and clone deep-copies each entry through ObjectEntry.clone.
 */
package app.core;

public final class SparseObjectArray implements Cloneable {
    public int[] keys;
    public ObjectEntry[] values;
    public int size;

    static {
        new ObjectEntry();
    }

    public SparseObjectArray() {
        this(10);
    }

    public SparseObjectArray(int capacity) {
        // Rounds the requested capacity up to an allocation-friendly size.
        int byteCount = capacity << 2;
        // Example: capacity 10 is 40 bytes; the candidates 4 and 20 are too small and 52 fits,
        // giving 13 slots. Capacity 0 gives 1 slot.
        int shift = 4;
        while (true) {
            if (shift < 32) {
                int candidate = (1 << shift) - 12;
                if (byteCount <= candidate) {
                    byteCount = candidate;
                    break;
                }
                shift++;
            } else {
                break;
            }
        }
        int length = byteCount / 4;
        this.keys = new int[length];
        this.values = new ObjectEntry[length];
        this.size = 0;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final int sizeOf() {
        return this.size;
    }

    /**
     * Reads the slot directly; callers keep index below size, since higher indexes reach spare
     * slots.
     */
    public final ObjectEntry valueAt(int index) {
        return this.values[index];
    }

    @Override
    public final Object clone() {
        int count = this.size;
        // Sized from size rather than from the source's capacity, and never smaller than count,
        // because the rounding only grows it.
        SparseObjectArray copy = new SparseObjectArray(count);
        System.arraycopy(this.keys, 0, copy.keys, 0, count);
        for (int i = 0; i < count; i++) {
            ObjectEntry[] entries = this.values;
            if (entries[i] != null) {
                copy.values[i] = (ObjectEntry) entries[i].clone();
            }
        }
        copy.size = count;
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean keysEqual;
        boolean valuesEqual;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SparseObjectArray)) {
            return false;
        }
        SparseObjectArray other = (SparseObjectArray) obj;
        int count = this.size;
        // Only the used slots are compared, in order, so the same pairs stored in a different
        // order are not equal.
        if (count != other.size) {
            return false;
        }
        int[] ownKeys = this.keys;
        int[] otherKeys = other.keys;
        int i = 0;
        while (true) {
            if (i >= count) {
                keysEqual = true;
                break;
            } else if (ownKeys[i] != otherKeys[i]) {
                keysEqual = false;
                break;
            } else {
                i++;
            }
        }
        if (keysEqual) {
            ObjectEntry[] entries = this.values;
            ObjectEntry[] otherEntries = other.values;
            int entryCount = this.size;
            valuesEqual = true;
            for (int j = 0; j < entryCount; j++) {
                // Two null entries match; a null entry against a non-null one does not.
                if (entries[j] == null ? otherEntries[j] != null : !entries[j].equals(otherEntries[j])) {
                    valuesEqual = false;
                    break;
                }
            }
            return valuesEqual;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        for (int i = 0; i < this.size; i++) {
            // Mixes each key and value in slot order, over the same slots that equals compares;
            // one entry with key 5 and a null value gives (17 * 31 + 5) * 31 = 16492.
            result = (((result * 31) + this.keys[i]) * 31) + (this.values[i] == null ? 0 : this.values[i].hashCode());
        }
        return result;
    }
}
