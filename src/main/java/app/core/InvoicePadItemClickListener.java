/*
 * Per-row click handler that ignores which view was clicked and reports the captured
 * InvoicePadType to the adapter's OnItemClickListener. The holder creates a new one on each bind,
 * so a click reports the item shown at that moment.
 */
package app.core;

import android.view.View;

import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadType;

public final class InvoicePadItemClickListener implements View.OnClickListener {

    public final View view;
    public final InvoicePadTypeAdapter.OnItemClickListener onItemClickListener;
    public final InvoicePadType item;

    public InvoicePadItemClickListener(View view, InvoicePadTypeAdapter.OnItemClickListener onItemClickListener, InvoicePadType item){
        this.view = view;
        this.onItemClickListener = onItemClickListener;
        this.item = item;
    }

    @Override
    public final void onClick(View clickedView) {
        onItemClickListener.onItemClick(item);
    }
}
