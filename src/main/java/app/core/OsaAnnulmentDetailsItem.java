/*
 * Shows one entry of an annulment's details in a FastAdapter list. The item carries its UI model;
 * the adapter creates a ViewHolder from the item's layout, and the holder hands the model to the
 * layout's data binding on bind and clears it on unbind.
 */
package app.core;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import hu.gov.nav.szamlazo.R;

import java.util.List;

import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.details.OsaAnnulmentDetailsUiModel;

/** One invoice of an annulment request's details list, shown with its index, operation and status. */
public final class OsaAnnulmentDetailsItem extends com.mikepenz.fastadapter.items.AbstractItem<OsaAnnulmentDetailsItem.ViewHolder> {

  public final OsaAnnulmentDetailsUiModel model;

  public OsaAnnulmentDetailsItem(OsaAnnulmentDetailsUiModel model) {
    this.model = model;
  }

  public final OsaAnnulmentDetailsUiModel getModel() {
    return model;
  }

  @Override
  public ViewHolder getViewHolder(View v) {
    return new ViewHolder(v);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.osa_annulment_details_list_item_view;
  }

  @Override
  public int getType() {
    // FastAdapter uses this as the view type, so holders are reused only among items of this
    // class.
    return R.id.osa_annulment_details_list_id;
  }

  public static final class ViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<OsaAnnulmentDetailsItem> {

    public final AnnulmentDetailsBinding binding;

    public ViewHolder(View view) {
      super(view);
      // Attaches the already inflated row to its data binding, once per holder.
      binding = DataBindingUtil.bind(view);
    }

    @Override
    public void bindView(OsaAnnulmentDetailsItem item, List<? extends Object> payloads) {
      // Payloads are ignored; every bind sets the whole model.
      binding.setUiModel(item.getModel());
    }

    @Override
    public void unbindView(OsaAnnulmentDetailsItem item) {
      // Clearing the model on unbind keeps a recycled row from holding the previous item.
      binding.setUiModel(null);
    }
  }
}
