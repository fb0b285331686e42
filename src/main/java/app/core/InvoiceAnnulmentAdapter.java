/*
 * Shows invoice requests as RecyclerView rows and reports taps to a listener supplied by the
 * caller. ListAdapter compares each submitted list with the current one through ITEM_CALLBACK.
 * onCreateViewHolder inflates a row and attaches its data binding. onBindViewHolder hands the item
 * at that position to bind, which builds a UI model from it and wires both click targets to the
 * listener.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import hu.gov.nav.szamlazo.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import nav.gov.hu.icon.network.model.osa.annulment.InvoiceRequestRowItem;
import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.OsaAnnulmentUiModel;

/**
 * Adapter for presenting invoice requests on a RecyclerView.
 * The onItemClickListener is used to determine what happens when an item is clicked.
 */
public final class InvoiceAnnulmentAdapter extends androidx.recyclerview.widget.ListAdapter<InvoiceRequestRowItem, InvoiceAnnulmentAdapter.InvoiceRequestViewHolder> {
    /**
     * Rows count as the same when their invoice request ids are equal, and two null ids also
     * match. Rows count as unchanged only when the whole items are equal, so a row is redrawn only
     * if some field differs.
     */
    public static final DiffUtil.ItemCallback<InvoiceRequestRowItem> ITEM_CALLBACK;
    public final OnItemClickListener onItemClickListener;

    /**
     * onRowClicked fires for a tap anywhere on the row and onRowActionClicked for the approval
     * button. Each receives the item bound to that row at the time.
     */
    public interface OnItemClickListener {
        void onRowClicked(InvoiceRequestRowItem source);

        void onRowActionClicked(InvoiceRequestRowItem source);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
        ITEM_CALLBACK = new DiffUtil.ItemCallback<InvoiceRequestRowItem>() {
            @Override
            public boolean areItemsTheSame(InvoiceRequestRowItem oldItem, InvoiceRequestRowItem newItem) {
                return Intrinsics.areEqual(oldItem.getInvoiceRequestId(), newItem.getInvoiceRequestId());
            }

            @Override
            public boolean areContentsTheSame(InvoiceRequestRowItem oldItem, InvoiceRequestRowItem newItem) {
                return Intrinsics.areEqual(oldItem, newItem);
            }
        };
    }

    public InvoiceAnnulmentAdapter(OnItemClickListener onItemClickListener) {
        // ListAdapter uses ITEM_CALLBACK to diff every list passed to submitList against the one
        // shown.
        super(ITEM_CALLBACK);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public InvoiceRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.osa_annulment_list_item_view, parent, false);
        return new InvoiceRequestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InvoiceRequestViewHolder holder, int position) {
        InvoiceRequestRowItem item = getItem(position);
        if (item != null) {
            holder.bind(item, onItemClickListener);
        }
    }

    /**
     * The row item in our recyclerview.
     * The binding field holds the data bound row view.
     */
    public static final class InvoiceRequestViewHolder extends RecyclerView.ViewHolder {
        public OsaAnnulmentItemBinding binding;

        public InvoiceRequestViewHolder(View itemView) {
            super(itemView);
            // bind returns null when the view is not the root of a data binding layout, and the
            // check then throws. The cast fails if the layout's binding class is not
            // OsaAnnulmentItemBinding.
            ViewDataBinding viewBinding = androidx.databinding.DataBindingUtil.bind(itemView);
            Intrinsics.checkNotNull(viewBinding);
            binding = (OsaAnnulmentItemBinding) viewBinding;
        }

        /**
         * Constructs a list row item from a given {@link InvoiceRequestRowItem} instance.
         * @param item the invoice request instance to be represented.
         * @param onItemClickListener listener instance that accepts click events and requires no usable return values.
         */
        public final void bind(InvoiceRequestRowItem item, OnItemClickListener onItemClickListener) {
            OsaAnnulmentUiModel.Companion companion = OsaAnnulmentUiModel.Companion;
            Context context = itemView.getContext();
            OsaAnnulmentUiModel model = companion.from(context, item);
            binding.setModel(model);
            // Listeners are replaced on every bind, so a recycled holder reports the item it now
            // shows rather than an earlier one.
            binding.getRoot().setOnClickListener(view -> onItemClickListener.onRowClicked(item));
            binding.approvalButton.setOnClickListener(view -> onItemClickListener.onRowActionClicked(item));
        }
    }
}
