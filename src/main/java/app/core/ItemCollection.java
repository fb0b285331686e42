/*
 * Lookup over flexible list items: checks membership and fetches an item by position.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemCollection<Item extends FlexibleItem<? extends RecyclerView.ViewHolder>> {
    boolean containsItem(Item item);

    Item get(int position);
}
