/*
 * Base for adapters over FlexibleItem types that keeps one public, mutable SelectionList
 * reference, null until set, behind final accessors that subclasses can't override.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractItemAdapter<Item extends FlexibleItem<? extends RecyclerView.ViewHolder>> implements ItemAdapter<Item> {
    public SelectionList<Item> itemAdapter;

    public final SelectionList<Item> getItemAdapter() {
        return this.itemAdapter;
    }

    public final void setItemAdapter(SelectionList<Item> selectionList) {
        this.itemAdapter = selectionList;
    }
}
