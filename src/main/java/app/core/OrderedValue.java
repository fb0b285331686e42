/*
 * Abstract base for values with an optional SequencedOperation sort key, ordered by that key's
 * sequence number; toString gives the simple class name and the identity hash in hex.
 */
package app.core;

public abstract class OrderedValue {
    public abstract Object convert(Object obj);

    public abstract SequencedOperation<?> getSortKey();

    /**
     * True only when both keys are non-null and this one's sequence is lower: 3 against 5 gives
     * true, while 5 against 5 gives false.
     */
    public final boolean isLessThan(OrderedValue orderedValue) {
        boolean z;
        SequencedOperation<?> sortKey = getSortKey();
        boolean z2 = false;
        if (sortKey == null) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            SequencedOperation<?> other = orderedValue.getSortKey();
            if (!(other == null ? false : z)) {
                z = false;
            }
            if (z && sortKey.getSequence() < other.getSequence()) {
                z2 = true;
            }
        }
        return z2;
    }

    @Override
    public String toString() {
        return ObjectDescriptions.getSimpleClassName(this) + '@' + ObjectDescriptions.getIdentityHashHex(this);
    }
}
