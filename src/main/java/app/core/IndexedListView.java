/*
 * Exposes an IndexedList as an IndexedIterator, taking its size once at construction, starting at
 * fromIndex and reading each element through source.get.
 */
package app.core;

public final class IndexedListView<E> extends IndexedIterator<E> {

    public final IndexedList<E> source;

    public IndexedListView(IndexedList<E> source, int fromIndex) {
        super(source.size(), fromIndex);
        this.source = source;
    }

    @Override
    public final E get(int index) {
        return source.get(index);
    }
}
