/*
 * Gives typed access to the views of one invoice_data_exchange_list_item row. The constructor
 * finds each view by id in the inflated root once, and the three static factories hand inflation
 * or binding to DataBindingUtil, which returns the concrete binding that data binding registers
 * for this layout. The row has no bound variables, so callers fill the views themselves through
 * these fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.StatusField;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

/** The invoice_data_exchange_list_item layout's views (the binding implementation is InvoiceDataExchangeListItemBindingImpl). */
public abstract class InvoiceDataExchangeListItemBinding extends ViewDataBinding {
    public final TextView transactionIdText;
    public final TextView invoiceCountField;
    public final View technicalAnnulmentView;
    public final NameValueField sourceField;
    public final NameValueField requestStatusField;
    public final NameValueField originalRequestVersionField;
    public final NameValueField creatorUserField;
    public final NameValueField creationDateField;
    public final StatusField statusField;

    /**
     * Each field is looked up under the root with findViewById, so a view whose id the layout
     * lacks leaves its field null; the lookups run after the superclass constructor has taken the
     * root.
     */
    protected InvoiceDataExchangeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        transactionIdText = _root.findViewById(R.id.transactionIdText);
        invoiceCountField = _root.findViewById(R.id.invoiceCountField);
        technicalAnnulmentView = _root.findViewById(R.id.technicalAnnulmentView);
        sourceField = _root.findViewById(R.id.sourceField);
        requestStatusField = _root.findViewById(R.id.requestStatusField);
        originalRequestVersionField = _root.findViewById(R.id.originalRequestVersionField);
        creatorUserField = _root.findViewById(R.id.creatorUserField);
        creationDateField = _root.findViewById(R.id.creationDateField);
        statusField = _root.findViewById(R.id.statusField);
    }

    /**
     * With a null parent and no attaching, the row gets no layout params from a parent until a
     * caller adds it somewhere.
     */
    public static InvoiceDataExchangeListItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.invoice_data_exchange_list_item, null, false);
    }

    public static InvoiceDataExchangeListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.invoice_data_exchange_list_item, root, attachToRoot);
    }

    public static InvoiceDataExchangeListItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
