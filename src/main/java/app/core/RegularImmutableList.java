/*
 * Immutable list backed by an array in which only the first length slots are elements; EMPTY is a
 * shared zero-length instance.
 */
package app.core;

public final class RegularImmutableList<E> extends ImmutableList<E> {
    public static final ImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0);
    public final transient Object[] array;
    public final transient int length;

    public RegularImmutableList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        // Returns the next free index: with length 3 and offset 2 it fills dst[2..4] and returns
        // 5.
        System.arraycopy(this.array, 0, dst, offset, this.length);
        return offset + this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final E get(int index) {
        // Bounds are checked against length, not the array size, so slots past length cannot be
        // reached.
        Checks.checkElementIndex(index, this.length);
        return (E) this.array[index];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
