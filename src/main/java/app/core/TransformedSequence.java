/*
 * Lazily maps a sequence: each iterator pulls from a fresh source iterator and applies the
 * transformer to an item only when next is called, so hasNext never runs it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public final class TransformedSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final UnaryFunction<T, R> transformer;

    /**
     * Both arguments are checked for null; the unchecked casts only narrow the wildcard types.
     */
    public TransformedSequence(Sequence<? extends T> sequence, UnaryFunction<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (UnaryFunction<T, R>) transformer;
    }

    public static final Sequence access$getSequence(TransformedSequence transformedSequence) {
        return transformedSequence.sequence;
    }

    public static final UnaryFunction access$getTransformer(TransformedSequence transformedSequence) {
        return transformedSequence.transformer;
    }

    /**
     * Passes the original source and transformer, not this sequence, to FlatMappedSequence, along
     * with the function that gives each mapped item's iterator.
     */
    public final <E> Sequence<E> flatMap(UnaryFunction<? super R, ? extends Iterator<? extends E>> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        return new FlatMappedSequence<>(this.sequence, this.transformer, iterator);
    }

    public Iterator<R> iterator() {
        final class TransformedIterator implements Iterator<R>, MappedMarker {
            public final Iterator<T> sourceIterator = TransformedSequence.this.sequence.iterator();

            TransformedIterator() {
            }

            public boolean hasNext() {
                return this.sourceIterator.hasNext();
            }

            public R next() {
                // The element count matches the source exactly: one transformer call per source
                // item, with nothing skipped or cached.
                return TransformedSequence.this.transformer.invoke(this.sourceIterator.next());
            }

            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformedIterator();
    }
}
