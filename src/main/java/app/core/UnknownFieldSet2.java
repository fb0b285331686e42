/*
 * Keeps a growable list of tag and value pairs, each tag holding a field number above a three-bit
 * wire type, and writes, sizes, compares and prints them. Fields are appended with addField while
 * the set is mutable, and markImmutable stops further adds. writeTo and writeField dispatch on the
 * wire type to the writer, in stored or reversed order depending on the mode the writer's a()
 * reports. getSerializedSize sums each field's size and caches the total in memoizedSize, so the
 * size should be read only after the last add.
 */
package app.core;

import java.util.Arrays;

import app.core.da4;
import app.core.hl4;
import app.core.js4;
import app.core.nd4;
import app.core.uh4;
import app.core.xf4;

public final class UnknownFieldSet2 {
    /**
     * Has zero-length arrays and is immutable, so addField on it throws
     * UnsupportedOperationException; getDefaultInstance returns this one shared object.
     */
    public static final UnknownFieldSet2 EMPTY = new UnknownFieldSet2(0, new int[0], new Object[0], false);
    /**
     * Number of used slots; the arrays can be longer, and entries at or past count are ignored
     * everywhere.
     */
    public int count;
    /**
     * -1 means the size has not been computed yet.
     */
    public int memoizedSize = -1;
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    /**
     * Starts mutable with room for 8 fields.
     */
    public UnknownFieldSet2() {
        this(0, new int[8], new Object[8], true);
    }

    /**
     * Builds new arrays of exactly totalCount slots, first's pairs then second's, leaving both
     * inputs unchanged; with 2 and 3 fields the result has 5, and second's start at index 2.
     */
    public static UnknownFieldSet2 merge(UnknownFieldSet2 first, UnknownFieldSet2 second) {
        int totalCount = first.count + second.count;
        int[] mergedTags = Arrays.copyOf(first.tags, totalCount);
        System.arraycopy(second.tags, 0, mergedTags, first.count, second.count);
        Object[] mergedValues = Arrays.copyOf(first.values, totalCount);
        System.arraycopy(second.values, 0, mergedValues, first.count, second.count);
        return new UnknownFieldSet2(totalCount, mergedTags, mergedValues, true);
    }

    // The low three bits of a tag hold the wire type, the rest the field number.
    public static void writeField(int tag, Object value, js4 writer) throws nd4.a {
        // For example, tag 26 gives field number 3 and wire type 2.
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        // Expected value types: Long for wire types 0 and 1, da4 for 2, a nested set for 3 and
        // Integer for 5; any other wire type, including 4, throws, and a wrong value type fails
        // the cast.
        if (wireType != 0) {
            if (wireType == 1) {
                writer.k(fieldNumber, ((Long) value).longValue());
                return;
            }
            if (wireType == 2) {
                writer.G(fieldNumber, (da4) value);
                return;
            }
            if (wireType != 3) {
                if (wireType == 5) {
                    writer.C(fieldNumber, ((Integer) value).intValue());
                    return;
                } else {
                    throw new RuntimeException(uh4.d());
                }
            }
            // The nested fields sit between calls to c and J; in reversed mode the two calls swap
            // so that they stay around the reversed contents.
            if (writer.a() == xf4.e.k) {
                writer.c(fieldNumber);
                ((UnknownFieldSet2) value).writeTo(writer);
                writer.J(fieldNumber);
                return;
            } else {
                writer.J(fieldNumber);
                ((UnknownFieldSet2) value).writeTo(writer);
                writer.c(fieldNumber);
                return;
            }
        }
        // Wire type 0 skips the whole branch above and arrives here.
        writer.A(fieldNumber, ((Long) value).longValue());
    }

    public static UnknownFieldSet2 getDefaultInstance() {
        return EMPTY;
    }

    public static UnknownFieldSet2 newInstance() {
        return new UnknownFieldSet2();
    }

    /**
     * Looks only at the first count entries: tags first, then values by equals, so every stored
     * value must be non-null; capacity, mutability and the cached size do not matter.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean tagsEqual;
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof UnknownFieldSet2)) {
            UnknownFieldSet2 other = (UnknownFieldSet2) obj;
            int size = this.count;
            if (size == other.count) {
                int[] ownTags = this.tags;
                int[] otherTags = other.tags;
                int index = 0;
                while (true) {
                    if (index >= size) {
                        tagsEqual = true;
                        break;
                    }
                    if (ownTags[index] != otherTags[index]) {
                        tagsEqual = false;
                        break;
                    }
                    index++;
                }
                if (tagsEqual) {
                    Object[] ownValues = this.values;
                    Object[] otherValues = other.values;
                    int valueCount = this.count;
                    int valueIndex = 0;
                    while (true) {
                        if (valueIndex >= valueCount) {
                            return true;
                        }
                        if (!ownValues[valueIndex].equals(otherValues[valueIndex])) {
                            return false;
                        }
                        valueIndex++;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public final void markImmutable() {
        this.mutable = false;
    }

    /**
     * Prints the field number, tag >>> 3, so the wire type does not appear.
     */
    public final void printTo(StringBuilder builder, int indent) {
        for (int index = 0; index < this.count; index++) {
            hl4.b(builder, indent, String.valueOf(this.tags[index] >>> 3), this.values[index]);
        }
    }

    public final void writeAsMessageSetTo(js4 writer) throws nd4.a {
        // Here mode l reverses the order and any other mode keeps it, while writeTo tests for mode
        // k instead.
        if (writer.a() == xf4.e.l) {
            for (int index = this.count - 1; index >= 0; index--) {
                writer.l(this.tags[index] >>> 3, this.values[index]);
            }
            return;
        }
        for (int index = 0; index < this.count; index++) {
            writer.l(this.tags[index] >>> 3, this.values[index]);
        }
    }

    public final void writeTo(js4 writer) throws nd4.a {
        // An empty set writes nothing in either mode.
        if (this.count == 0) {
            return;
        }
        int index = 0;
        // Mode k writes fields from the first to the last; any other mode writes from the last, so
        // with 3 fields the order is 2, 1, 0.
        if (writer.a() == xf4.e.k) {
            while (index < this.count) {
                writeField(this.tags[index], this.values[index], writer);
                index++;
            }
            return;
        }
        for (int reverseIndex = this.count - 1; reverseIndex >= 0; reverseIndex--) {
            writeField(this.tags[reverseIndex], this.values[reverseIndex], writer);
        }
    }

    /**
     * Stores the given arrays without copying them; count must not exceed their length.
     */
    public UnknownFieldSet2(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    @Override
    public final int hashCode() {
        // Uses only the first count entries, as equals does, so equal sets hash alike; for an
        // empty set (16337 + 17) * 31 + 17 gives 506991.
        int countHash = (this.count + 527) * 31;
        int[] ownTags = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int index = 0; index < this.count; index++) {
            tagsHash = (tagsHash * 31) + ownTags[index];
        }
        int combined = (countHash + tagsHash) * 31;
        Object[] ownValues = this.values;
        int valueCount = this.count;
        for (int index = 0; index < valueCount; index++) {
            valuesHash = (valuesHash * 31) + ownValues[index].hashCode();
        }
        return combined + valuesHash;
    }

    public final int getSerializedSize() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            int fieldSize;
            if (wireType != 0) {
                if (wireType == 1) {
                    fieldSize = nd4.f0(fieldNumber, ((Long) this.values[index]).longValue());
                } else if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 5) {
                            // Unknown wire types throw IllegalStateException here, while
                            // writeField throws RuntimeException.
                            throw new IllegalStateException(uh4.d());
                        }
                        fieldSize = nd4.q0(fieldNumber, ((Integer) this.values[index]).intValue());
                    } else {
                        // A group counts its tag size twice, for the start and end tags, plus the
                        // nested set's own size.
                        fieldSize = (nd4.H(fieldNumber) << 1) + ((UnknownFieldSet2) this.values[index]).getSerializedSize();
                    }
                } else {
                    fieldSize = nd4.Q(fieldNumber, (da4) this.values[index]);
                }
            } else {
                fieldSize = nd4.Y(fieldNumber, ((Long) this.values[index]).longValue());
            }
            size += fieldSize;
        }
        this.memoizedSize = size;
        return size;
    }

    /**
     * Sizes every value as a da4 by field number, and it shares memoizedSize with
     * getSerializedSize, so whichever method runs first fixes the cached value for both.
     */
    public final int getSerializedSizeLite() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int index = 0; index < this.count; index++) {
            size += nd4.W(this.tags[index] >>> 3, (da4) this.values[index]);
        }
        this.memoizedSize = size;
        return size;
    }

    /**
     * Growth adds 8 slots below a count of 4 and half the count above it: 0 becomes 8, 8 becomes
     * 12 and 12 becomes 18.
     */
    public final void addField(int tag, Object value) {
        if (this.mutable) {
            int size = this.count;
            int[] ownTags = this.tags;
            if (size == ownTags.length) {
                int newCapacity = size + (size < 4 ? 8 : size >> 1);
                this.tags = Arrays.copyOf(ownTags, newCapacity);
                this.values = Arrays.copyOf(this.values, newCapacity);
            }
            int[] grownTags = this.tags;
            int position = this.count;
            grownTags[position] = tag;
            this.values[position] = value;
            // memoizedSize is left as it was, so a size cached before this add stays unchanged.
            this.count = position + 1;
            return;
        }
        throw new UnsupportedOperationException();
    }
}
