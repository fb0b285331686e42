/*
 * Base for list adapters that keep an ItemCollection and a selected position; selectedPosition
 * starts at -1. addAll registers items one by one with the current collection, in iteration order.
 * It does nothing when the collection has not been set or when items is null.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListAdapter<Item extends ListItem<? extends RecyclerView.ViewHolder>> implements ListAdapter<Item> {

    public ItemCollection<Item> itemAdapter;
    public int selectedPosition = -1;

    @Override
    public ItemCollection<Item> getItemAdapter() {
        return itemAdapter;
    }

    @Override
    public void setItemAdapter(ItemCollection<Item> adapter) {
        this.itemAdapter = adapter;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void addAll(Iterable<? extends Item> items) {
        ItemCollection<Item> adapter = getItemAdapter();

        if (adapter != null && items != null) {
            for (Item item : items) {
                adapter.registerItem(item);
            }
        }
    }

}
