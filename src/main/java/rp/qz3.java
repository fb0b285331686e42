/*
 * Base for collections that cannot be modified: each add, remove or clear method throws
 * UnsupportedOperationException, iteration comes from f(), and toArray either fills an array from
 * the iterator or copies a backing array exposed through g, h and j.
 */
package rp;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class qz3<E> extends AbstractCollection<E> implements Serializable {
  public static final Object[] a = new Object[0];

  @Override
  public abstract boolean contains(@NullableDecl Object obj);

  /**
   * Copies elements into array from offset on and returns the next free index; three elements at
   * offset 2 return 5.
   */
  int e(Object[] array, int offset) {
    y14 it = (y14) iterator();
    while (it.hasNext()) {
      array[offset] = it.next();
      offset++;
    }
    return offset;
  }

  public int h() {
    throw new UnsupportedOperationException();
  }

  @NullableDecl
  public Object[] g() {
    return null;
  }

  public int j() {
    throw new UnsupportedOperationException();
  }

  public abstract y14<E> f();

  @Override
  public Iterator iterator() {
    return f();
  }

  @Override
  public final Object[] toArray() {
    // Passing the shared empty array means a non-empty collection always gets a new array, while
    // an empty one gets a itself back.
    return toArray(a);
  }

  @Override
  public final <T> T[] toArray(T[] array) {
    kx3.b(array);
    int size = size();
    // Too small: copy indexes h to j of the backing array in the caller's array type, or allocate
    // exactly size slots. Too large: the slot after the last element is set to null, so size 2
    // into length 5 nulls index 2.
    if (array.length < size) {
      Object[] internalArray = g();
      if (internalArray != null) {
        return (T[]) Arrays.copyOfRange(internalArray, h(), j(), array.getClass());
      }
      array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
    } else if (array.length > size) {
      array[size] = null;
    }
    e(array, 0);
    return array;
  }

  public c04<E> l() {
    // Empty collections return c04.p() without building an array.
    if (isEmpty()) {
      return c04.p();
    }
    return c04.o(toArray());
  }

  @Override
  @Deprecated
  public final boolean add(E e) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean addAll(Collection<? extends E> collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean remove(Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean removeAll(Collection<?> collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean retainAll(Collection<?> collection) {
    throw new UnsupportedOperationException();
  }
}
