/*
 * Contract for a list item that creates, binds, unbinds and recycles its own RecyclerView view
 * holder. It also reports its selectable, draggable and enabled state, its view type and its span
 * size.
 */
package app.core;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface FlexibleItem<VH extends RecyclerView.ViewHolder> extends Counter {
    VH createViewHolder(ViewGroup viewGroup);

    void bindViewHolder(VH vh, List<Object> list);

    void unbindViewHolder(VH vh);

    boolean onFailedToRecycle(VH vh);

    void onViewAttached(VH vh);

    void onViewRecycled(VH vh);

    boolean isSelectable();

    boolean isDraggable();

    void setEnabled(boolean z);

    boolean isEnabled();

    int getType();

    int getSpanSize();
}
