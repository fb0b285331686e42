/*
 * Holds the views of the invoice date filter dialog: interval fields for the issue and fulfillment
 * dates and the apply button. The static methods inflate or bind the layout through
 * DataBindingUtil, which returns the layout's binding typed as this class, and getView gives the
 * root to ViewProvider callers.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.DateIntervalField;

/** The fragment_osa_invoice_date_filter_dialog layout's views (the binding implementation is FragmentOsaInvoiceDateFilterDialogBinding). */
public abstract class OsaInvoiceDateFilterBinding extends ViewDataBinding implements ViewProvider {
    public final MaterialButton applyButton;
    public final DateIntervalField fulfillmentDateButton;
    public final DateIntervalField issueDateButton;

    /**
     * Receives the views already looked up in the layout; the first three arguments belong to
     * ViewDataBinding.
     */
    protected OsaInvoiceDateFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton applyButton, DateIntervalField fulfillmentDateButton, DateIntervalField issueDateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.fulfillmentDateButton = fulfillmentDateButton;
        this.issueDateButton = issueDateButton;
    }

    public static OsaInvoiceDateFilterBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches the root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_invoice_date_filter_dialog, null, false);
    }

    public static OsaInvoiceDateFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_osa_invoice_date_filter_dialog, root, attachToRoot);
    }

    public static OsaInvoiceDateFilterBinding bind(View view) {
        // Returns a binding of this type only for a view of this layout.
        return DataBindingUtil.bind(view);
    }

    @Override
    public View getView() {
        // ViewProvider's view is the layout root.
        return getRoot();
    }
}
