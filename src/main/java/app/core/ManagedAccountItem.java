/*
 * A FastAdapter row for one saved account in the account manager list. The item only holds the
 * UserSavedData. Its ViewHolder binds the row layout through data binding once, when it is
 * created, and on each bind it writes the account's customer name and display name into the two
 * text views.
 */
package app.core;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import hu.gov.nav.szamlazo.R;

import java.util.List;

import nav.gov.hu.icon.logic.utils.user.UserSavedData;

/** The account manager's row of a saved account: its customer name and display name. */
public final class ManagedAccountItem extends AbstractItem<ManagedAccountItem.ViewHolder> {
  /**
   * The field is public and also has a getter; both return the same object passed to the
   * constructor.
   */
  public final UserSavedData userSavedData;

  public ManagedAccountItem(UserSavedData userSavedData) {
    this.userSavedData = userSavedData;
  }

  public final UserSavedData getUserSavedData() {
    return userSavedData;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.list_account_manager_item_view;
  }

  @Override
  public int getType() {
    // A fixed resource id as the type keeps these rows in their own pool of recycled holders.
    return R.id.list_account_manager_item_id;
  }

  @Override
  public ViewHolder getViewHolder(View view) {
    return new ViewHolder(view);
  }

  public static final class ViewHolder extends FastAdapter.ViewHolder<ManagedAccountItem> {
    public final ListAccountManagerItemViewBinding binding;

    public ViewHolder(View view) {
      super(view);
      // Binding once in the constructor means bindView reuses the same binding each time the
      // holder is recycled.
      binding = DataBindingUtil.bind(view);
    }

    @Override
    public void bindView(ManagedAccountItem item, List<? extends Object> payloads) {
      // Both texts are overwritten on every bind, so a recycled row never keeps the previous
      // account's names.
      binding.customerName.setText(item.userSavedData.getCustomerName());
      binding.displayName.setText(item.userSavedData.getDisplayName());
    }

    /**
     * Nothing is cleared on unbind; the next bindView replaces both texts.
     */
    @Override
    public void unbindView(ManagedAccountItem item) {
    }
  }
}
