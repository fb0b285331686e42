/*
 * Exposes a window of a shared byte array as a ByteSequence, shifting every index by offset; the
 * range is checked against the array in the constructor.
 */
package app.core;

public final class ByteArraySlice extends ArrayByteSequence {
    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] source, int startOffset, int size) {
        super(source);
        ByteSequence.checkRange(startOffset, startOffset + size, source.length);

        this.offset = startOffset;
        this.length = size;
    }

    @Override
    public final int getOffset() {
        return offset;
    }

    @Override
    public final byte byteAt(int index) {
        // Bounds are checked against the slice size, not the array: with offset 2 and size 3,
        // byteAt(0) reads bytes[2].
        ByteSequence.checkIndex(index, size());
        return bytes[offset + index];
    }

    @Override
    public final byte unsafeByteAt(int i) {
        return bytes[offset + i];
    }

    @Override
    public final int size() {
        return length;
    }
}
