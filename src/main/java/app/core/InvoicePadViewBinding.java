/*
 * Declares the views of one invoice pad list item: an action button, three text views for
 * description, prefix and status, the card and a separator. Unlike a binding that searches its
 * root, this class receives every view through its constructor; the static factories inflate or
 * bind the invoice_pad_list_item layout through DataBindingUtil.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;

/** The invoice_pad_list_item layout's views (the binding implementation is InvoicePadBinding). */
public abstract class InvoicePadViewBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AccessibleTextView invoicePadDescription;
    public final AccessibleTextView invoicePadPrefix;
    public final AccessibleTextView invoicePadStatus;
    public final MaterialCardView invoicePadCard;
    public final ViewBindingHelper separator;

    /**
     * Each argument is stored unchecked into its final field, so a caller must keep this parameter
     * order, or a view lands under the wrong name.
     */
    protected InvoicePadViewBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton, AccessibleTextView invoicePadDescription, AccessibleTextView invoicePadPrefix, AccessibleTextView invoicePadStatus, MaterialCardView invoicePadCard, ViewBindingHelper separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.invoicePadDescription = invoicePadDescription;
        this.invoicePadPrefix = invoicePadPrefix;
        this.invoicePadStatus = invoicePadStatus;
        this.invoicePadCard = invoicePadCard;
        this.separator = separator;
    }

    public static InvoicePadViewBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.invoice_pad_list_item, null, false);
    }

    public static InvoicePadViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.invoice_pad_list_item, root, attachToRoot);
    }

    /**
     * The view must be the root of an invoice_pad_list_item layout for DataBindingUtil to give
     * back a binding of this type.
     */
    public static InvoicePadViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
