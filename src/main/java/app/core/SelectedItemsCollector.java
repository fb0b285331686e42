/*
 * Traversal predicate that adds each visited item whose isSelectable() is true to the supplied
 * CompactSet. SelectionExtension.getSelections builds its result this way. apply returns false for
 * every item and keeps no state besides the shared set.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemsCollector<Item extends FastItem<?>> implements ItemPredicate<Item> {

    public final CompactSet<Item> selections;

    public SelectedItemsCollector(final CompactSet<Item> selections) {
        this.selections = selections;
    }

    @Override
    public boolean apply(final SubAdapter<Item> lastParentAdapter, final int index, final Item item, final int position) {
        Intrinsics.checkParameterIsNotNull(lastParentAdapter, "lastParentAdapter");
        Intrinsics.checkParameterIsNotNull(item, "item");
        if (item.isSelectable()) {
            this.selections.add(item);
        }
        return false;
    }
}
