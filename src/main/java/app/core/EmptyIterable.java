/*
 * Iterable whose iterators all come from EmptyIterators.emptyIterator.
 */
package app.core;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {

    @Override
    public final Iterator<Object> iterator() {
        return EmptyIterators.emptyIterator();
    }
}
