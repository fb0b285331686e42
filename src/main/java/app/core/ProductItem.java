/*
 * Shows one Product as a row in a FastAdapter list. The adapter inflates the row layout, wraps it
 * in a ProductViewHolder through getViewHolder, then calls bindView. bindView sets the name, VAT
 * label and action button and hands off to bindPrices. bindPrices picks title strings by VAT rate
 * type, fills the four price fields in the product's currency and decides which of them show.
 * unbindView clears the texts and shows the button again, so a recycled row carries nothing over
 * from its previous product.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import java.math.BigDecimal;
import java.util.List;

import nav.gov.hu.icon.network.model.osz.products.response.Product;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateTypeKt;
import nav.gov.hu.icon.ui.widget.name_value_fields.PriceNameValueField;

public final class ProductItem extends AbstractItem<ProductItem.ProductViewHolder> {
    public final Product product;
    /**
     * Controls only whether the action button is visible, and is read again on every bind.
     */
    public final boolean highlighted;

    public ProductItem(@NonNull Product item, boolean highlighted) {
        this.product = item;
        this.highlighted = highlighted;
    }

    public Product getProduct() {
        return product;
    }

    public boolean getHighlighted() {
        return highlighted;
    }

    @Override
    public ProductViewHolder getViewHolder(@NonNull View v) {
        ProductItemBinding binding = ProductItemBinding.bind(v);
        return new ProductViewHolder(binding);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.product_list_item_view;
    }

    @Override
    public int getType() {
        return R.id.product_list_item_id;
    }

    public final class ProductViewHolder extends FastAdapter.ViewHolder<ProductItem> {
        public final ProductItemBinding binding;

        public ProductViewHolder(ProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bindPrices(Product product) {

            // Titles are set on every bind because a recycled holder may still carry titles chosen
            // for a product with another VAT rate type.
            bindVatTitles(product.getVatRate());

            PriceNameValueField netPriceText = binding.netPriceText;
            // A null currency is passed on as null rather than dereferenced, so products without a
            // currency still bind. Each of the four fields uses the same guard.
            netPriceText.setPriceWithCurrency(
                    product.getNetPrice(),
                    product.getCurrency() == null ? null : product.getCurrency().name());

            PriceNameValueField grossPriceText = binding.grossPriceText;
            grossPriceText.setPriceWithCurrency(
                    product.getGrossPrice(),
                    product.getCurrency() == null ? null : product.getCurrency().name());

            binding.netUnitPriceText.setPriceWithUnitOfMeasure(new UnitPriceInfo(
                    product.getNetUnitPrice(),
                    product.getCurrency() == null ? null : product.getCurrency().name(),
                    product.getUnitOfMeasure(),
                    product.getUnitOfMeasureOwn()
            ));
            binding.grossUnitPriceText.setPriceWithUnitOfMeasure(new UnitPriceInfo(
                    product.getGrossUnitPrice(),
                    product.getCurrency() == null ? null : product.getCurrency().name(),
                    product.getUnitOfMeasure(),
                    product.getUnitOfMeasureOwn()
            ));

            // Visibility of all four fields is reset from the line expression indicator on every
            // bind. This must come before the block below, which would otherwise be overwritten
            // when it hides the gross fields.
            ViewExtensionsKt.setVisible(netPriceText, product.getLineExpressionIndicator());
            ViewExtensionsKt.setVisible(grossPriceText, product.getLineExpressionIndicator());
            ViewExtensionsKt.setVisible(binding.netUnitPriceText, product.getLineExpressionIndicator());
            ViewExtensionsKt.setVisible(binding.grossUnitPriceText, product.getLineExpressionIndicator());

            // For KahKamKar rates the gross fields are hidden even when the indicator is true.
            // With the indicator true and such a rate, two of the four fields stay visible.
            if (VatRateTypeKt.isKahKamKar(product.getVatRate())) {
                ViewExtensionsKt.hide(binding.grossUnitPriceText);
                ViewExtensionsKt.hide(grossPriceText);
            }
        }

        /**
         * The KAUI check runs first, so a rate matching both predicates gets tax-base titles. Any
         * rate matching neither falls to the default titles.
         */
        public final void bindVatTitles(VatRateType vatRateType) {
            if (VatRateTypeKt.isKAUI(vatRateType)) {
                setTaxBaseTitles();
            } else if (VatRateTypeKt.isKahKamKar(vatRateType)) {
                setOsaTitles();
            } else {
                setDefaultTitles();
            }
        }

        @Override
        public void bindView(@NonNull ProductItem item, @NonNull List<? extends Object> payloads) {
            Product product = item.getProduct();

            // unbindView always shows the button again, so this call must set its visibility on
            // every bind.
            ViewExtensionsKt.setVisible(binding.actionButton, item.getHighlighted());

            binding.productNameText.setText(product.getName());
            binding.vatText.setTextRes(product.getVatRate());

            bindPrices(product);
        }

        public final void setDefaultTitles() {
            ProductItemBinding binding = this.binding;
            binding.netPriceText.setTitle(itemView.getContext().getString(R.string.lbl_net_price));
            binding.netUnitPriceText.setTitle(itemView.getContext().getString(R.string.lbl_net_unit_price));
            binding.grossPriceText.setTitle(itemView.getContext().getString(R.string.lbl_gross_price));
            binding.grossUnitPriceText.setTitle(itemView.getContext().getString(R.string.lbl_gross_unit_price));
        }

        /**
         * The net and net unit fields share one label here, as in setTaxBaseTitles, while
         * setDefaultTitles gives each field its own.
         */
        public final void setOsaTitles() {
            ProductItemBinding binding = this.binding;
            binding.netPriceText.setTitle(itemView.getContext().getString(R.string.lbl_osa_invoice_products_unit_price));
            binding.netUnitPriceText.setTitle(itemView.getContext().getString(R.string.lbl_osa_invoice_products_unit_price));
            binding.grossPriceText.setTitle(itemView.getContext().getString(R.string.lbl_gross_price));
            binding.grossUnitPriceText.setTitle(itemView.getContext().getString(R.string.lbl_product_value_including_vat));
        }

        public final void setTaxBaseTitles() {
            ProductItemBinding binding = this.binding;
            binding.netPriceText.setTitle(itemView.getContext().getString(R.string.lbl_product_price_tax_base));
            binding.netUnitPriceText.setTitle(itemView.getContext().getString(R.string.lbl_product_price_tax_base));
            binding.grossPriceText.setTitle(itemView.getContext().getString(R.string.lbl_product_price_remuneration));
            binding.grossUnitPriceText.setTitle(itemView.getContext().getString(R.string.lbl_product_price_remuneration));
        }

        /**
         * Titles and field visibility are not reset here; the next bind rewrites them.
         */
        @Override
        public void unbindView(@NonNull ProductItem item) {
            binding.productNameText.setText(null);
            binding.vatText.setTextRes(null);
            binding.netPriceText.setText(null);
            binding.grossPriceText.setText(null);
            binding.netUnitPriceText.setText(null);
            binding.grossUnitPriceText.setText(null);
            MaterialButton actionButton = binding.actionButton;
            ViewExtensionsKt.show(actionButton);
        }
    }
}
