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

import app.core.jk;
import app.core.l30;
import app.core.xy0;

public final class InvoicePadTypeAdapter extends DiffListAdapter<InvoicePadType, InvoicePadTypeAdapter.InvoicePadViewHolder> {

    static {
        new Companion(null);
    }

    public static final DiffUtil.ItemCallback<InvoicePadType> DIFF_CALLBACK = new DiffUtil.ItemCallback<InvoicePadType>() {
        @Override
        public boolean a(InvoicePadType oldItem, InvoicePadType newItem) {
            xy0.f(oldItem, "oldItem");
            xy0.f(newItem, "newItem");
            return xy0.b(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean b(InvoicePadType oldItem, InvoicePadType newItem) {
            xy0.f(oldItem, "oldItem");
            xy0.f(newItem, "newItem");
            return xy0.b(oldItem, newItem);
        }
    };

    public interface OnItemClickListener {
        void onItemClick(InvoicePadType invoicePadType);
    }

    public final OnItemClickListener onItemClickListener;

    public InvoicePadTypeAdapter(OnItemClickListener onItemClickListener) {
        super(DIFF_CALLBACK);
        xy0.f(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public InvoicePadViewHolder u(ViewGroup parent, int viewType) {
        xy0.f(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
          R.layout.invoice_pad_list_item,
          parent,
          false
        );
        xy0.e(itemView, "from(parent.context).inflate(\n                R.layout.invoice_pad_list_item,\n                parent,\n                false\n            )");
        return new InvoicePadViewHolder(itemView);
    }


    @Override
    public void s(InvoicePadViewHolder holder, int position) {
        xy0.f(holder, "holder");
        InvoicePadType item = getItem(position);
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
            xy0.f(itemView, "itemView");
            prefixView = (AccessibleTextView) itemView.findViewById(ViewIds.invoicePadPrefix);
            xy0.e(prefixView, "itemView.invoicePadPrefix");
            descriptionView = (AccessibleTextView) itemView.findViewById(ViewIds.invoicePadDescription);
            xy0.e(descriptionView, "itemView.invoicePadDescription");
            statusView = (AccessibleTextView) itemView.findViewById(ViewIds.invoicePadStatus);
            xy0.e(statusView, "itemView.invoicePadStatus");
            actionButton = (MaterialButton) itemView.findViewById(ViewIds.actionButton);
            xy0.e(actionButton, "itemView.actionButton");

            emptyBackgroundColor = getColor(R.color.colorInvoicePadStatusEmpty);
            emptyTextColor = getColor(R.color.colorInvoicePadStatusEmptyText);
            openBackgroundColor = getColor(R.color.colorInvoicePadStatusOpen);
            openTextColor = getColor(R.color.colorInvoicePadStatusOpenText);
            closedBackgroundColor = getColor(R.color.colorInvoicePadStatusClosed);
            closedTextColor = getColor(R.color.colorInvoicePadStatusClosedText);
        }

        public final void bind(InvoicePadType item, OnItemClickListener onItemClickListener) {
            xy0.f(item, "item");
            xy0.f(onItemClickListener, "onItemClickListener");
            prefixView.setText(item.getPrefix());
            descriptionView.setText(item.getNote());

            actionButton.setOnClickListener(new InvoicePadItemClickListener(actionButton, onItemClickListener, item));

            InvoicePadStatus status = item.getStatus();
            if (status != null) {
                bindStatus(status);
            }
        }

        public final int getColor(int colorId) {
            return jk.d(getContext(), colorId);
        }

        public final Context getContext(){
            Context context = itemView.getContext();
            xy0.e(context, "itemView.context");
            return context;
        }

        public final void bindStatus(InvoicePadStatus status) {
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

        public Companion(l30 marker) {
            this();
        }
    }
}
