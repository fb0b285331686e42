/*
 * Holds references to the invoice filter dialog's 22 views: the project's text fields and two-line
 * buttons, plus Material buttons, linear layouts and a nested scroll view. A subclass finds the
 * views and passes all of them to the constructor. The static methods return a binding for the
 * layout, either by inflating it or by binding an existing view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

/** The fragment_osz_invoice_filter_dialog layout's views (the binding implementation is InvoiceFilterBinding). */
public abstract class FragmentOszInvoiceFilterDialogBinding extends ViewDataBinding {
    /**
     * Each field is assigned once in the constructor and is null when the inflated layout has no
     * view with that id.
     */
    public final LinearLayout contentLayout;
    public final TwoLineButton currenciesField;
    public final TwoLineButton customerCategoryLabel;
    public final MaterialButton filterButton;
    public final LinearLayout filterSectionProductInfo;
    public final TextField grossMaxText;
    public final TextField grossMinText;
    public final NestedScrollView invoiceFilterScrollView;
    public final TextField invoiceNumberText;
    public final TwoLineButton invoicePadButton;
    public final TwoLineButton invoiceTypeButton;
    public final MaterialButton loadPartnerDataButton;
    public final TextField netMaxText;
    public final TextField netMinText;
    public final TextField partnerAccountNumber;
    public final TextField partnerName;
    public final TextField partnerTaxNumber;
    public final TwoLineButton paymentMethodField;
    public final TwoLineButton statusButton;
    public final TwoLineButton techAnulmentField;
    public final TextField vatMaxText;
    public final TextField vatMinText;

    /**
     * Takes the 22 views after the three base arguments, in the same order as the fields are
     * declared. A subclass must keep exactly this order, because swapping two arguments of the
     * same type compiles but binds the wrong view. Examples of shared types are the two
     * LinearLayouts and the many TextFields.
     */
    protected FragmentOszInvoiceFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, TwoLineButton currenciesField, TwoLineButton customerCategoryLabel, MaterialButton filterButton, LinearLayout filterSectionProductInfo, TextField grossMaxText, TextField grossMinText, NestedScrollView invoiceFilterScrollView, TextField invoiceNumberText, TwoLineButton invoicePadButton, TwoLineButton invoiceTypeButton, MaterialButton loadPartnerDataButton, TextField netMaxText, TextField netMinText, TextField partnerAccountNumber, TextField partnerName, TextField partnerTaxNumber, TwoLineButton paymentMethodField, TwoLineButton statusButton, TwoLineButton techAnulmentField, TextField vatMaxText, TextField vatMinText) {
        // The local field count tells the base class how many observable objects to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.currenciesField = currenciesField;
        this.customerCategoryLabel = customerCategoryLabel;
        this.filterButton = filterButton;
        this.filterSectionProductInfo = filterSectionProductInfo;
        this.grossMaxText = grossMaxText;
        this.grossMinText = grossMinText;
        this.invoiceFilterScrollView = invoiceFilterScrollView;
        this.invoiceNumberText = invoiceNumberText;
        this.invoicePadButton = invoicePadButton;
        this.invoiceTypeButton = invoiceTypeButton;
        this.loadPartnerDataButton = loadPartnerDataButton;
        this.netMaxText = netMaxText;
        this.netMinText = netMinText;
        this.partnerAccountNumber = partnerAccountNumber;
        this.partnerName = partnerName;
        this.partnerTaxNumber = partnerTaxNumber;
        this.paymentMethodField = paymentMethodField;
        this.statusButton = statusButton;
        this.techAnulmentField = techAnulmentField;
        this.vatMaxText = vatMaxText;
        this.vatMinText = vatMinText;
    }

    public static FragmentOszInvoiceFilterDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent, so the dialog root's layout_ attributes are not applied.
        // Use the three-argument form to keep them.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osz_invoice_filter_dialog, null, false);
    }

    public static FragmentOszInvoiceFilterDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies the layout parameters and the caller adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osz_invoice_filter_dialog, root, attachToRoot);
    }

    public static FragmentOszInvoiceFilterDialogBinding bind(View view) {
        // Returns the binding already stored on the view, and creates one only when none is
        // stored.
        return DataBindingUtil.bind(view);
    }
}
