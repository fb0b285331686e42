/*
 * Data binding for the invoice date filter dialog layout. It holds the apply button, the date
 * selector button, four date interval fields and an included binding. As a ViewProvider it hands
 * out the root view.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.DateIntervalField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

/**
 * Abstract, because generated code supplies the concrete binding that inflateInternal returns.
 */
public abstract class OszInvoiceDateFilterDialogBinding extends ViewDataBinding implements ViewProvider {
    public final LinearLayout container;
    
    public final MaterialButton applyButton;
    
    public final TwoLineButton dateButton;
    
    public final DateIntervalField deliveryPeriodButton;
    
    public final DateIntervalField dueDateButton;
    
    public final DateIntervalField fulfillmentDateButton;
    
    public final DateIntervalField issueDateButton;
    
    /**
     * Binding of a nested layout, kept so that its views can be reached through this binding.
     */
    public final ViewBindingHelper includedBinding;
    
    /**
     * Parameters come in a different order from the fields: the buttons and fields first, then
     * container, applyButton and includedBinding. Generated callers depend on this order.
     */
    public OszInvoiceDateFilterDialogBinding(Object _bindingComponent, View _root,
          int _localFieldCount, TwoLineButton dateButton, DateIntervalField deliveryPeriodButton,
       DateIntervalField dueDateButton, DateIntervalField fulfillmentDateButton,
       DateIntervalField issueDateButton, LinearLayout container, MaterialButton applyButton,
       ViewBindingHelper includedBinding) {
        // The base class receives the component, root and local field count before any field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.applyButton = applyButton;
        this.dateButton = dateButton;
        this.deliveryPeriodButton = deliveryPeriodButton;
        this.dueDateButton = dueDateButton;
        this.fulfillmentDateButton = fulfillmentDateButton;
        this.issueDateButton = issueDateButton;
        this.includedBinding = includedBinding;
    }
    
    @Override
    public View getView() {
        // Returns the binding's root view, so ViewProvider callers get the inflated layout itself.
        return getRoot();
    }

    public static OszInvoiceDateFilterDialogBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument form with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static OszInvoiceDateFilterDialogBinding inflate(LayoutInflater inflater,
          Object component) {
        // Inflates with no parent and without attaching. The caller must add the returned root to
        // a container, or show it in a dialog, itself.
        return (OszInvoiceDateFilterDialogBinding) inflateInternal(inflater, R.layout.fragment_osz_invoice_date_filter_dialog, null, false, component);
    }
}
