/*
 * Protobuf-style message with five repeated fields: two string arrays (field numbers 1 and 2), one
 * int array (3) and two long arrays (4 and 5). writeTo emits each element as its own tagged field,
 * and computeSize adds up the same bytes plus one key byte per element. equals, hashCode and
 * deepCopy cover all five arrays together with extensionData. Fields start as shared empty arrays,
 * so copying clones only the arrays that hold elements.
 */
package app.core;

public final class ArrayFieldsMessage extends ProtoMessage implements Cloneable {

    public String[] names;

    public String[] labels;

    public int[] codes;

    public long[] timestamps;

    public long[] ids;


    /**
     * Arrays start as shared empty constants rather than null, so every loop sees length 0 for an
     * unset field.
     */
    public ArrayFieldsMessage() {
        super();
        this.names = EmptyArrays.EMPTY_STRINGS;
        this.labels = EmptyArrays.EMPTY_STRINGS;
        this.codes = EmptyArrays.EMPTY_INTS;
        this.timestamps = EmptyArrays.EMPTY_LONGS;
        this.ids = EmptyArrays.EMPTY_LONGS;
        this.extensionData = null;
        this.cachedSize = -1;
    }

    @Override
    public final void writeTo(final ProtoOutput output) throws ProtoException, ProtoStream.WriteException {
        // Null elements are skipped, so names {"a", null, "b"} writes two field-1 strings.
        if (this.names != null && this.names.length > 0) {
            for (int i = 0; i < this.names.length; ++i) {
                final String element = this.names[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if (this.labels != null && this.labels.length > 0) {
            for (int i = 0; i < this.labels.length; ++i) {
                final String element = this.labels[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        // Numeric arrays have no per-element check: each value, zeros included, is written with
        // its field number.
        if (this.codes != null && this.codes.length > 0) {
            for (int i = 0; i < this.codes.length; ++i) {
                output.writeInt(3, this.codes[i]);
            }
        }
        if (this.timestamps != null && this.timestamps.length > 0) {
            for (int i = 0; i < this.timestamps.length; ++i) {
                output.writeLong(4, this.timestamps[i]);
            }
        }
        if (this.ids != null && this.ids.length > 0) {
            for (int i = 0; i < this.ids.length; ++i) {
                output.writeLong(5, this.ids[i]);
            }
        }
        // Superclass output is appended after all five fields.
        super.writeTo(output);
    }

    /**
     * Both cloneAsBase and cloneAsMessage reach deepCopy through this method.
     */
    @Override
    public final Object clone() {
        return this.deepCopy();
    }

    @Override
    public final int computeSize() {
        // Starts from the superclass size and adds, per field, the encoded payloads plus one key
        // byte per element; a one-byte key is enough for field numbers below 16.
        int size = super.computeSize();
        if (this.names != null && this.names.length > 0) {
            int dataSize = 0;
            int dataCount = 0;
            for (int i = 0; i < this.names.length; ++i) {
                final String element = this.names[i];
                if (element != null) {
                    ++dataCount;
                    dataSize += ProtoOutput.stringSize(element);
                }
            }
            // Only non-null strings are counted, matching writeTo; two non-null names add their
            // two stringSize results plus 2 key bytes.
            size = size + dataSize + dataCount * 1;
        }
        if (this.labels != null && this.labels.length > 0) {
            int dataSize = 0;
            int dataCount = 0;
            for (int i = 0; i < this.labels.length; ++i) {
                final String element = this.labels[i];
                if (element != null) {
                    ++dataCount;
                    dataSize += ProtoOutput.stringSize(element);
                }
            }
            size = size + dataSize + dataCount * 1;
        }
        if (this.codes != null && this.codes.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.codes.length; ++i) {
                dataSize += ProtoOutput.intSize(this.codes[i]);
            }
            // Every int element is written, so the key count is the array length; three codes add
            // three key bytes.
            size = size + dataSize + 1 * this.codes.length;
        }
        if (this.timestamps != null && this.timestamps.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.timestamps.length; ++i) {
                dataSize += ProtoOutput.longSize(this.timestamps[i]);
            }
            size = size + dataSize + 1 * this.timestamps.length;
        }
        if (this.ids != null && this.ids.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.ids.length; ++i) {
                dataSize += ProtoOutput.longSize(this.ids[i]);
            }
            size = size + dataSize + 1 * this.ids.length;
        }
        return size;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ArrayFieldsMessage)) {
            return false;
        }
        final ArrayFieldsMessage other = (ArrayFieldsMessage)o;
        // Arrays are compared element by element through ProtoArrays. Null and empty extension
        // data count as equal, so a message with a null map equals one with an empty map.
        return ProtoArrays.stringsEqual(this.names, other.names) && ProtoArrays.stringsEqual(this.labels, other.labels) && ProtoArrays.intsEqual(this.codes, other.codes) && ProtoArrays.longsEqual(this.timestamps, other.timestamps) && ProtoArrays.longsEqual(this.ids, other.ids) && ((this.extensionData == null || this.extensionData.isEmpty()) ? (other.extensionData == null || other.extensionData.isEmpty()) : this.extensionData.equals(other.extensionData));
    }

    @Override
    public final ProtoMessageBase cloneAsBase() throws CloneNotSupportedException {
        return (ArrayFieldsMessage)this.clone();
    }

    @Override
    public final ProtoMessage cloneAsMessage() throws CloneNotSupportedException {
        return (ArrayFieldsMessage)this.clone();
    }

    @Override
    public final int hashCode() {
        // Seeded with the class name, so another message type with equal fields hashes
        // differently. The trailing multiply by 31 makes room for the extension term added next.
        int result = ((((((ArrayFieldsMessage.class.getName().hashCode() + 527) * 31 + ProtoArrays.stringsHash(this.names)) * 31 + ProtoArrays.stringsHash(this.labels)) * 31 + ProtoArrays.intsHash(this.codes)) * 31 + ProtoArrays.longsHash(this.timestamps)) * 31 + ProtoArrays.longsHash(this.ids)) * 31;
        // Null and empty extension data both add 0, which keeps hashCode consistent with equals.
        result += (this.extensionData == null || this.extensionData.isEmpty()) ? 0 : this.extensionData.hashCode();
        return result;
    }

    /**
     * Takes a shallow superclass clone first, then clones each non-empty array so the copy's
     * arrays are independent. Array clones are shallow, so the String elements are shared.
     * Zero-length arrays stay shared because they cannot hold data.
     */
    public final ArrayFieldsMessage deepCopy() {
        try {
            final ArrayFieldsMessage copy = (ArrayFieldsMessage)super.cloneAsMessage();
            if (this.names != null && this.names.length > 0) {
                copy.names = this.names.clone();
            }
            if (this.labels != null && this.labels.length > 0) {
                copy.labels = this.labels.clone();
            }
            if (this.codes != null && this.codes.length > 0) {
                copy.codes = this.codes.clone();
            }
            if (this.timestamps != null && this.timestamps.length > 0) {
                copy.timestamps = this.timestamps.clone();
            }
            if (this.ids != null && this.ids.length > 0) {
                copy.ids = this.ids.clone();
            }
            return copy;
        }
        catch (CloneNotSupportedException e) {
            // A CloneNotSupportedException from the superclass clone surfaces as an AssertionError
            // instead of a checked exception.
            throw new AssertionError(e);
        }
    }
}
