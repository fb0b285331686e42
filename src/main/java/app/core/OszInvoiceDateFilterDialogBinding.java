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
 * Binding for fragment_osz_invoice_date_filter_dialog holding the date filter views.
 */
public abstract class OszInvoiceDateFilterDialogBinding extends ViewDataBinding {
    public final LinearLayout container;
    
    public final MaterialButton applyButton;
    
    public final TwoLineButton dateButton;
    
    public final DateIntervalField fromField;
    
    public final DateIntervalField toField;
    
    public final DateIntervalField createdFromField;
    
    public final DateIntervalField createdToField;
    
    public final ViewBindingHelper includedBinding;
    
    /**
     * Argument order differs from field order: container and applyButton come after the four date
     * fields. Callers must follow this order.
     */
    public OszInvoiceDateFilterDialogBinding(Object _bindingComponent, View _root,
          int _localFieldCount, TwoLineButton dateButton, DateIntervalField fromField,
       DateIntervalField toField, DateIntervalField createdFromField,
       DateIntervalField createdToField, LinearLayout container, MaterialButton applyButton,
       ViewBindingHelper includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.applyButton = applyButton;
        this.dateButton = dateButton;
        this.fromField = fromField;
        this.toField = toField;
        this.createdFromField = createdFromField;
        this.createdToField = createdToField;
        this.includedBinding = includedBinding;
    }
    
    public static OszInvoiceDateFilterDialogBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static OszInvoiceDateFilterDialogBinding inflate(LayoutInflater inflater,
          Object component) {
        // Inflates with no parent and does not attach.
        return (OszInvoiceDateFilterDialogBinding) inflateInternal(inflater, R.layout.fragment_osz_invoice_date_filter_dialog, null, false, component);
    }
}
