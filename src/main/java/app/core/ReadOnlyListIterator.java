/*
 * Base for list iterators that take NoRemoveIterator's behaviour and add the ListIterator
 * contract, with add and set always throwing UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;

/** List iterator that rejects add and set. */
public abstract class ReadOnlyListIterator<E> extends NoRemoveIterator<E> implements ListIterator<E> {

    @Override
    @Deprecated
    public final void add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E element) {
        throw new UnsupportedOperationException();
    }
}
