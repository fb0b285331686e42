/*
 * Wraps a saved account as a FastAdapter list row. The item supplies a fixed layout and view type,
 * and creates a holder that reaches the row's views through data binding. On bind, the holder
 * copies the customer name and display name from the item's saved data into two text views and
 * adds a long-click accessibility action to the row root. On unbind it clears both texts, so a
 * recycled row never shows a previous account's names.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import hu.gov.nav.szamlazo.R;

import java.util.List;

import nav.gov.hu.icon.logic.utils.user.UserSavedData;

/** List item that shows the customer name and display name of a saved account. */
public final class AccountItem extends AbstractItem<AccountItem.AccountViewHolder> {

  public final UserSavedData userSavedData;
  public final int layoutId;
  public final int itemId;

  public AccountItem(UserSavedData userSavedData) {
    super();
    Intrinsics.checkNotNullParameter(userSavedData, "userSavedData");
    this.userSavedData = userSavedData;
    this.layoutId = R.layout.list_account_item_view;
    this.itemId = R.id.list_account_item_id;
  }

  @Override
  public int getLayoutRes() {
    return layoutId;
  }

  @Override
  public int getType() {
    // The type is the row's view id resource, so every AccountItem reports the same view type and
    // all rows can share recycled holders.
    return itemId;
  }

  public final UserSavedData getUserSavedData() {
    return userSavedData;
  }

  @Override
  public AccountViewHolder getViewHolder(View view) {
    Intrinsics.checkNotNullParameter(view, "");
    return new AccountViewHolder(view);
  }

  public final class AccountViewHolder extends FastAdapter.ViewHolder<AccountItem> {
    public ListAccountItemViewBinding binding;

    public AccountViewHolder(View view) {
      super(view);
      Intrinsics.checkNotNullParameter(AccountItem.this, "");
      Intrinsics.checkNotNullParameter(view, "view");
      // bind attaches to the already inflated itemView. checkNotNull throws if that layout has no
      // data binding, and the cast expects the binding class generated for list_account_item_view.
      ViewDataBinding bind = DataBindingUtil.bind(itemView);
      Intrinsics.checkNotNull(bind);
      Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)!!");
      binding = (ListAccountItemViewBinding) bind;
    }

    @Override
    public void bindView(AccountItem item, List<? extends Object> payloads) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(payloads, "payloads");
      binding.customerName.setText(item.getUserSavedData().getCustomerName());
      binding.displayName.setText(item.getUserSavedData().getDisplayName());
      // Payloads are not consulted, so every bind rewrites both texts and runs the root styling
      // again.
      applyRootStyle();
    }

    @Override
    public void unbindView(AccountItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Clearing here keeps the holder from keeping the last account's text once its row is
      // recycled.
      binding.customerName.setText(null);
      binding.displayName.setText(null);
    }

    public final void applyRootStyle() {
      View view = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(view, "binding.root");
      AccessibilityViewUtils.addLongClickAction(view);
    }
  }
}
