/*
 * Data-binding class for the fragment_product_filter_dialog layout. The constructor receives every
 * view of the layout but keeps only currenciesField, and bind attaches an existing view using the
 * default binding component.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

public abstract class ProductFilterDialogBinding extends ViewDataBinding {
    public final TwoLineButton currenciesField;

    public ProductFilterDialogBinding(Object obj, View view, int i, LinearLayout linearLayout, TwoLineButton twoLineButton, TextView textView, TextField textField, TextView textView2, MaterialButton materialButton, TextView textView3, TextField textField2, TextField textField3, TextView textView4, TwoLineButton twoLineButton2, TextField textField4, TextField textField5, TextView textView5, TextField textField6, TextView textView6, TwoLineButton twoLineButton3, TextField textField7, ViewBindingHelper viewBindingHelper, TwoLineButton twoLineButton4, TwoLineButton twoLineButton5) {
        super(obj, view, i);
        // currenciesField is the first TwoLineButton argument; the other views are handed over but
        // not stored here.
        this.currenciesField = twoLineButton;
    }

    public static ProductFilterDialogBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductFilterDialogBinding bindWithComponent(View view, Object obj) {
        // The cast assumes the binding created for this layout id is a ProductFilterDialogBinding.
        return (ProductFilterDialogBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_product_filter_dialog);
    }
}
