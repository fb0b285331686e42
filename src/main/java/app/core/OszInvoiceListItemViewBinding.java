/*
 * Holds the views of an issued-invoice list row: status fields for the invoice and its annulment
 * verification, name-value fields for the issue and due dates, and text views for the customer,
 * number, tags and totals. The static methods inflate or bind the layout through DataBindingUtil,
 * which returns the layout's binding typed as this class.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.StatusField;

/** The osz_invoice_list_item_view layout's views (the binding implementation is OszInvoiceListItemViewBindingImpl). */
public abstract class OszInvoiceListItemViewBinding extends ViewDataBinding {
    public final StatusField annulmentVerificationStatus;
    public final AccessibleTextView customerName;
    public final AccessibleTextView customerTaxNumber;
    public final NameValueField dueDate;
    public final AccessibleTextView grossTotal;
    public final AccessibleTextView invoiceNumber;
    public final AccessibleTextView invoiceTags;
    public final NameValueField issueDate;
    public final AccessibleTextView netTotal;
    public final StatusField statusTag;

    /**
     * Receives the views already looked up in the row's layout, in the order
     * OszInvoiceListItemViewBindingImpl passes them.
     */
    protected OszInvoiceListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, StatusField annulmentVerificationStatus, AccessibleTextView customerName, AccessibleTextView customerTaxNumber, NameValueField dueDate, AccessibleTextView grossTotal, AccessibleTextView invoiceNumber, AccessibleTextView invoiceTags, NameValueField issueDate, AccessibleTextView netTotal, StatusField statusTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.annulmentVerificationStatus = annulmentVerificationStatus;
        this.customerName = customerName;
        this.customerTaxNumber = customerTaxNumber;
        this.dueDate = dueDate;
        this.grossTotal = grossTotal;
        this.invoiceNumber = invoiceNumber;
        this.invoiceTags = invoiceTags;
        this.issueDate = issueDate;
        this.netTotal = netTotal;
        this.statusTag = statusTag;
    }

    public static OszInvoiceListItemViewBinding inflate(LayoutInflater inflater) {
        // Without a parent the root is not attached, and the layout parameters on its root element
        // are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.osz_invoice_list_item_view, null, false);
    }

    public static OszInvoiceListItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With a parent, the root's layout parameters are resolved against it; attachToRoot
        // decides whether the root is also added.
        return DataBindingUtil.inflate(inflater, R.layout.osz_invoice_list_item_view, root, attachToRoot);
    }

    public static OszInvoiceListItemViewBinding bind(View view) {
        // Works only for a view inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
