package app.core;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * {@code FlexibleItem} 事件监听
 */
public interface ItemEventListener<Item extends FlexibleItem<? extends RecyclerView.ViewHolder>> {

    /**
     * Called when a new item list is set.
     *
     * @param oldItems the items
     * @param runOnLoad flag passed along with the items
     */
    void onItemsSet(@NonNull List<? extends Item> oldItems, boolean runOnLoad);

    /**
     * Called when the data list changes.
     */
    void onDataChanged();

    /**
     * Called when a range of items changed.
     *
     * @param startPosition Position start of the range changes.
     * @param itemCount Number of changed items.
     * @param payload Optional payload.
     */
    void onItemRangeChangedPayload(int startPosition, int itemCount, @Nullable Object payload);

    /**
     * Called when items have been inserted into the adapter
     *
     * @param positionStart index where items were inserted
     * @param itemCount number of items inserted
     */
    void onItemRangeInserted(int positionStart, int itemCount);

    /**
     * Called when items have been removed from the adapter.
     *
     * @param positionStart index where the removal was performed
     * @param itemCount number of items that where removed
     */
    void onItemRangeRemoved(int positionStart, int itemCount);

    /**
     * Called when the filter query changes.
     *
     * @param newText query entered
     */
    void onQueryChanged(@NonNull CharSequence newText);

    /**
     * Called when an item view is clicked.
     *
     * @param view The view that was clicked.
     * @param position The position of the view in the list.
     */
    boolean onClick(@Nullable View view, int position, SelectionList<Item> selectionList, Item item);

    /**
     * Called when an item view is long-clicked.
     *
     * @param view The view that was clicked.
     * @param position The position of the view in the list.
     */
    boolean onLongClick(@Nullable View view, int position, SelectionList<Item> selectionList, Item item);

    /**
     * Called when an item view is touched.
     *
     * @param view       The view that was touched.
     * @param motionEvent The MotionEvent object containing full information about the event.
     * @param position   The position of the view in the list.
     */
    boolean onTouch(@Nullable View view, MotionEvent motionEvent, int position, SelectionList<Item> selectionList, Item item);

}
