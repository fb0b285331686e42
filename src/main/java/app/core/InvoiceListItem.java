/*
 * Presents one invoice as a row in a FastAdapter list. The item wraps an InvoicesItem, names the
 * row layout and type id, and creates an InvoiceViewHolder that holds the layout's data binding.
 * When a row is bound, bindView copies the invoice's number, customer, totals and formatted dates
 * into the views. It then fills the tag line from payment method and invoice types, sets the
 * status and annulment views from the invoice extras, and finally adds a long-click accessibility
 * action to the row root.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import hu.gov.nav.szamlazo.R;

import java.util.List;

import kotlin.Unit;

import nav.gov.hu.icon.network.model.osz.invoices.response.AnnulmentVerificationStatus;
import nav.gov.hu.icon.network.model.osz.invoices.response.Extras;
import nav.gov.hu.icon.network.model.osz.invoices.response.Invoice;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem;
import nav.gov.hu.icon.network.model.osz.invoices.response.NavValidationErrorCode;
import nav.gov.hu.icon.ui.main.createInvoice.NavStatus;
import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.StatusField;

public final class InvoiceListItem extends AbstractItem<InvoiceListItem.InvoiceViewHolder> {
    public InvoicesItem invoiceItem;

    /**
     * The Kotlin parameter check fails fast on a null invoice, before the field is set.
     */
    public InvoiceListItem(InvoicesItem invoiceItem) {
        super();
        Intrinsics.checkNotNullParameter(invoiceItem, "invoiceItem");
        this.invoiceItem = invoiceItem;
    }

    public final InvoicesItem getInvoiceItem() {
        return invoiceItem;
    }

    @Override
    public InvoiceViewHolder getViewHolder(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new InvoiceViewHolder(v);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.osz_invoice_list_item_view;
    }

    /**
     * FastAdapter uses this id to tell this row kind apart from other item types sharing the same
     * adapter.
     */
    @Override
    public int getType() {
        return R.id.osz_invoice_list_item_id;
    }

    public final class InvoiceViewHolder extends FastAdapter.ViewHolder<InvoiceListItem> {
        public OszInvoiceListItemViewBinding binding;

        /**
         * Binds the inflated row view to its generated data binding; the non-null check stops
         * construction if no binding comes back, and the cast assumes the view is the invoice row
         * layout.
         */
        public InvoiceViewHolder(View view) {
            super(view);
            ViewDataBinding dataBinding = DataBindingUtil.bind(this.itemView);
            Intrinsics.checkNotNull(dataBinding);
            Intrinsics.checkNotNullExpressionValue(dataBinding, "bind(itemView)!!");
            this.binding = (OszInvoiceListItemViewBinding) dataBinding;
        }

        /**
         * Sets the status tag and annulment field from the invoice extras. Because view holders
         * are reused for different rows, every path sets both views' visibility explicitly, so
         * nothing shown for an earlier invoice lingers.
         */
        public final void bindInvoiceStatus(Invoice invoice) {
            Extras extras = invoice.getExtras();
            // Stays null unless the annulment verification status gets shown
            Unit annulmentShown = null;
            NavStatus navStatus;
            if (extras == null) {
                navStatus = null;
            } else {
                navStatus = extras.getAggregatedNavStatus();
            }
            // Without a status, the status tag and the annulment field are both hidden.
            if (navStatus == null) {
                StatusField statusField = this.binding.statusTag;
                Intrinsics.checkNotNullExpressionValue(statusField, "binding.statusTag");
                ViewExtensionsKt.hide(statusField);
                StatusField annulmentField = this.binding.annulmentVerificationStatus;
                Intrinsics.checkNotNullExpressionValue(annulmentField, "binding.annulmentVerificationStatus");
                ViewExtensionsKt.hide(annulmentField);
            } else {
                StatusField statusField2 = this.binding.statusTag;
                Intrinsics.checkNotNullExpressionValue(statusField2, "binding.statusTag");
                ViewExtensionsKt.show(statusField2);
                // The tag takes its text, colour and icon resources from the aggregated status.
                this.getBinding().statusTag.setStatus(navStatus.getStringRes(), navStatus.getColorRes(), navStatus.getDrawableRes());
                Extras extras3 = invoice.getExtras();
                if (extras3 != null) {
                    List<NavValidationErrorCode> navValidationErrorCodes = extras3.getNavValidationErrorCodes();
                    // Only a WARNING with at least one error code replaces the tag text set above
                    // with a numbered attention label; for example, three codes format the label
                    // with 3, while an empty or null list keeps the plain status text.
                    if (navValidationErrorCodes != null && navStatus == NavStatus.WARNING && (!navValidationErrorCodes.isEmpty())) {
                        this.getBinding().statusTag.setText(R.string.lbl_attention_numbered, navValidationErrorCodes.size());
                    }
                }
                // Extras are read again here; the annulment field is shown and bound only when a
                // technical annulment status exists, and annulmentShown records that it was.
                Extras extras4 = invoice.getExtras();
                if (extras4 != null) {
                    AnnulmentVerificationStatus techAnnulmentVerificationStatus = extras4.getTechAnnulmentVerificationStatus();
                    if (techAnnulmentVerificationStatus != null) {
                        StatusField statusField3 = this.getBinding().annulmentVerificationStatus;
                        Intrinsics.checkNotNullExpressionValue(statusField3, "binding.annulmentVerificationStatus");
                        ViewExtensionsKt.show(statusField3);
                        StatusField statusField4 = this.getBinding().annulmentVerificationStatus;
                        Intrinsics.checkNotNullExpressionValue(statusField4, "binding.annulmentVerificationStatus");
                        AnnulmentStatusBinder.bindAnnulmentStatus(statusField4, techAnnulmentVerificationStatus);
                        annulmentShown = Unit.INSTANCE;
                    }
                }
                // Still null here means the extras or the technical annulment status were missing,
                // so the field is hidden.
                if (annulmentShown == null) {
                    StatusField statusField5 = this.getBinding().annulmentVerificationStatus;
                    Intrinsics.checkNotNullExpressionValue(statusField5, "binding.annulmentVerificationStatus");
                    ViewExtensionsKt.hide(statusField5);
                }
            }
        }

        /**
         * Builds the tag line from three kinds in a fixed order: payment method, invoice type,
         * then the aggregated invoice type, which is null when the invoice has no extras;
         * buildTagsText receives that slot as it is.
         */
        public final void bindPaymentTypes(Invoice invoice) {
            AccessibleTextView accessibleTextView = this.binding.invoiceTags;
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            ItemKind[] itemKinds = new ItemKind[3];
            itemKinds[0] = invoice.getPaymentMethod();
            itemKinds[1] = invoice.getInvoiceType();
            Extras extras = invoice.getExtras();
            itemKinds[2] = extras == null ? null : extras.getAggregatedInvoiceType();
            TextBinding.setText(accessibleTextView, StringUtilsKt.buildTagsText(context, itemKinds));
        }

        @Override
        public void bindView(InvoiceListItem item, List<?> payloads) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            Invoice invoice = item.getInvoiceItem().getInvoice();
            this.binding.invoiceNumber.setText(invoice.getInvoiceNumber());
            this.binding.customerName.setText(invoice.getCustomerName());
            TextBinding.setTextOrHide(this.binding.customerTaxNumber, invoice.getCustomerTaxNumber());
            this.binding.netTotal.setText(invoice.getNetTotalText());
            this.binding.grossTotal.setText(invoice.getGrossTotalText());
            NameValueField nameValueField = this.binding.dueDate;
            Long dueDate = invoice.getDueDate();
            nameValueField.setText(dueDate == null ? null : DateUtils2.formatMillis(dueDate.longValue(), null, 1, null));
            NameValueField nameValueField2 = this.binding.issueDate;
            Long issueDate = invoice.getIssueDate();
            nameValueField2.setText(issueDate != null ? DateUtils2.formatMillis(issueDate.longValue(), null, 1, null) : null);
            this.bindPaymentTypes(invoice);
            this.bindInvoiceStatus(invoice);
            View view = this.binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            AccessibilityViewUtils.addLongClickAction(view);
        }

        public final OszInvoiceListItemViewBinding getBinding() {
            return this.binding;
        }

        /**
         * Nothing is cleared on unbind; the next bindView overwrites every view it uses.
         */
        @Override
        public void unbindView(InvoiceListItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
        }
    }

}
