/*
 * Stores up to ten int values by index, with the bitmask in flags marking which slots have been
 * set. setValue writes a slot and sets its bit, ignoring indices outside 0 to 9. hasValue tests
 * that bit, and mergeFrom copies every set slot of another instance onto this one. The getters for
 * slots 1, 4, 5 and 7 return the stored value only when its bit is set, and otherwise a fixed
 * default or the caller's fallback.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SparseIntOptions {
    public int flags;
    public final int[] values = new int[10];

    /**
     * Reads the slot regardless of flags, so a slot that was never written returns 0; an index
     * outside 0 to 9 throws.
     */
    public final int valueAt(int index) {
        return this.values[index];
    }

    public final int getSecondValue() {
        if ((this.flags & 2) != 0) {
            return this.values[1];
        }
        return -1;
    }

    public final int getSeventhValue() {
        if ((this.flags & 0x80) != 0) {
            return this.values[7];
        }
        return (int)65535;
    }

    public final int getFifthValue() {
        if ((this.flags & 0x10) != 0) {
            return this.values[4];
        }
        return Integer.MAX_VALUE;
    }

    public final int getSixthValueOr(int fallback) {
        if ((this.flags & 0x20) != 0) {
            return this.values[5];
        }
        return fallback;
    }

    static {
        // Creates a Companion instance that is never stored.
        new Companion(null);
    }

    public final boolean hasValue(int index) {
        // For index 3 this tests mask 0b1000. Java shifts use only the low five bits, so index 32
        // tests bit 0 again.
        if ((1 << index & this.flags) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Only slots set in other are copied, so slots set only here keep their values; afterwards
     * flags holds the union of both masks.
     */
    public final void mergeFrom(SparseIntOptions other) {
        Intrinsics.checkParameterIsNotNull(other, "other");
        int i = 0;
        while (i < 10) {
            if (other.hasValue(i)) {
                this.setValue(i, other.valueAt(i));
            }
            ++i;
        }
    }

    public final SparseIntOptions setValue(int index, int value) {
        if (index >= 0) {
            int[] array = this.values;
            if (index < array.length) {
                int current = this.flags;
                // Setting index 4 on flags 0b10 gives 0b10010, after which countSet returns 2.
                this.flags = 1 << index | current;
                array[index] = value;
            }
        }
        return this;
    }

    /**
     * Counts distinct set slots; writing the same index twice does not raise the count.
     */
    public final int countSet() {
        return Integer.bitCount(this.flags);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
