/*
 * Shows one invoice product as a row in a FastAdapter list. FastAdapter inflates the layout named
 * by getLayoutRes and builds a ProductViewHolder around it. It then calls bindView to push the
 * product into the data binding and unbindView to clear it again.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import hu.gov.nav.szamlazo.R;

import java.util.List;

import nav.gov.hu.icon.ui.main.invoices.details.product.OsaInvoiceDetailsProductUiModel;

public final class InvoiceProductItem extends com.mikepenz.fastadapter.items.AbstractItem<InvoiceProductItem.ProductViewHolder> {

  public final OsaInvoiceDetailsProductUiModel product;

  public InvoiceProductItem(OsaInvoiceDetailsProductUiModel item) {
    super();
    product = item;
  }

  @Override
  public ProductViewHolder getViewHolder(View v) {
    return new ProductViewHolder(v);
  }

  @Override
  public int getLayoutRes() {
    return R.layout.osa_invoice_details_products_list_item;
  }

  public final OsaInvoiceDetailsProductUiModel getProduct() {
    return product;
  }

  @Override
  public int getType() {
    // A resource id serves as the item's type id, so all rows of this class share one view type.
    return R.id.osa_invoice_details_product_list_id;
  }

  public final class ProductViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<InvoiceProductItem> {

    public InvoiceProductBinding binding;

    public ProductViewHolder(View view) {
      super(view);
      // The view must come from that layout, because the result is cast to InvoiceProductBinding
      // and checkNotNull throws if binding yields null.
      binding = (InvoiceProductBinding) androidx.databinding.DataBindingUtil.bind(itemView);
      Intrinsics.checkNotNull(binding);
    }

    @Override
    public void bindView(InvoiceProductItem invoiceProductItem,
        List<? extends Object> payloads) {
      // Rows are made non-clickable and payloads are ignored, so each bind rewrites the whole
      // product.
      binding.getRoot().setClickable(false);
      binding.getRoot().setLongClickable(false);
      binding.setProduct(invoiceProductItem.getProduct());
    }

    @Override
    public void unbindView(InvoiceProductItem invoiceProductItem) {
      binding.setProduct(null);
    }
  }
}
