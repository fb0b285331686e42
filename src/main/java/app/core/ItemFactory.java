package app.core;

/**
 * An index maps straight to a ValueRegistry.Kind; out-of-range handling is left to fromIndex.
 */
public final class ItemFactory implements IndexedProvider {
    @Override // app.core.IndexedProvider
    public final IndexedValue getAt(int index) {
        return ValueRegistry.Kind.fromIndex(index);
    }
}
