/*
 * Sends RecyclerView holder lifecycle events to both the bound item and, when the holder is an
 * ItemViewHolder, to the holder itself. Binding stores the item on the itemView tag. Attach,
 * recycle and failed-recycle then find the item through getHolderItemTag, while unbind finds it by
 * position. Recycling clears both tags afterwards.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The Item type parameter is not used in the bodies. Each method casts to the raw FlexibleItem
 * instead.
 */
public class FastAdapterViewHolderCallbacks<Item extends FlexibleItem<? extends RecyclerView.ViewHolder>> implements ViewHolderBindListener {
  @Override
  public void unbindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    // Looks the item up by holder and position, not by the tag that bind set.
    FlexibleItem item = (FlexibleItem) RecyclerItemAdapter.Companion.getHolderItem(viewHolder, position);

    if (item != null) {
      try {
        item.unbindViewHolder(viewHolder);
        // The cast yields null for holders that are not ItemViewHolder, so only the item's own
        // unbind runs for plain holders.
        RecyclerItemAdapter.ItemViewHolder castedViewHolder = (RecyclerItemAdapter.ItemViewHolder) (!(viewHolder instanceof RecyclerItemAdapter.ItemViewHolder)
            ? (RecyclerView.ViewHolder) null
            : viewHolder);

        if (castedViewHolder != null) {
          castedViewHolder.onUnbind(item);
          return;
        }
      } catch (AbstractMethodError e) {
        String message = e.toString();
        Log.e("FastAdapter", message);
        return;
      }

    }
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    // The adapter comes from the holder's tag. Without it nothing is bound and no tag is set.
    RecyclerItemAdapter adapter = (RecyclerItemAdapter.Companion.getFromHolderTag(viewHolder));

    if (adapter != null) {
      FlexibleItem item = (FlexibleItem) adapter.getItem(position);

      if (item != null) {
        // The item binds before the holder does, and both receive the same payloads.
        item.bindViewHolder(viewHolder, payloads);
        RecyclerItemAdapter.ItemViewHolder castedViewHolder = (RecyclerItemAdapter.ItemViewHolder) (!(viewHolder instanceof RecyclerItemAdapter.ItemViewHolder)
            ? (RecyclerView.ViewHolder) null
            : viewHolder);

        if (castedViewHolder != null) {
          castedViewHolder.bindView(item, payloads);
        }

        // Storing the item here is what lets the later attach, recycle and failed-recycle
        // callbacks find it.
        viewHolder.itemView.setTag(FastAdapterIds.fastadapter_item, item);
      }

    }
  }

  @Override
  public boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder, int position) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    // Stays false when the holder has no item, so a holder never bound here reports no failure.
    boolean failedToRecycle = false;
    FlexibleItem item = RecyclerItemAdapter.Companion.getHolderItemTag(viewHolder);

    if (item != null) {
      failedToRecycle = item.onFailedToRecycle(viewHolder);
      if (viewHolder instanceof RecyclerItemAdapter.ItemViewHolder) {
        // The || stops early: once the item reports true, the holder's own onFailedToRecycle is
        // not called.
        failedToRecycle = failedToRecycle || ((RecyclerItemAdapter.ItemViewHolder) viewHolder).onFailedToRecycle(item);
      }
    }

    return failedToRecycle;
  }

  @Override
  public void onViewAttached(RecyclerView.ViewHolder viewHolder, int position) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    FlexibleItem item = RecyclerItemAdapter.Companion.getHolderItemTag(viewHolder);

    if (item != null) {
      item.onViewAttached(viewHolder);
      RecyclerItemAdapter.ItemViewHolder castedViewHolder = (RecyclerItemAdapter.ItemViewHolder) (!(viewHolder instanceof RecyclerItemAdapter.ItemViewHolder)
          ? (RecyclerView.ViewHolder) null
          : viewHolder);

      if (castedViewHolder != null) {
        castedViewHolder.onAttached(item);
      }

    }
  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder viewHolder, int position) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    FlexibleItem item = RecyclerItemAdapter.Companion.getHolderItemTag(viewHolder);

    if (item != null) {
      // The item is notified first, and then the holder unbinds.
      item.onViewRecycled(viewHolder);
      RecyclerItemAdapter.ItemViewHolder casetdViewHolder = (RecyclerItemAdapter.ItemViewHolder) (!(viewHolder instanceof RecyclerItemAdapter.ItemViewHolder)
          ? (RecyclerView.ViewHolder) null
          : viewHolder);

      if (casetdViewHolder != null) {
        casetdViewHolder.unbindView(item);
      }

      // Clearing both tags leaves no reference to the old item or adapter on a holder that will be
      // reused.
      viewHolder.itemView.setTag(FastAdapterIds.fastadapter_item, (Object) null);
      viewHolder.itemView.setTag(FastAdapterIds.fastadapter_item_adapter, (Object) null);
    } else {
      // Reached when no item is found for the holder, for example when bind never set the tag.
      Log.e(
          "FastAdapter",
          "The bindView method of this item should set the `Tag` on its itemView "
              + "(https://github.com/mikepenz/FastAdapter/blob/develop/library-core/src/main/java/com/mikepenz/fastadapter/items/AbstractItem.java#L189)");
    }

  }
}
