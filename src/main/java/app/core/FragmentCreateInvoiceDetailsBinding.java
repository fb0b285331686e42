/*
 * Declares the invoice details form's input field and its five picker buttons, set once by the
 * protected constructor, and gives ways to get this binding for fragment_create_invoice_details.
 * inflate builds new views together with the binding. bind reuses or builds a binding for views
 * that already exist.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

/** The fragment_create_invoice_details layout's views (the binding implementation is FragmentCreateInvoiceDetailsBinding2). */
public abstract class FragmentCreateInvoiceDetailsBinding extends ViewDataBinding {
    public final TextField decimalInputField;
    // The pickers' buttons, which show the chosen value.
    public final TwoLineButton currencyTitle;
    public final TwoLineButton languageTitle;
    public final TwoLineButton paymentMethodTitle;
    public final TwoLineButton invoicePadText;
    public final TwoLineButton invoiceCategoryTitle;

    /**
     * Parameters are stored in the order given, so a subclass must pass the view meant for each
     * field. The field names need not match the view ids they hold.
     */
    protected FragmentCreateInvoiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextField decimalInputField,
            TwoLineButton currencyTitle, TwoLineButton languageTitle, TwoLineButton paymentMethodTitle, TwoLineButton invoicePadText, TwoLineButton invoiceCategoryTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decimalInputField = decimalInputField;
        this.currencyTitle = currencyTitle;
        this.languageTitle = languageTitle;
        this.paymentMethodTitle = paymentMethodTitle;
        this.invoicePadText = invoicePadText;
        this.invoiceCategoryTitle = invoiceCategoryTitle;
    }

    public static FragmentCreateInvoiceDetailsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_invoice_details, null, false);
    }

    /**
     * A non-null root supplies the layout params and, when attachToRoot is true, receives the
     * view; the result is cast to this type.
     */
    public static FragmentCreateInvoiceDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_invoice_details, root, attachToRoot);
    }

    public static FragmentCreateInvoiceDetailsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
