/*
 * List item for the fast adapter that shows a value's label next to a tri-state button. The state
 * can be changed after construction. The view holder copies the current label and state into the
 * views on each bind and does nothing on unbind.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import hu.gov.nav.szamlazo.R;

import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import nav.gov.hu.icon.ui.widget.TriStateButton;

/**
 * Both value and state must be non-null, since the constructor and setter check them.
 */
public class SelectableTriStateItem extends AbstractItem<SelectableTriStateItem.ViewHolder> {
  public ItemKind getValue() {
    return this.value;
  }

  public final ItemKind value;
  /**
   * Mutable, so a new state only shows after the item is bound again.
   */
  public SortState state;

  public SortState getState() {
    return this.state;
  }

  public void setState(SortState state) {
    Intrinsics.checkParameterIsNotNull(state, "<set-?>");
    this.state = state;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.list_selectable_with_mutliple_state_item_view;
  }

  @Override
  public int getType() {
    // The id doubles as the view type, so the adapter keeps holders of this item apart from other
    // item types.
    return R.id.selectable_with_tristate_item_id;
  }

  public SelectableTriStateItem(ItemKind value, SortState state) {
    Intrinsics.checkParameterIsNotNull(value, "value");
    Intrinsics.checkParameterIsNotNull(state, "state");
    this.value = value;
    this.state = state;
  }

  @Override
  public SelectableTriStateItem.ViewHolder getViewHolder(View v) {
    Intrinsics.checkParameterIsNotNull(v, "v");
    return new SelectableTriStateItem.ViewHolder(v);
  }
  
  /**
   * Inner, not static, so each holder keeps a reference to the item that created it.
   */
  public final class ViewHolder extends FastAdapter.ViewHolder<SelectableTriStateItem> {
    @Override
    public void bindView(SelectableTriStateItem item, List<? extends Object> payloads) {
      Intrinsics.checkParameterIsNotNull(item, "item");
      Intrinsics.checkParameterIsNotNull(payloads, "payloads");
      // The row itself takes no clicks or long clicks, which leaves input to the tri-state button.
      this.itemView.setClickable(false);
      this.itemView.setLongClickable(false);
      ((TextView) this.itemView.findViewById(ViewIds.itemName)).setText(item.getValue().getStringRes());
      ((TriStateButton) this.itemView.findViewById(ViewIds.triStateButton)).setState(item.getState());
    }

    @Override
    public void unbindView(SelectableTriStateItem item) {
      Intrinsics.checkParameterIsNotNull(item, "item");
    }

    public ViewHolder(View view) {
      super(view);
    }
  }
}
