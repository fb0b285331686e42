/*
 * Immutable pairing of a position with a value, compared and hashed by both.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class IndexedValue<T> {
    public final int index;
    public final T value;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }

    public final int getIndex() {
        return this.index;
    }

    public final T getValue() {
        return this.value;
    }

    /**
     * Returns the same index as getIndex.
     */
    public final int getIndexCopy() {
        return this.index;
    }

    public final T getValueCopy() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof IndexedValue)) {
                return false;
            }
            IndexedValue indexedValue = (IndexedValue) other;
            // Values are compared with a null-safe equality, so two null values at the same index
            // are equal.
            if (!(this.index == indexedValue.index) || !Intrinsics.areEqual((Object) this.value, (Object) indexedValue.value)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // For example, index 2 and a value hashing to 5 give 2 * 31 + 5 = 67; a null value adds 0.
        int i = this.index * 31;
        T t = this.value;
        return i + (t != null ? t.hashCode() : 0);
    }

    public String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
