/*
 * Abstract base for item binders. Subclasses supply bindView, which receives the view, position,
 * selection list and item. View lookup reuses the interface's default implementations after
 * Kotlin's parameter check rejects a null view holder.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseItemBinder<Item extends FlexibleItem<? extends RecyclerView.ViewHolder>> implements ItemViewHolderBinder<Item> {

    public abstract void bindView(View view, int position, SelectionList<Item> selectionList, Item item);

    @Override
    public View findView(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return ItemViewHolderBinder.DefaultImpls.findView(this, viewHolder);
    }

    @Override
    public List<View> findViews(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        return ItemViewHolderBinder.DefaultImpls.findViews(this, viewHolder);
    }
}
