/*
 * Keeps a growable list of primitive booleans in an array and exposes it through MutableList's
 * boxed Object methods. Only the first size slots of values hold elements; the rest are spare
 * capacity. Every mutating method calls ensureIsMutable first. Adds and removes bump modCount, but
 * set does not. One insert grows the array by about half, while addAll from another
 * BooleanArrayList grows it to the exact length needed.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * A {@link MutableList} of booleans which is backed by a {@code boolean} array.
 */
public final class BooleanArrayList extends MutableList implements RandomAccess {

    // Builds and locks an empty instance when the class is loaded.
    static {
        new BooleanArrayList().lock();
    }

    /**
     * Backing array, whose length is the capacity; growing replaces it, so a reference held from
     * before can go stale.
     */
    public boolean[] values;
    /**
     * Count of elements at the front of values; get, equals and hashCode ignore the slots from
     * this index on.
     */
    public int size;

    public BooleanArrayList() {
        this(new boolean[10], 0);
    }

    public BooleanArrayList(boolean[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public RandomAccessList mutableCopyWithCapacity(int capacity) {
        // Refusing a capacity below size keeps Arrays.copyOf from cutting off elements; a larger
        // one pads with false, e.g. size 3 and capacity 8 give an 8-slot array holding 3 elements.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new BooleanArrayList(Arrays.copyOf(values, capacity), size);
    }

    @Override
    public void add(int index, Object element) {
        addBoolean(index, (Boolean) element);
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureIsMutable();
        ProtoUtil.checkNotNull(collection);
        // We specialize when adding another BooleanArrayList to avoid boxing elements.
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }
        BooleanArrayList list = (BooleanArrayList) collection;
        if (list.size == 0) {
            return false;
        }
        // Room left under Integer.MAX_VALUE; comparing against it avoids size + list.size, which
        // could wrap negative.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }
        int newSize = size + list.size;
        // Grows to exactly newSize, e.g. 8 elements with capacity 10 plus 5 more give a 13-slot
        // array.
        if (newSize > values.length) {
            values = Arrays.copyOf(values, newSize);
        }
        System.arraycopy(list.values, 0, values, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BooleanArrayList)) {
            return super.equals(o);
        }
        BooleanArrayList other = (BooleanArrayList) o;
        if (size != other.size) {
            return false;
        }

        boolean[] arr = other.values;
        // Only the first size slots are compared, so differing spare capacity does not affect
        // equality.
        for (int i = 0; i < size; i++) {
            if (values[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }

    public void addBoolean(boolean element) {
        addBoolean(size, element);
    }

    public void addBoolean(int index, boolean element) {
        ensureIsMutable();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }

        // With spare room, the tail from index moves right by one in place; arraycopy copes with
        // the overlapping ranges, and index == size moves nothing.
        if (size < values.length) {
            // Shift everything over to make room
            System.arraycopy(values, index, values, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            int length = ((size * 3) / 2) + 1;
            // New capacity is size*3/2+1, e.g. 10 gives 16 and 0 gives 1, so it is always larger
            // than size.
            boolean[] newValues = new boolean[length];

            // Copy the first part directly
            System.arraycopy(values, 0, newValues, 0, index);

            // Copy the rest shifted over by one to make room
            System.arraycopy(values, index, newValues, index + 1, size - index);
            values = newValues;
        }

        values[index] = element;
        size++;
        modCount++;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return values[index];
    }

    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    @Override
    public int hashCode() {
        // Folds element hashes in order as 31*result + hash from 1, so two BooleanArrayLists that
        // are equal here also hash alike.
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = (31 * result) + ProtoUtil.hashBoolean(values[i]);
        }
        return result;
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        checkIndex(index);
        boolean value = values[index];
        // Removing the last element needs no shift; otherwise the tail moves left by one, e.g.
        // size 5 and index 2 copy 2 elements.
        if (index < size - 1) {
            System.arraycopy(values, index + 1, values, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public boolean remove(Object o) {
        ensureIsMutable();
        for (int i = 0; i < size; i++) {
            // values[i] is boxed for the comparison, and only the first match is removed.
            if (o.equals(values[i])) {
                System.arraycopy(values, i + 1, values, i, size - i - 1);
                size--;
                modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // Moves the tail from toIndex down to fromIndex, e.g. range 1 to 3 in a 5-element list
        // copies 2 elements and leaves size 3.
        System.arraycopy(values, toIndex, values, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        // Casting unboxes the element. Replacing one value keeps the size, so modCount is not
        // bumped.
        boolean value = (Boolean) element;
        ensureIsMutable();
        checkIndex(index);
        boolean previousValue = values[index];
        values[index] = value;
        return previousValue;
    }

    @Override
    public int size() {
        return size;
    }

    public String makeOutOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }
}
