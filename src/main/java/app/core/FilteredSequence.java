/*
 * Lazily filters a sequence: each iterator walks the source and yields only the items the
 * predicate accepts, testing each item only when it is requested.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteredSequence<T> implements Sequence<T> {
    public final UnaryFunction<T, Boolean> predicate;
    public final Sequence<T> sequence;

    public FilteredSequence(Sequence<? extends T> sequence, UnaryFunction<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.sequence = (Sequence<T>) sequence;
        this.predicate = (UnaryFunction<T, Boolean>) predicate;
    }

    public static final UnaryFunction access$getPredicate(FilteredSequence filteredSequence) {
        return filteredSequence.predicate;
    }

    public static final Sequence access$getSequence(FilteredSequence filteredSequence) {
        return filteredSequence.sequence;
    }

    public Iterator<T> iterator() {
        final class FilteringIterator implements Iterator<T>, KMappedMarker {
            public T nextItem;
            public final Iterator<T> sourceIterator = FilteredSequence.this.sequence.iterator();
            /**
             * -1 means the next match has not been looked for yet, 1 means nextItem holds one, and
             * 0 means the source is exhausted.
             */
            public int state = -1;

            FilteringIterator() {
            }

            // Advances to the next element that matches the predicate, or records that none is left
            public final void computeNext() {
                while (this.sourceIterator.hasNext()) {
                    T item = this.sourceIterator.next();
                    if (((Boolean) FilteredSequence.this.predicate.invoke(item)).booleanValue()) {
                        this.state = 1;
                        this.nextItem = item;
                        return;
                    }
                }
                this.state = 0;
            }

            /**
             * For example, over 1, 2, 3 with an even-number predicate, the first call skips 1 and
             * stores 2. After next returns 2, the following call scans 3, finds nothing and
             * returns false.
             */
            public boolean hasNext() {
                if (this.state == -1) {
                    computeNext();
                }
                return this.state == 1;
            }

            /**
             * Throws NoSuchElementException once the source holds no further match.
             */
            public T next() {
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                T result = this.nextItem;
                // Clearing the slot drops the reference to the returned item, and resetting the
                // state makes the next call search again.
                this.nextItem = null;
                this.state = -1;
                return result;
            }

            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FilteringIterator();
    }
}
