/*
 * Stateless AbstractItemState whose instances all compare equal and share one hash, so any copy
 * can stand in for INSTANCE.
 */
package app.core;

public final class EmptyState2 extends AbstractItemState {
    public static final EmptyState2 INSTANCE = new EmptyState2();

    @Deprecated
    public EmptyState2() {

    }

    @Override
    public boolean equals(Object other) {
        return (this == other) || other instanceof EmptyState2;
    }

    @Override
    public int hashCode() {
        return EmptyState2.class.hashCode();
    }
}
