/*
 * Shows one invoice product as a FastAdapter list row. The item holds a ProductUiModel plus
 * editable, readOnly and flag settings, and its view holder copies the model into the row's
 * data-binding fields. bindView runs the bind helpers in a fixed sequence: the separator and
 * status read the item, while prices, quantity, basics, description and registry read only the
 * model. Price text depends on the line-expression indicator, which picks per-unit values or
 * totals multiplied by quantity, and on the VAT rate type, which picks both the labels and the
 * price that fills the gross field. unbindView clears the three value fields so a recycled row
 * starts empty.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import hu.gov.nav.szamlazo.R;

import java.math.BigDecimal;
import java.util.List;

import nav.gov.hu.icon.network.model.osz.products.response.RegistryType;
import nav.gov.hu.icon.network.model.osz.products.response.UnitOfMeasureType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateType;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateTypeKt;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;
import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.StatusField;

public final class InvoiceProductItem2 extends com.mikepenz.fastadapter.items.AbstractItem<InvoiceProductItem2.ProductViewHolder> {
  /**
   * Tri-state: FALSE tints the separator with the warning colour, TRUE keeps a read-only item from
   * being hidden, and null does neither.
   */
  public final Boolean flag;
  /**
   * Derived once in the constructor, so it does not follow any later state; see the rule there.
   */
  public final boolean hidden;
  public final boolean editable;
  public final boolean readOnly;
  public final ProductUiModel model;

  /**
   * Inner class, so each holder keeps a reference to the item that created it, but every bind
   * reads from the item passed to bindView.
   */
  public final class ProductViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder<InvoiceProductItem2> {
    public final ListCreateInvoiceProductItemBinding binding;

    public ProductViewHolder(ListCreateInvoiceProductItemBinding listCreateInvoiceProductItemBinding) {
      super(listCreateInvoiceProductItemBinding.getRoot());
      this.binding = listCreateInvoiceProductItemBinding;
    }

    /**
     * Fills three fields from advance-payment data: the original-invoice value goes to
     * unitPriceField, the formatted payment date to vatRateField and the exchange rate to
     * descriptionField. Each field receives null text when its source is missing.
     */
    public final void bindBasics(ProductUiModel productUiModel) {
      InvoiceCurrency invoiceCurrency;
      boolean isForeignCurrency;
      BigDecimal advanceExchangeRate;
      this.binding.unitPriceField.setText(productUiModel.getAdvanceOriginalInvoice());
      NameValueField nameValueField = this.binding.vatRateField;
      Long advancePaymentDate = productUiModel.getAdvancePaymentDate();
      String exchangeRateText = null;
      String formatMillis = advancePaymentDate == null ? null : DateUtils2.formatMillis(advancePaymentDate.longValue(), null, 1, null);
      nameValueField.setText(formatMillis);
      kotlin.Pair<? extends ItemKind, Integer> currency = productUiModel.getCurrency();
      ItemKind currencyKind = currency == null ? null : currency.getFirst();
      if (currencyKind instanceof InvoiceCurrency) {
        invoiceCurrency = (InvoiceCurrency) currencyKind;
      } else {
        invoiceCurrency = null;
      }
      // Only a currency kind that is an InvoiceCurrency and for which isNotHuf returns true counts
      // as foreign. A null pair, another ItemKind or a false isNotHuf all leave the exchange-rate
      // text null.
      if (invoiceCurrency == null || !CurrencyUtilsKt.isNotHuf(invoiceCurrency)) {
        isForeignCurrency = false;
      } else {
        isForeignCurrency = true;
      }
      if (isForeignCurrency) {
        advanceExchangeRate = productUiModel.getAdvanceExchangeRate();
      } else {
        advanceExchangeRate = null;
      }
      BigDecimal bigDecimal = advanceExchangeRate;
      NameValueField exchangeRateField = this.binding.descriptionField;
      if (bigDecimal != null) {
        exchangeRateText = bigDecimal.toString();
      }
      exchangeRateField.setText(exchangeRateText);
    }

    /**
     * Visibility follows hasDiscount, while the title and text are written regardless of
     * visibility.
     */
    public final void bindDescription(ProductUiModel productUiModel) {
      ViewExtensionsKt.showOrHide(this.binding.vatAmountField, productUiModel.hasDiscount(), null);
      this.binding.vatAmountField.setTitle(RecyclerViewHolderUtilsKt.getString(this, productUiModel.getDiscountLabel()));
      this.binding.vatAmountField.setText(productUiModel.getDiscountText());
    }

    /**
     * The line-expression indicator chooses per-unit labels or total labels; both setters then
     * pick their wording from the VAT rate type.
     */
    public final void bindPriceLabels(ProductUiModel productUiModel) {
      if (productUiModel.isLineExpressionIndicator()) {
        setUnitPriceLabels(productUiModel.getVatRate());
      } else {
        setNetPriceLabels(productUiModel.getVatRate());
      }
    }

    /**
     * Labels are set first, then the two value texts. With the line-expression indicator set, the
     * fields show the net unit price and the selectPrice result as they are; otherwise each is
     * multiplied by the quantity through multiplyRounded. A null value is shown as a formatted
     * zero rather than left blank.
     */
    public final void bindPrices(ProductUiModel productUiModel) {
      boolean noGrossValue;
      bindPriceLabels(productUiModel);
      BigDecimal netUnitPrice = productUiModel.getProductPrices().getNetUnitPrice();
      BigDecimal selectPrice = selectPrice(productUiModel.getProductPrices());
      String currencyText = productUiModel.getCurrencyText();
      if (productUiModel.isLineExpressionIndicator()) {
        BigDecimal unitPrice = netUnitPrice;
        if (unitPrice == null) {
          unitPrice = BigDecimalUtils.getZero();
        }
        BigDecimal unitValue = selectPrice;
        if (unitValue == null) {
          unitValue = BigDecimalUtils.getZero();
        }
        String netText = NumberFormatUtils.formatDecimal$default(unitPrice, currencyText, null, 2, null);
        String grossText = NumberFormatUtils.formatDecimal$default(unitValue, currencyText, null, 2, null);
        this.binding.netValueField.setText(netText);
        this.binding.grossValueField.setText(grossText);
      } else {
        BigDecimal netTotal = BigDecimalUtils.multiplyRounded(netUnitPrice, productUiModel.getQuantity());
        BigDecimal grossTotal = BigDecimalUtils.multiplyRounded(selectPrice, productUiModel.getQuantity());
        BigDecimal netTotalOrZero = netTotal;
        if (netTotalOrZero == null) {
          netTotalOrZero = BigDecimalUtils.getZero();
        }
        BigDecimal grossTotalOrZero = grossTotal;
        if (grossTotalOrZero == null) {
          grossTotalOrZero = BigDecimalUtils.getZero();
        }
        String netText = NumberFormatUtils.formatDecimal$default(netTotalOrZero, currencyText, null, 2, null);
        String grossText = NumberFormatUtils.formatDecimal$default(grossTotalOrZero, currencyText, null, 2, null);
        this.binding.netValueField.setText(netText);
        this.binding.grossValueField.setText(grossText);
      }
      // The gross field is hidden only when there is no line-expression indicator and selectPrice
      // returned null. Example: a plain line whose selected price is null gets the zero gross text
      // written above, and then the field is hidden; with the indicator set, the same zero stays
      // visible.
      if (productUiModel.isLineExpressionIndicator() || selectPrice != null) {
        noGrossValue = false;
      } else {
        noGrossValue = true;
      }
      NameValueField nameValueField = this.binding.grossValueField;
      Intrinsics.checkNotNullExpressionValue(nameValueField, "binding.grossValueField");
      ViewExtensionsKt.setVisible(nameValueField, !noGrossValue);
    }

    public final void bindQuantity(ProductUiModel productUiModel) {
      kotlin.Pair<? extends ItemKind, Integer> unitOfMeasure;
      // The first element of the unit-of-measure pair is cast directly to UnitOfMeasureType, so it
      // must be that type or null; a null pair passes null. The model's own unit text and the
      // indicator are passed along with it.
      this.binding.quantityField.setQuantityWithUnitOfMeasure(new QuantityWithUnitOfMeasure(productUiModel.getQuantity(), (UnitOfMeasureType) ((unitOfMeasure = productUiModel.getUnitOfMeasure()) == null ? null : unitOfMeasure.getFirst()), productUiModel.getUnitOfMeasureOwn(), productUiModel.isLineExpressionIndicator()));
    }

    public final void bindRegistry(ProductUiModel productUiModel) {
      NameValueField nameValueField = this.binding.registryField;
      RegistryType registryType = productUiModel.getRegistryType();
      // The title is the registry type's enum constant name, or null when none is set; the
      // registry number becomes the text.
      nameValueField.setTitle(registryType == null ? null : registryType.name());
      this.binding.registryField.setText(productUiModel.getRegistryNumber());
    }

    public final void bindSeparator(InvoiceProductItem2 invoiceProductItem2) {
      boolean showSeparator;
      ColorStateList tintList;
      CharSequence productName = invoiceProductItem2.getModel().getProductName();
      // The separator is shown only when both the product name and the product code are null or
      // empty; a non-empty name ends the check before the code is read.
      if ((productName == null || productName.length() == 0) && ((productName = invoiceProductItem2.getModel().getProductCode()) == null || productName.length() == 0)) {
        showSeparator = true;
      } else {
        showSeparator = false;
      }
      // The null-tolerant comparison means only an explicit FALSE flag gives the warning tint;
      // null or TRUE gives no tint.
      if (Intrinsics.areEqual(invoiceProductItem2.getFlag(), Boolean.FALSE)) {
        tintList = androidx.core.content.ContextCompat.getColorStateList(this.itemView.getContext(), R.color.colorWarning);
      } else {
        tintList = null;
      }
      // Setting null when there is no warning removes any tint a recycled row may still carry.
      this.binding.separatorLine.setBackgroundTintList(tintList);
      View view = this.binding.separatorLine;
      Intrinsics.checkNotNullExpressionValue(view, "binding.separator.separatorLine");
      ViewExtensionsKt.setVisible(view, showSeparator);
    }

    public final void bindStatus(InvoiceProductItem2 invoiceProductItem2) {
      // For editable items, the status field shows the incomplete-data error only while the model
      // is invalid, and the status and text are set even when it is hidden. Non-editable items
      // always hide the field and leave its content as it was.
      if (invoiceProductItem2.isEditable()) {
        StatusField statusField = this.binding.statusField;
        Intrinsics.checkNotNullExpressionValue(statusField, "binding.statusField");
        ViewExtensionsKt.setVisible(statusField, !invoiceProductItem2.getModel().isValid());
        this.binding.statusField.setStatus(StatusField.Status2.ERROR);
        this.binding.statusField.setText(RecyclerViewHolderUtilsKt.getString(this, R.string.templates_product_data_incomplete));
        return;
      }
      StatusField hiddenStatusField = this.binding.statusField;
      Intrinsics.checkNotNullExpressionValue(hiddenStatusField, "binding.statusField");
      ViewExtensionsKt.hide(hiddenStatusField);
    }

    public final BigDecimal selectPrice(Prices prices) {
      // Checks run in this order and the first match wins: non-refundable gives the zero price,
      // refundable-or-unknown gives the VAT amount from net, KahKamKar gives the net unit price
      // for quantity, and any other rate gives the gross unit price. bindPrices treats a null
      // result as having no gross value.
      return VatRateTypeKt.isNonRefundable(prices.getVatRateType()) ? prices.getZeroPrice() : VatRateTypeKt.isRefundableOrUnknown(prices.getVatRateType()) ? prices.getVatAmountFromNet() : VatRateTypeKt.isKahKamKar(prices.getVatRateType()) ? prices.getNetUnitPriceForQuantity() : prices.getGrossUnitPrice();
    }

    /**
     * Labels for totals, chosen by the first VAT predicate that matches. Free-transaction keeps
     * the net-price title and names the gross field as value including VAT. KAUI uses tax base and
     * remuneration, KahKamKar uses unit price and value including VAT, and any other rate uses net
     * and gross price.
     */
    public final void setNetPriceLabels(VatRateType vatRateType) {
      ListCreateInvoiceProductItemBinding listCreateInvoiceProductItemBinding = this.binding;
      if (VatRateTypeKt.isFreeTransactionVatRate(vatRateType)) {
        listCreateInvoiceProductItemBinding.netValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_net_price));
        listCreateInvoiceProductItemBinding.grossValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_product_value_including_vat));
      } else if (VatRateTypeKt.isKAUI(vatRateType)) {
        listCreateInvoiceProductItemBinding.netValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_product_price_tax_base));
        listCreateInvoiceProductItemBinding.grossValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_product_price_remuneration));
      } else if (VatRateTypeKt.isKahKamKar(vatRateType)) {
        listCreateInvoiceProductItemBinding.netValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_osa_invoice_products_unit_price));
        listCreateInvoiceProductItemBinding.grossValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_product_value_including_vat));
      } else {
        listCreateInvoiceProductItemBinding.netValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_net_price));
        listCreateInvoiceProductItemBinding.grossValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_gross_price));
      }
    }

    /**
     * Same branch order as setNetPriceLabels. Only the free-transaction net title and the default
     * pair differ, using unit-price wording because the values shown here are per unit.
     */
    public final void setUnitPriceLabels(VatRateType vatRateType) {
      ListCreateInvoiceProductItemBinding listCreateInvoiceProductItemBinding = this.binding;
      if (VatRateTypeKt.isFreeTransactionVatRate(vatRateType)) {
        listCreateInvoiceProductItemBinding.netValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_net_unit_price));
        listCreateInvoiceProductItemBinding.grossValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_product_value_including_vat));
      } else if (VatRateTypeKt.isKAUI(vatRateType)) {
        listCreateInvoiceProductItemBinding.netValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_product_price_tax_base));
        listCreateInvoiceProductItemBinding.grossValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_product_price_remuneration));
      } else if (VatRateTypeKt.isKahKamKar(vatRateType)) {
        listCreateInvoiceProductItemBinding.netValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_osa_invoice_products_unit_price));
        listCreateInvoiceProductItemBinding.grossValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_product_value_including_vat));
      } else {
        listCreateInvoiceProductItemBinding.netValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_net_unit_price));
        listCreateInvoiceProductItemBinding.grossValueField.setTitle(RecyclerViewHolderUtilsKt.getString(this, R.string.lbl_gross_unit_price));
      }
    }

    @Override
    public void bindView(InvoiceProductItem2 invoiceProductItem2, List<?> list) {
      boolean isIntermediateService;
      boolean isAdvance;
      Intrinsics.checkNotNullParameter(invoiceProductItem2, "item");
      Intrinsics.checkNotNullParameter(list, "payloads");
      // Reset on every bind so the row itself responds to neither click nor long click.
      this.binding.getRoot().setClickable(false);
      this.binding.getRoot().setLongClickable(false);
      // The remove button's visibility follows the derived hidden flag passed to showOrHide.
      ViewExtensionsKt.showOrHide(this.binding.removeButton, invoiceProductItem2.isHidden(), null);
      bindSeparator(invoiceProductItem2);
      bindStatus(invoiceProductItem2);
      ProductUiModel model = invoiceProductItem2.getModel();
      // bindPrices also sets the price labels, so labels and values always come from the same VAT
      // rate and indicator.
      bindPrices(model);
      bindQuantity(model);
      bindBasics(model);
      bindDescription(model);
      bindRegistry(model);
      TextBinding.setText(this.binding.subtitleText, model.getProductName());
      TextBinding.setText(this.binding.titleText, model.getProductCode());
      this.binding.footerField.setTextRes(model.getVatRate());
      AccessibleTextView accessibleTextView = this.binding.vatAmountText;
      // Comparing with Boolean.TRUE treats a null intermediate-service value as false instead of
      // failing on unboxing; the advance indicator below is handled the same way.
      if (Intrinsics.areEqual(model.getIntermediateService(), Boolean.TRUE)) {
        isIntermediateService = true;
      } else {
        isIntermediateService = false;
      }
      ViewExtensionsKt.showOrHide(accessibleTextView, isIntermediateService, null);
      AccessibleTextView advanceIndicatorView = this.binding.descriptionText;
      if (Intrinsics.areEqual(model.getAdvanceIndicator(), Boolean.TRUE)) {
        isAdvance = true;
      } else {
        isAdvance = false;
      }
      ViewExtensionsKt.showOrHide(advanceIndicatorView, isAdvance, null);
    }

    /**
     * Clears the quantity, net and gross texts when the row is unbound, so a recycled row does not
     * show old values before its next bind.
     */
    @Override
    public void unbindView(InvoiceProductItem2 invoiceProductItem2) {
      Intrinsics.checkNotNullParameter(invoiceProductItem2, "item");
      this.binding.quantityField.setText(null);
      this.binding.netValueField.setText(null);
      this.binding.grossValueField.setText(null);
    }
  }

  public InvoiceProductItem2(ProductUiModel productUiModel, boolean editable, boolean readOnly, Boolean flag) {
    Intrinsics.checkNotNullParameter(productUiModel, "model");
    this.model = productUiModel;
    this.editable = editable;
    this.readOnly = readOnly;
    this.flag = flag;
    // A row is hidden only when it is read-only and the flag is not TRUE. Example: readOnly true
    // with flag null or FALSE gives hidden true, while readOnly true with flag TRUE, or readOnly
    // false, gives false.
    this.hidden = readOnly && !Intrinsics.areEqual(flag, Boolean.TRUE);
  }

  @Override
  public ProductViewHolder getViewHolder(View view) {
    Intrinsics.checkNotNullParameter(view, "v");
    // The row view the adapter made from the layout is bound, not inflated again.
    ListCreateInvoiceProductItemBinding inflate = DataBindingUtil.bind(view);
    // Throws if bind returned null, so the holder never receives a null binding.
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
    return new ProductViewHolder(inflate);
  }

  @Override
  public int getLayoutRes() {
    // The adapter inflates this layout for the row, and getViewHolder receives the resulting view.
    return R.layout.list_create_invoice_product_item;
  }

  @Override
  public int getType() {
    // FastAdapter uses this id as the item's view type, so rows of this kind are recycled only
    // among themselves.
    return R.id.create_invoice_product_list_item_id;
  }

  public final Boolean getFlag() {
    return this.flag;
  }

  public final ProductUiModel getModel() {
    return this.model;
  }

  public final boolean isEditable() {
    return this.editable;
  }

  public final boolean isHidden() {
    return this.hidden;
  }

  public InvoiceProductItem2(ProductUiModel productUiModel, boolean editable, boolean readOnly) {
    this(productUiModel, editable, readOnly, null);
  }

  public InvoiceProductItem2(ProductUiModel productUiModel, boolean editable, boolean readOnly, Boolean flag, int mask, EmptyMarker3 marker) {
    // Mask bits replace arguments with defaults: 2 forces editable to false, 4 forces readOnly to
    // false and 8 forces flag to null. Example: mask 12 with readOnly true and flag TRUE gives
    // readOnly false and flag null, so hidden is false.
    this(productUiModel, (mask & 2) != 0 ? false : editable, (mask & 4) != 0 ? false : readOnly, (mask & 8) != 0 ? null : flag);
  }
}
