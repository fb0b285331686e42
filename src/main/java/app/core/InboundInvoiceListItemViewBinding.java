/*
 * Base type for the binding of an inbound invoice list row. It keeps the delete button and the
 * title, subtitle and tags text views that the subclass passes in, plus a model variable that the
 * subclass's setModel writes. Each static factory delegates to DataBindingUtil, which returns the
 * concrete binding for this layout.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;

/** The inbound_invoice_list_item_view layout's views and variables (the binding implementation is InboundInvoiceListItemViewBindingImpl). */
public abstract class InboundInvoiceListItemViewBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the views the subclass found; null if the layout lacks the
     * id.
     */
    public final MaterialButton deleteButton;
    public final AccessibleTextView subtitle;
    public final AccessibleTextView tags;
    public final AccessibleTextView title;

    /**
     * Row data last passed to setModel, or to setVariable under BR.model; null until one of them
     * is called.
     */
    protected InvoiceDigestRowModel model;

    /**
     * The views arrive already resolved, in the order delete button, subtitle, tags, title. The
     * field count is passed straight to ViewDataBinding for the observable fields it tracks.
     */
    protected InboundInvoiceListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton deleteButton, AccessibleTextView subtitle, AccessibleTextView tags, AccessibleTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.subtitle = subtitle;
        this.tags = tags;
        this.title = title;
    }

    /**
     * Inflates the row detached, with no parent.
     */
    public static InboundInvoiceListItemViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.inbound_invoice_list_item_view, null, false);
    }

    /**
     * Adapters usually pass the RecyclerView as root with attachToRoot false, so the row gets the
     * parent's layout params without being added yet.
     */
    public static InboundInvoiceListItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.inbound_invoice_list_item_view, root, attachToRoot);
    }

    /**
     * Returns the binding already stored on a row view when there is one, instead of creating a
     * new one.
     */
    public static InboundInvoiceListItemViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    /**
     * Declared abstract so that the concrete binding decides how a new model reaches the views.
     */
    public abstract void setModel(InvoiceDigestRowModel model);
}
