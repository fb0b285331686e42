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
 * Binding for fragment_osa_invoices_filter_dialog. Only four of its text fields are exposed as
 * fields.
 */
public abstract class OsaInvoicesFilterDialogBinding extends ViewDataBinding {

    public final TextField firstTextField;
    public final TextField secondTextField;
    public final TextField thirdTextField;
    public final TextField fourthTextField;

    /**
     * The mapping is not positional: textField2 and textField3 become first and second, and
     * textField5 and textField6 become third and fourth. The other views passed in are not stored.
     */
    public OsaInvoicesFilterDialogBinding(Object obj, View view, int i, TwoLineButton twoLineButton, MaterialButton materialButton, TwoLineButton twoLineButton2, TextField textField, TwoLineButton twoLineButton3, TwoLineButton twoLineButton4, MaterialButton materialButton2, TextField textField2, TextField textField3, TextField textField4, TwoLineButton twoLineButton5, NestedScrollView nestedScrollView, TextView textView, ViewBindingHelper viewBindingHelper, TextField textField5, TextField textField6) {
        super(obj, view, i);
        this.firstTextField = textField2;
        this.secondTextField = textField3;
        this.thirdTextField = textField5;
        this.fourthTextField = textField6;
    }

    public static OsaInvoicesFilterDialogBinding inflate(View view) {
        return inflate(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Despite its name, this binds an existing view to the layout, using obj as the binding
     * component.
     */
    @Deprecated
    public static OsaInvoicesFilterDialogBinding inflate(View view, Object obj) {
        return (OsaInvoicesFilterDialogBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_osa_invoices_filter_dialog);
    }
}
