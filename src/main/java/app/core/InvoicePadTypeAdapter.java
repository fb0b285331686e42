/*
 * Shows a paged list of InvoicePadType rows. DIFF_CALLBACK lets the paging adapter match rows by
 * id and redraw only changed contents. onCreateViewHolder inflates the row layout; each holder
 * caches its views and resolves the six status colours once. onBindViewHolder binds only loaded
 * items: bind sets prefix and note text, attaches a click listener to the action button and styles
 * the status badge by status.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadStatus;
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadType;
import nav.gov.hu.icon.ui.widget.AccessibleTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InvoicePadTypeAdapter extends androidx.paging.PagedListAdapter<InvoicePadType, InvoicePadTypeAdapter.InvoicePadViewHolder> {

    static {
        new Companion(null);
    }

    /**
     * Identity is the id and content is full equality; for example, an item with the same id and a
     * changed note counts as the same row with changed contents, so it is rebound in place instead
     * of removed and inserted.
     */
    public static final DiffUtil.ItemCallback<InvoicePadType> DIFF_CALLBACK = new DiffUtil.ItemCallback<InvoicePadType>() {
        @Override
        public boolean areItemsTheSame(InvoicePadType oldItem, InvoicePadType newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(InvoicePadType oldItem, InvoicePadType newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(InvoicePadType invoicePadType);
    }

    public final OnItemClickListener onItemClickListener;

    public InvoicePadTypeAdapter(OnItemClickListener onItemClickListener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public InvoicePadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
          R.layout.invoice_pad_list_item,
          parent,
          false
        );
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inflate(\n                R.layout.invoice_pad_list_item,\n                parent,\n                false\n            )");
        return new InvoicePadViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(InvoicePadViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        InvoicePadType item = getItem(position);
        // getItem returns null for rows not loaded yet; such a holder is not bound and keeps
        // whatever it showed before.
        if (item != null) {
            holder.bind(item, onItemClickListener);
        }
    }

    public static final class InvoicePadViewHolder extends RecyclerView.ViewHolder {
        public final TextView prefixView;
        public final TextView descriptionView;
        public final TextView statusView;
        public final View actionButton;

        public final int emptyBackgroundColor;
        public final int emptyTextColor;
        public final int openBackgroundColor;
        public final int openTextColor;
        public final int closedBackgroundColor;
        public final int closedTextColor;

        public InvoicePadViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // Each lookup throws right away if the id is missing from the inflated layout, so a
            // layout change shows up when the holder is created.
            prefixView = (AccessibleTextView) itemView.findViewById(ViewIds.invoicePadPrefix);
            Intrinsics.checkNotNullExpressionValue(prefixView, "itemView.invoicePadPrefix");
            descriptionView = (AccessibleTextView) itemView.findViewById(ViewIds.invoicePadDescription);
            Intrinsics.checkNotNullExpressionValue(descriptionView, "itemView.invoicePadDescription");
            statusView = (AccessibleTextView) itemView.findViewById(ViewIds.invoicePadStatus);
            Intrinsics.checkNotNullExpressionValue(statusView, "itemView.invoicePadStatus");
            actionButton = (MaterialButton) itemView.findViewById(ViewIds.actionButton);
            Intrinsics.checkNotNullExpressionValue(actionButton, "itemView.actionButton");

            // Colours are resolved once per holder from the item view's context, so bindStatus
            // only applies cached ints.
            emptyBackgroundColor = getColor(R.color.colorInvoicePadStatusEmpty);
            emptyTextColor = getColor(R.color.colorInvoicePadStatusEmptyText);
            openBackgroundColor = getColor(R.color.colorInvoicePadStatusOpen);
            openTextColor = getColor(R.color.colorInvoicePadStatusOpenText);
            closedBackgroundColor = getColor(R.color.colorInvoicePadStatusClosed);
            closedTextColor = getColor(R.color.colorInvoicePadStatusClosedText);
        }

        public final void bind(InvoicePadType item, OnItemClickListener onItemClickListener) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
            prefixView.setText(item.getPrefix());
            descriptionView.setText(item.getNote());

            // A new listener replaces the previous one on every bind; this keeps a recycled holder
            // from reporting the item it showed earlier.
            actionButton.setOnClickListener(new InvoicePadItemClickListener(actionButton, onItemClickListener, item));

            InvoicePadStatus status = item.getStatus();
            // With a null status the badge is left as is, so a recycled holder keeps the text and
            // colours of its previous item.
            if (status != null) {
                bindStatus(status);
            }
        }

        public final int getColor(int colorId) {
            return androidx.core.content.ContextCompat.getColor(getContext(), colorId);
        }

        public final Context getContext(){
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            return context;
        }

        public final void bindStatus(InvoicePadStatus status) {
            // Each status sets text, text colour and background tint together; a value outside
            // these three cases leaves the badge unchanged.
            switch (status) {
                case EMPTY:
                    statusView.setText(R.string.invoice_pad_status_empty);
                    statusView.setTextColor(emptyTextColor);
                    statusView.setBackgroundTintList(ColorStateList.valueOf(emptyBackgroundColor));
                    break;
                case OPEN:
                    statusView.setText(R.string.invoice_pad_status_open);
                    statusView.setTextColor(openTextColor);
                    statusView.setBackgroundTintList(ColorStateList.valueOf(openBackgroundColor));
                    break;
                case CLOSED:
                    statusView.setText(R.string.invoice_pad_status_closed);
                    statusView.setTextColor(closedTextColor);
                    statusView.setBackgroundTintList(ColorStateList.valueOf(closedBackgroundColor));
                    break;
            }
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
