/*
 * Read-only ListIterator over the backing list of a ReadOnlyStringList, starting at a chosen
 * index. Navigation calls are passed straight to the wrapped iterator, while add, remove and set
 * always throw UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;

public final class ListIteratorWindow implements ListIterator<String> {
    public final ReadOnlyStringList owner;
    public final int startIndex;
    public ListIterator<String> iterator;

    public ListIteratorWindow(ReadOnlyStringList owner, int startIndex) {
        this.owner = owner;
        this.startIndex = startIndex;
        // The iterator is made once here, so a startIndex below zero or above the list size fails
        // at construction under the ListIterator contract. nextIndex and previousIndex report
        // positions in the whole backing list, not counted from startIndex.
        this.iterator = ReadOnlyStringList.getBackingList(owner).listIterator(startIndex);
    }

    @Override
    public final void add(String string) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final String next() {
        return (String)this.iterator.next();
    }

    @Override
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public final String previous() {
        return (String)this.iterator.previous();
    }

    @Override
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String string) {
        throw new UnsupportedOperationException();
    }
}
