package app.core;

import java.util.Iterator;

public final class ObjectIterable implements Iterable<Object> {

    /**
     * Every call returns the result of EmptyIterators.emptyIterator(). The class has no state of its
     * own.
     */
    @Override
    public final Iterator<Object> iterator() {
        return EmptyIterators.emptyIterator();
    }
}
