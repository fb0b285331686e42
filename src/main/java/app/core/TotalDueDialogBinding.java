/*
 * Binds the fragment_total_due_dialog layout and exposes its text field, name-value field, confirm
 * and cancel buttons and an included content binding as fields. bind(view) routes through the
 * two-argument form using the default binding component.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.TextField;

public abstract class TotalDueDialogBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final ViewBindingHelper contentBinding;
    public final NameValueField nameValueField;
    public final TextField textField;

    public TotalDueDialogBinding(Object obj, View view, int i, Guideline guideline, TextField textField, NameValueField nameValueField, MaterialButton confirmButton, MaterialButton cancelButton, ViewBindingHelper contentBinding) {
        // Each field is set once here and, being final, never changes.
        super(obj, view, i);
        this.textField = textField;
        this.nameValueField = nameValueField;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.contentBinding = contentBinding;
    }

    public static TotalDueDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TotalDueDialogBinding bind(View view, Object obj) {
        // The view is expected to be the root inflated from fragment_total_due_dialog; the cast
        // assumes the binding created for that layout extends this class.
        return (TotalDueDialogBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_total_due_dialog);
    }
}
