/*
 * Adapter extension that keeps item selection in step with clicks. onClick or onLongClick, chosen
 * by selectOnLongClick and gated by selectEnabled, routes to handleClick, which toggles the
 * clicked item and, unless keepSelectionOnClick is set, clears the others. Selection state is
 * written with setEnabled, read back with isSelectable, and collected on demand by traversing
 * fastAdapter. Each change is reported to the optional selectionListener. Loading the class
 * registers a SelectExtensionProvider with ExtensionRegistry.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * An adapter extension with convenience methods to select and deselect items on click or long click.
 */
public final class SelectionExtension<Item extends FastItem<? extends RecyclerView.ViewHolder>> implements ItemEventListener<Item> {

    public static final Companion companion = new Companion(null);
    public final SelectionList<Item> fastAdapter;
    /**
     * Starts true; when false, a click on an item whose isSelectable() is true does nothing.
     */
    public boolean allowDeselection;
    public boolean selectEnabled;
    /**
     * Decides which of onClick and onLongClick handles selection; the other one ignores the event.
     */
    public boolean selectOnLongClick;
    /**
     * When true, clicking one item leaves the other selections as they are.
     */
    public boolean keepSelectionOnClick;
    /**
     * When true, handleClick goes through position-based select and deselect instead of toggling
     * the view directly.
     */
    public boolean selectWithAnchor;
    /**
     * Optional; notified with the item and its new state after each select or deselect.
     */
    public FastItemSelectionListener<Item> selectionListener;

    static {
        ExtensionRegistry.INSTANCE.register(new SelectExtensionProvider());
    }

    public SelectionExtension(final SelectionList<Item> fastAdapter) {
        Intrinsics.checkParameterIsNotNull(fastAdapter, "fastAdapter");
        this.fastAdapter = fastAdapter;
        this.allowDeselection = true;
    }

    /**
     * Bit 0x2 of the flag argument replaces the iterator with null, and the position is passed
     * through.
     */
    public static void deselectPosition$default(final SelectionExtension selectExtension, final int n, final Iterator iterator, final int n2, final Object o) {
        selectExtension.deselectPosition(n, ((n2 & 0x2) != 0x0) ? null : iterator);
    }

    public static void deselectItem$default(final SelectionExtension selectExtension, final FastItem item, final int n, final Iterator iterator, final int n2, final Object o) {
        // Bit 0x2 sets the position to -1, which skips the l() call in deselectItem, and bit 0x4
        // nulls the iterator; deselectAll passes 6, which sets both.
        selectExtension.deselectItem(item, ((n2 & 0x2) != 0x0) ? -1 : n, ((n2 & 0x4) != 0x0) ? null : iterator);
    }

    public static void selectPosition$default(final SelectionExtension selectExtension, final int n, final boolean b, final boolean b2, final int n2, final Object o) {
        // Bits 0x2 and 0x4 default the two booleans to false. handleClick passes 6, so it neither
        // fires the click listener nor requires isDraggable() to be true.
        selectExtension.selectPosition(n, ((n2 & 0x2) != 0x0) ? false : b, ((n2 & 0x4) != 0x0) ? false : b2);
    }

    @Override
    public boolean onClick(final View v, final int position, final SelectionList<Item> fastAdapter, final Item item) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(fastAdapter, "fastAdapter");
        Intrinsics.checkParameterIsNotNull(item, "item");
        if (!this.selectOnLongClick && this.selectEnabled) {
            this.handleClick(v, item, position);
        }
        // Returns false whether or not selection handled the click.
        return false;
    }

    @Override
    public boolean onLongClick(final View v, final int position, final SelectionList<Item> fastAdapter, final Item item) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(fastAdapter, "fastAdapter");
        Intrinsics.checkParameterIsNotNull(item, "item");
        if (this.selectOnLongClick && this.selectEnabled) {
            this.handleClick(v, item, position);
        }
        return false;
    }

    @Override
    public void onQueryChanged(final CharSequence charSequence) {
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event, final int n, final SelectionList<Item> fastAdapter, final Item item) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        Intrinsics.checkParameterIsNotNull(event, "event");
        Intrinsics.checkParameterIsNotNull(fastAdapter, "fastAdapter");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Touch events never change selection.
        return false;
    }

    @Override
    public void onItemsSet(final List<? extends Item> list, final boolean b) {
        Intrinsics.checkParameterIsNotNull(list, "items");
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onItemRangeChangedPayload(final int n, final int n2, final Object o) {
    }

    @Override
    public void onItemRangeInserted(final int n, final int n2) {
    }

    @Override
    public void onItemRangeRemoved(final int n, final int n2) {
    }

    /**
     * Deselects all items
     */
    public final void deselectAll() {
        // Each traversed item is deselected with position -1 and no iterator, and k() runs once
        // after the traversal ends.
        this.fastAdapter.traverse(new ItemPredicate<Item>() {
            @Override
            public boolean apply(final SubAdapter<Item> lastParentAdapter, final int position, final Item item, final int index) {
                Intrinsics.checkParameterIsNotNull(lastParentAdapter, "lastParentAdapter");
                Intrinsics.checkParameterIsNotNull(item, "item");
                SelectionExtension.deselectItem$default(SelectionExtension.this, item, 0, null, 6, null);
                return false;
            }
        }, false);
        this.fastAdapter.k();
    }

    public final void deselectPosition(final int n, final Iterator<Integer> iterator) {
        // Positions that have no item are ignored.
        final Item item = this.fastAdapter.getItem(n);
        if (item != null) {
            this.deselectItem(item, n, iterator);
        }
    }

    public final void deselectItem(final Item fastItem, final int n, final Iterator<Integer> iterator) {
        Intrinsics.checkParameterIsNotNull(fastItem, "item");
        // The unselected state is written on the item first. A given iterator then has its current
        // element removed, a non-negative position goes to l(), and finally the listener is told
        // false.
        fastItem.setEnabled(false);
        if (iterator != null) {
            iterator.remove();
        }
        if (n >= 0) {
            this.fastAdapter.l(n);
        }
        final FastItemSelectionListener<Item> selectionListener = this.selectionListener;
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(fastItem, false);
        }
    }

    public final void deselectItems(final Set<? extends Item> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.fastAdapter.traverse(new ItemPredicate<Item>() {
            @Override
            public boolean apply(final SubAdapter<Item> lastParentAdapter, final int index, final Item item, final int position) {
                Intrinsics.checkParameterIsNotNull(lastParentAdapter, "lastParentAdapter");
                Intrinsics.checkParameterIsNotNull(item, "item");
                // Items are matched by set membership, so the items' equals and hashCode decide
                // which are deselected; unlike deselectAll, the traversal position is passed on.
                if (items.contains(item)) {
                    SelectionExtension.this.deselectItem(item, position, null);
                }
                return false;
            }
        }, false);
    }

    public final Set<Item> getSelections() {
        // Builds a fresh set on each call, so callers may change it; handleClick removes the
        // clicked item from it.
        final CompactSet selections = new CompactSet();
        this.fastAdapter.traverse(new SelectedItemsCollector(selections), false);
        return selections;
    }

    public final void handleClick(final View view, final Item item, final int n) {
        // Only items whose isDraggable() is true react to a click at all.
        if (item.isDraggable()) {
            if (!item.isSelectable() || this.allowDeselection) {
                // The state before the click; each branch below flips it.
                final boolean selected = item.isSelectable();
                // Direct toggling needs the view, so a null view takes the position-based branch
                // even when selectWithAnchor is false.
                if (!this.selectWithAnchor && view != null) {
                    if (!this.keepSelectionOnClick) {
                        // Example: with A and B selected and B clicked, the set is {A, B}; B is
                        // removed and only A is deselected, so B's toggle below starts from its
                        // true state.
                        final Set<Item> set = this.getSelections();
                        set.remove(item);
                        this.deselectItems(set);
                    }
                    // Item state and view state are flipped together, so the displayed row matches
                    // the item.
                    item.setEnabled(!selected);
                    view.setSelected(!selected);
                    final FastItemSelectionListener<Item> selectionListener = this.selectionListener;
                    if (selectionListener != null) {
                        selectionListener.onSelectionChanged(item, !selected);
                    }
                }
                else {
                    if (!this.keepSelectionOnClick) {
                        // Clearing first leaves a newly selected item as the only selection.
                        // selected was read before this call, so the toggle still uses the old
                        // state.
                        this.deselectAll();
                    }
                    if (selected) {
                        deselectPosition$default(this, n, null, 2, null);
                    }
                    else {
                        selectPosition$default(this, n, false, false, 6, null);
                    }
                }
            }
        }
    }

    public final void selectPosition(final int n, final boolean b, final boolean b2) {
        // The position is resolved to its owning sub-adapter and item; if either is missing,
        // nothing is selected.
        final SelectionList.ItemInfo<Item> v = this.fastAdapter.getRelativeInfo(n);
        final Item item = v.getItem();
        if (item != null) {
            final SubAdapter<Item> adapter = v.getAdapter();
            if (adapter != null) {
                this.selectItem(adapter, item, n, b, b2);
            }
        }
    }

    public final void selectItem(final SubAdapter<Item> listAdapter, final Item item, final int position, final boolean b, final boolean b2) {
        Intrinsics.checkParameterIsNotNull(listAdapter, "adapter");
        Intrinsics.checkParameterIsNotNull(item, "item");
        // With b2 true, an item whose isDraggable() is false is skipped entirely.
        if (!b2 || item.isDraggable()) {
            item.setEnabled(true);
            // l() is called before the listener, the same order deselectItem uses.
            this.fastAdapter.l(position);
            final FastItemSelectionListener<Item> selectionListener = this.selectionListener;
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(item, true);
            }
            if (b) {
                // With b true, the adapter's click listener is invoked with a null view and the
                // item's position.
                final ItemClickListener<View, SubAdapter<Item>, Item, Integer, Boolean> o = this.fastAdapter.getOnClickListener();
                if (o != null) {
                    final Boolean value = o.invoke(null, listAdapter, item, position);
                }
            }
        }
    }

    /**
     * Holder for static members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {

        public Companion() {
            super();
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
