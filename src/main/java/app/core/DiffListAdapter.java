package app.core;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract RecyclerView Adapter for paging.
 *
 * @param <T>  type of the list items
 * @param <VH> A class extending ViewHolder that will be used by the adapter.
 */
public abstract class DiffListAdapter<T, VH extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<VH> {

    public final PagedListDiffer.ListListener<T> currentListListener = new PagedListDiffer.ListListener<T>() {
        @Override
        public void onCurrentListChanged(PageList<T> previousList, PageList<T> currentList) {
            DiffListAdapter.this.onCurrentListChangedOld(currentList);
            DiffListAdapter.this.onCurrentListChanged(previousList, currentList);
        }
    };
    public final PageList.LoadStateListener stateListener = new PageList.LoadStateListener() {
        @Override
        public void onLoadStateChanged(PageList.LoadType loadType, PageList.LoadState loadState, Throwable error) {
            DiffListAdapter.this.onLoadStateChanged(loadType, loadState, error);
        }
    };
    public final PagedListDiffer<T> asyncDiffer;

    public DiffListAdapter(DiffUtil.ItemCallback<T> itemDiffCallback) {
        this.asyncDiffer = new PagedListDiffer<>(this, itemDiffCallback);
        this.asyncDiffer.addListListener(currentListListener);
        this.asyncDiffer.addLoadStateListener(stateListener);
    }


    public T getItem(int position) {
        return asyncDiffer.getItem(position);
    }

    /**
     * Submits a new list to be presented by this adapter.
     *
     * @param pagedList The new list to be displayed.
     */
    public void submitList(PageList<T> pagedList) {
        asyncDiffer.submitList(pagedList);
    }

    @Override
    public int getItemCount() {
        return asyncDiffer.getItemCount();
    }

    /**
     * Called when the current list is updated.
     *
     * @param currentList The new current list.
     */
    @Deprecated
    public void onCurrentListChangedOld(PageList<T> currentList) {
    }

    /**
     * Called when the current list is updated.
     *
     * @param previousList The previous list.
     * @param currentList  The new current list.
     */
    public void onCurrentListChanged(PageList<T> previousList, PageList<T> currentList) {
    }

    /**
     * Called when the load state of the list has changed.
     */
    public void onLoadStateChanged(PageList.LoadType type, PageList.LoadState state, Throwable error) {
    }
}
