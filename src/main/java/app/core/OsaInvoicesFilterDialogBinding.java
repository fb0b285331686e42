package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

/**
 * Binding for fragment_osa_invoices_filter_dialog. Only its four amount fields are exposed as
 * fields.
 */
public abstract class OsaInvoicesFilterDialogBinding extends ViewDataBinding {

    public final TextField netMaxText;
    public final TextField netMinText;
    public final TextField vatMaxText;
    public final TextField vatMinText;

    /**
     * The mapping is not positional: textField2 and textField3 are the net maximum and minimum, and
     * textField5 and textField6 the VAT maximum and minimum. The other views passed in are not stored.
     */
    public OsaInvoicesFilterDialogBinding(Object obj, View view, int i, TwoLineButton twoLineButton, MaterialButton materialButton, TwoLineButton twoLineButton2, TextField textField, TwoLineButton twoLineButton3, TwoLineButton twoLineButton4, MaterialButton materialButton2, TextField textField2, TextField textField3, TextField textField4, TwoLineButton twoLineButton5, NestedScrollView nestedScrollView, TextView textView, ViewBindingHelper viewBindingHelper, TextField textField5, TextField textField6) {
        super(obj, view, i);
        this.netMaxText = textField2;
        this.netMinText = textField3;
        this.vatMaxText = textField5;
        this.vatMinText = textField6;
    }

    public static OsaInvoicesFilterDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view to the layout, using obj as the binding component.
     */
    @Deprecated
    public static OsaInvoicesFilterDialogBinding bind(View view, Object obj) {
        return (OsaInvoicesFilterDialogBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_osa_invoices_filter_dialog);
    }
}
