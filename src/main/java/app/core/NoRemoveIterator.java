/*
 * Iterator base whose final remove() always throws; subclasses supply hasNext and next.
 */
package app.core;

import java.util.Iterator;

public abstract class NoRemoveIterator<E> implements Iterator<E> {

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
