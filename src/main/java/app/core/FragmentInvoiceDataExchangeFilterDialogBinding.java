/*
 * Declares the views of the invoice data-exchange filter dialog: two switches, two text fields,
 * two two-line buttons, a scroll container and the filter button, each final and set once in the
 * constructor. Static factories inflate or bind the layout through DataBindingUtil, which returns
 * the subclass registered for it. The class has no bindable variables.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.SwitchField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

/** The fragment_invoice_data_exchange_filter_dialog layout's views (the binding implementation is InvoiceFilterBinding2). */
public abstract class FragmentInvoiceDataExchangeFilterDialogBinding extends ViewDataBinding {
    public final SwitchField abortedInvoicesSwitch;
    public final TextField creatorEditText;
    public final MaterialButton filterButton;
    public final NestedScrollView scrollView;
    public final TwoLineButton sourceTypeField;
    public final TwoLineButton statusTypeField;
    public final SwitchField technicalInvalidationSwitch;
    public final TextField transactionIdEditText;

    /**
     * Only subclasses call this; they pass views already found in the tree, and these are stored
     * unchanged for the binding's lifetime.
     */
    protected FragmentInvoiceDataExchangeFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchField abortedInvoicesSwitch, TextField creatorEditText, MaterialButton filterButton, NestedScrollView scrollView, TwoLineButton sourceTypeField, TwoLineButton statusTypeField, SwitchField technicalInvalidationSwitch, TextField transactionIdEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.abortedInvoicesSwitch = abortedInvoicesSwitch;
        this.creatorEditText = creatorEditText;
        this.filterButton = filterButton;
        this.scrollView = scrollView;
        this.sourceTypeField = sourceTypeField;
        this.statusTypeField = statusTypeField;
        this.technicalInvalidationSwitch = technicalInvalidationSwitch;
        this.transactionIdEditText = transactionIdEditText;
    }

    /**
     * A null parent leaves the root detached and ignores its own layout parameters until a caller
     * adds it to a container.
     */
    public static FragmentInvoiceDataExchangeFilterDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_data_exchange_filter_dialog, null, false);
    }

    public static FragmentInvoiceDataExchangeFilterDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_data_exchange_filter_dialog, root, attachToRoot);
    }

    /**
     * Works on a view already inflated from this layout; the result type comes from
     * DataBindingUtil's lookup, not from this method.
     */
    public static FragmentInvoiceDataExchangeFilterDialogBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
