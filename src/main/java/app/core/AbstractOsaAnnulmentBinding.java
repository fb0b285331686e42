/*
 * Gives the annulment list item's views to the code that fills them: each final field holds one
 * view from the layout, and setModel hands the row's OsaAnnulmentUiModel to the concrete binding,
 * which presents it in those views. The static inflate and bind methods go through
 * DataBindingUtil, which returns the concrete subclass typed as this class, so callers never
 * construct a binding themselves.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.OsaAnnulmentUiModel;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;

/** The osa_annulment_list_item_view layout's views and variables (the binding implementation is OsaAnnulmentItemBinding). */
public abstract class AbstractOsaAnnulmentBinding extends ViewDataBinding {
    public final MaterialButton approvalButton;
    public final AccessibleTextView confirmationStatusText;
    public final NameValueField creationDateField;
    public final NameValueField creatorUserField;
    public final NameValueField decisionDateField;
    public final NameValueField decisionUserField;
    public final ViewBindingHelper separator;
    public final NameValueField sourceField;
    public final AccessibleTextView transactionIdText;
    /**
     * Nothing in this class assigns the model, so it stays null unless a subclass sets it.
     */
    protected OsaAnnulmentUiModel model;

    /**
     * Each view is stored once in a final field, so the references stay fixed for the binding's
     * life; the first three arguments go unchanged to ViewDataBinding.
     */
    protected AbstractOsaAnnulmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton approvalButton, AccessibleTextView confirmationStatusText, NameValueField creationDateField, NameValueField creatorUserField, NameValueField decisionDateField, NameValueField decisionUserField, ViewBindingHelper separator, NameValueField sourceField, AccessibleTextView transactionIdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approvalButton = approvalButton;
        this.confirmationStatusText = confirmationStatusText;
        this.creationDateField = creationDateField;
        this.creatorUserField = creatorUserField;
        this.decisionDateField = decisionDateField;
        this.decisionUserField = decisionUserField;
        this.separator = separator;
        this.sourceField = sourceField;
        this.transactionIdText = transactionIdText;
    }

    /**
     * With no parent the row is not attached, and the inflater drops the layout root's own layout
     * parameters, so a list row needs the three-argument form.
     */
    public static AbstractOsaAnnulmentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.osa_annulment_list_item_view, null, false);
    }

    public static AbstractOsaAnnulmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.osa_annulment_list_item_view, root, attachToRoot);
    }

    public static AbstractOsaAnnulmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    public abstract void setModel(OsaAnnulmentUiModel model);
}
