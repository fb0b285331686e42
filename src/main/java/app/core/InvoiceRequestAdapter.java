/*
 * Shows paged invoice-request rows in a RecyclerView. DIFF_CALLBACK tells PagedListAdapter that
 * two rows are the same when their request ids match, and unchanged when the whole items are
 * equal. onCreateViewHolder inflates a row binding and hands it the adapter's click listener.
 * onBindViewHolder looks up the item and has the holder fill every field, choose a status and
 * attach a click handler that reports the bound item back to that listener.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hu.gov.nav.szamlazo.R;

import java.time.ZonedDateTime;

import nav.gov.hu.icon.network.model.invoice.InvoiceRequestRowItem;
import nav.gov.hu.icon.network.model.invoice.RequestStatusKt;
import nav.gov.hu.icon.ui.widget.NameValueField;

public final class InvoiceRequestAdapter extends androidx.paging.PagedListAdapter<InvoiceRequestRowItem, InvoiceRequestAdapter.InvoiceRequestViewHolder> {
    public final OnItemClickListener onItemClickListener;

    static {
        new Companion(null);
    }

    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<InvoiceRequestRowItem> DIFF_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback<InvoiceRequestRowItem>() {
        // Decides row identity: Intrinsics.areEqual is null-safe, so two rows whose request ids
        // are both null count as the same row.
        public boolean areItemsTheSame(InvoiceRequestRowItem invoiceRequestRowItem, InvoiceRequestRowItem invoiceRequestRowItem2) {
            Intrinsics.checkNotNullParameter(invoiceRequestRowItem, "oldItem");
            Intrinsics.checkNotNullParameter(invoiceRequestRowItem2, "newItem");
            return Intrinsics.areEqual(invoiceRequestRowItem.getInvoiceRequestId(), invoiceRequestRowItem2.getInvoiceRequestId());
        }

        // Compares whole items with equals, so any changed field makes the row rebind.
        public boolean areContentsTheSame(InvoiceRequestRowItem invoiceRequestRowItem, InvoiceRequestRowItem invoiceRequestRowItem2) {
            Intrinsics.checkNotNullParameter(invoiceRequestRowItem, "oldItem");
            Intrinsics.checkNotNullParameter(invoiceRequestRowItem2, "newItem");
            return Intrinsics.areEqual(invoiceRequestRowItem, invoiceRequestRowItem2);
        }
    };

    public static final class InvoiceRequestViewHolder extends RecyclerView.ViewHolder {
        public final InvoiceDataExchangeListItemBinding binding;
        public final OnItemClickListener onItemClickListener;

        public InvoiceRequestViewHolder(InvoiceDataExchangeListItemBinding binding, OnItemClickListener onItemClickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Static so the click lambda in bind can forward through the holder; the null checks throw
         * before the listener is reached.
         */
        public static final void onItemClicked(InvoiceRequestViewHolder invoiceRequestViewHolder, InvoiceRequestRowItem invoiceRequestRowItem, View view) {
            Intrinsics.checkNotNullParameter(invoiceRequestViewHolder, "");
            Intrinsics.checkNotNullParameter(invoiceRequestRowItem, "");
            invoiceRequestViewHolder.onItemClickListener.onItemClick(invoiceRequestRowItem);
        }

        /**
         * Fills each field from the item, with fixed fallback text for missing values, then sets
         * the status and click handler; runs again whenever the holder is reused.
         */
        public final void bind(InvoiceRequestRowItem invoiceRequestRowItem) {
            Intrinsics.checkNotNullParameter(invoiceRequestRowItem, "item");
            InvoiceDataExchangeListItemBinding binding = this.binding;
            TextView textView = binding.transactionIdText;
            String transactionId = invoiceRequestRowItem.getTransactionId();
            // A row without a transaction id shows a literal placeholder instead of blank text.
            if (transactionId == null) {
                transactionId = "MISSING INVOICE ID";
            }
            textView.setText(transactionId);
            Integer invoiceCount = invoiceRequestRowItem.getInvoiceCount();
            bindInvoiceCount(invoiceCount != null ? invoiceCount.intValue() : 0);
            // Only an explicit TRUE shows the annulment marker; null and FALSE both hide it.
            ViewExtensionsKt.setVisible(binding.technicalAnnulmentView, Intrinsics.areEqual(invoiceRequestRowItem.getTechnicalAnnulment(), Boolean.TRUE));
            // The source and request status are turned into string resources; a null value shows a
            // literal placeholder instead.
            binding.sourceField.setText(invoiceRequestRowItem.getSource() != null ? itemView.getContext().getString(invoiceRequestRowItem.getSource().getStringRes()) : "UNKNOWN INVOICE SOURCE");
            binding.requestStatusField.setText(invoiceRequestRowItem.getRequestStatus() != null ? itemView.getContext().getString(RequestStatusKt.toStringResId(invoiceRequestRowItem.getRequestStatus())) : "UNKNOWN REQUEST STATUS");
            binding.originalRequestVersionField.setText(invoiceRequestRowItem.getOriginalRequestVersion());
            binding.creatorUserField.setText(invoiceRequestRowItem.getCreatorUser());
            NameValueField nameValueField = binding.creationDateField;
            ZonedDateTime creationDate = invoiceRequestRowItem.getCreationDate();
            // The pattern gives a four-digit year, then month and day, each followed by a dot and
            // a space, then the 24-hour hour and minute; a null date clears the field.
            nameValueField.setText(creationDate != null ? java.time.format.DateTimeFormatter.ofPattern("yyyy. MM. dd. HH:mm").format(creationDate) : null);
            bindStatus(invoiceRequestRowItem);
            // Replaced on every bind so a recycled holder reports its current item, not the one it
            // showed before.
            binding.getRoot().setOnClickListener(view -> onItemClicked(this, invoiceRequestRowItem, view));
        }

        /**
         * Writes the same count into the visible label and into the content description read by
         * accessibility services.
         */
        public final void bindInvoiceCount(int i) {
            this.binding.invoiceCountField.setText(itemView.getContext().getString(R.string.lbl_data_exchanges_invoice_count, Integer.valueOf(i)));
            this.binding.invoiceCountField.setContentDescription(itemView.getContext().getString(R.string.cd_data_exchange_invoice_count, Integer.valueOf(i)));
        }

        /**
         * Picks one of three states, with aborted taking precedence. With 2 aborted and 5 warnings
         * it shows the error state. With 0 aborted and 3 warnings it shows the warning state with
         * the count 3. Null counts act as zero.
         */
        public final void bindStatus(InvoiceRequestRowItem invoiceRequestRowItem) {
            boolean hasWarnings = false;
            boolean hasAborted = invoiceRequestRowItem.getAbortedInvoiceCount() != null && invoiceRequestRowItem.getAbortedInvoiceCount().intValue() > 0;
            if (invoiceRequestRowItem.getSumWarnCount() != null && invoiceRequestRowItem.getSumWarnCount().intValue() > 0) {
                hasWarnings = true;
            }
            if (hasAborted) {
                this.binding.statusField.setStatus(R.string.lbl_nav_status_aborted, R.color.colorError, R.drawable.ic_error);
            } else if (hasWarnings) {
                this.binding.statusField.setStatus(R.string.lbl_add, R.color.colorWarning, R.drawable.ic_alert);
                // Runs after setStatus, so the formatted warning text with the count is the last
                // text applied.
                this.binding.statusField.setText(itemView.getContext().getString(R.string.invoice_status_success_with_warn, invoiceRequestRowItem.getSumWarnCount()));
            } else {
                this.binding.statusField.setStatus(R.string.invoice_status_success, R.color.colorSuccess, R.drawable.ic_check);
            }
        }
    }

    public InvoiceRequestAdapter(OnItemClickListener onItemClickListener) {
        super(DIFF_CALLBACK);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public InvoiceRequestViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        InvoiceDataExchangeListItemBinding binding = InvoiceDataExchangeListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new InvoiceRequestViewHolder(binding, this.onItemClickListener);
    }

    @Override
    public void onBindViewHolder(InvoiceRequestViewHolder invoiceRequestViewHolder, int i) {
        Intrinsics.checkNotNullParameter(invoiceRequestViewHolder, "holder");
        // getItem can return null for a row that has not loaded yet; such a holder is left showing
        // whatever it last held.
        InvoiceRequestRowItem item = getItem(i);
        if (item != null) {
            invoiceRequestViewHolder.bind(item);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(InvoiceRequestRowItem invoiceRequestRowItem);
    }
}
