/*
 * Feeds a RecyclerView with one header row that describes an invoice request, followed by one row
 * per invoice item. Position 0 is always the header, and each later position p maps to detailItems
 * at p - 1, so getItemCount, getItemViewType and onBindViewHolder must stay in step.
 * onCreateViewHolder inflates one layout per view type. The header holder fills three text fields
 * from the row item, and the item holder fills the number, type, index and operation fields, picks
 * a status tag and forwards clicks to the listener passed to the constructor.
 */
package app.core;

import androidx.databinding.DataBindingUtil;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.gov.nav.szamlazo.R;

import java.util.List;

import nav.gov.hu.icon.network.model.invoice.InvoiceRequestItem;
import nav.gov.hu.icon.network.model.invoice.InvoiceRequestRowItem;
import nav.gov.hu.icon.network.model.osa.annulment.details.InvoiceStatus;
import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.StatusField;

/**
 * {@link InvoiceDetailsAdapter} bind the list with data exchange details details to RecyclerView.
 * <p>
 * Using the first position to tell the ViewHolder what to inflate / bind.
 */

public final class InvoiceDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids returned by getItemViewType; onCreateViewHolder treats any value other than
     * TYPE_HEADER as a list item.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_LIST_ITEM = 1;
    /**
     * Stored as given rather than copied, so its current size drives getItemCount directly.
     */
    public final List<InvoiceRequestItem> detailItems;
    public final OnItemClickListener clickListener;
    public final InvoiceRequestRowItem rowItem;

    static {
        new Companion();
    }

    public InvoiceDetailsAdapter(InvoiceRequestRowItem dataExchangeItem, List<InvoiceRequestItem> dataExchangeDetailsList, OnItemClickListener onItemClickListener) {
        // Each argument is checked for null up front, so a missing value fails at construction
        // rather than later during binding.
        Intrinsics.checkNotNullParameter(dataExchangeItem, "dataExchangeItem");
        Intrinsics.checkNotNullParameter(dataExchangeDetailsList, "dataExchangeDetailsList");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.rowItem = dataExchangeItem;
        this.detailItems = dataExchangeDetailsList;
        this.clickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // For example, three details give a count of 4, and an empty list still gives 1 for the
        // header alone.
        return detailItems.size() + 1; // no of details items we have and add the always present header
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "itemView");
        // The holder's class, chosen by onCreateViewHolder from the view type, decides what to
        // bind; for the item at position 2 the data is detailItems.get(1), because the header
        // occupies position 0.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bindHeader(rowItem);
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind2(detailItems.get(position - 1), clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == TYPE_HEADER) {
            // attachToRoot is false because RecyclerView attaches the view itself; the check that
            // follows asserts that the inflated view is not null.
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_exchange_details_header, parent, false);
            Intrinsics.checkNotNullExpressionValue(headerView, "from(parent.context).inflate(\n                R.layout.data_exchange_details_header,\n                parent,\n                false\n            )");
            viewHolder = new HeaderViewHolder(headerView);

        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.data_exchange_details_list_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inflate(\n                R.layout.data_exchange_details_list_item,\n                parent,\n                false\n            )");
            viewHolder = new ItemViewHolder(itemView);
        }
        return viewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? TYPE_HEADER : TYPE_LIST_ITEM;
    }

    /**
     * OnItemClickListener interface.
     */
    public interface OnItemClickListener {
        void onItemClick(InvoiceRequestItem invoiceRequestItem);
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            ViewDataBinding bind = DataBindingUtil.bind(itemView);
            Intrinsics.checkNotNull(bind);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)!!");
            DataExchangeItemBinding binding = (DataExchangeItemBinding) bind;
        }

        /**
         * Binds one item's fields and status and installs a click listener that reports this item;
         * a null item leaves the recycled view showing whatever it held before.
         */
        public final void bind2(InvoiceRequestItem item, final OnItemClickListener onItemClickListener) {
            Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
            if (item != null) {
                // The type, index and operation values bound below all come from this one
                // formatter built from the item.
                ItemStatusFormatter status = ItemStatusFormatter.Companion.from(item);

                TextBinding.setText(
                        (AccessibleTextView) itemView.findViewById(ViewIds.invoiceNumber),
                        item.getInvoiceNumber());

                // The type resource is optional; when it is null, the invoiceType text is set to
                // null instead of calling getString.
                Integer safeTypeRes = status.getInvoiceTypeRes();
                String invoiceType = null;
                if (safeTypeRes != null) {
                    invoiceType = itemView.getContext().getString(safeTypeRes);
                }
                TextBinding.setText(
                        (AccessibleTextView) itemView.findViewById(ViewIds.invoiceType),
                        invoiceType
                );
                ((NameValueField) itemView.findViewById(ViewIds.indexText)).setText(status.getIndexText());
                ((NameValueField) itemView.findViewById(ViewIds.operationText)).setText(
                        itemView.getContext().getString(status.getOperationRes()));

                bindStatus(item);
                // The lambda captures this item, so a recycled holder reports the item it was most
                // recently bound to.
                itemView.setOnClickListener(v -> onItemClickListener.onItemClick(item));
            }
        }

        /**
         * Picks exactly one status in priority order: a positive warning count, then any
         * evaluation results, then an ABORTED invoice status, and otherwise plain success. For
         * example, an aborted item with 2 warnings shows the warning count of 2, not the aborted
         * tag.
         */
        public final void bindStatus(InvoiceRequestItem item) {
            boolean hasWarning = (item.getWarnCount() != null && item.getWarnCount() > 0);
            boolean hasBusinessError = item.getEvaluationResult() != null && !item.getEvaluationResult().isEmpty();
            // Compares the status string with the enum constant's name, so only the exact text
            // ABORTED matches; a null status simply does not match.
            boolean isInvoiceAborted = Intrinsics.areEqual(item.getInvoiceStatus(), InvoiceStatus.ABORTED.name());

            if (hasWarning) {
                showSuccessWithCount(item.getWarnCount() != null ? item.getWarnCount() : 0);
            } else if (hasBusinessError) {
                // Evaluation results reuse the counted-success tag, showing how many results the
                // list holds.
                showSuccessWithCount(item.getEvaluationResult() != null ? item.getEvaluationResult().size() : 0);
            } else if (isInvoiceAborted) {
                showAbortedStatus(item);
            } else {
                ((StatusField) itemView.findViewById(ViewIds.statusTag)).setStatus(R.string.invoice_status_success, R.color.colorSuccess, R.drawable.ic_check);
            }
        }

        /**
         * An aborted item with a non-empty validation result gets the warning-coloured aborted tag
         * with that count; otherwise it gets the error-coloured aborted tag with the clear icon.
         */
        public final void showAbortedStatus(InvoiceRequestItem item) {
            if (item.getValidationResult() != null && !item.getValidationResult().isEmpty()) {
                showAbortedWithWarnings(item.getValidationResult().size());
            } else {
                ((StatusField) itemView.findViewById(ViewIds.statusTag)).setStatus(R.string.invoice_status_aborted, R.color.colorError,
                        R.drawable.ic_clear);
            }
        }

        /**
         * Both calls target the same statusTag view: first the status with the warning colour and
         * alert icon, then the text filled in with warningCount.
         */
        public final void showAbortedWithWarnings(int warningCount) {
            ((StatusField) itemView.findViewById(ViewIds.statusTag)).setStatus(R.string.invoice_status_aborted,
                    R.color.colorWarning, R.drawable.ic_alert);
            ((StatusField) itemView.findViewById(ViewIds.statusTag)).setText(R.string.invoice_status_aborted_with_warn, warningCount);
        }

        /**
         * Uses the same warning colour and alert icon as the aborted-with-warnings case; only the
         * label and the counted text resource differ.
         */
        public final void showSuccessWithCount(int warningCount) {
            ((StatusField) itemView.findViewById(ViewIds.statusTag)).setStatus(R.string.lbl_add,
                    R.color.colorWarning, R.drawable.ic_alert);
            ((StatusField) itemView.findViewById(ViewIds.statusTag)).setText(R.string.invoice_status_success_with_counter,
                    warningCount);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public DataExchangeHeaderBinding binding;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

            ViewDataBinding bind = DataBindingUtil.bind(itemView);
            Intrinsics.checkNotNull(bind);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)!!");
            // Unlike ItemViewHolder, this holder keeps the binding in a field because bindHeader
            // writes through it; bind must return non-null, or construction fails.
            this.binding = (DataExchangeHeaderBinding) bind;
        }

        public final void bindHeader(InvoiceRequestRowItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The factory turns the row item into the id, creator and creation date values set
            // below.
            ExchangeDetailsHeader header = ExchangeDetailsHeader.Factory.fromRowItem(item);

            binding.idField.setText(header.getId());
            binding.creatorField.setText(header.getCreator());
            binding.creationDateField.setText(header.getCreationDate());
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }


}
