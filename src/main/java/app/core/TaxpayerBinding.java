/*
 * Data-binding class for the fragment_taxpayer layout that keeps references to a text view, a
 * button, a recycler view and a text field; the layout's LinearLayout and collapsing app bar
 * arrive in the constructor but are not stored.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;
import nav.gov.hu.icon.ui.widget.TextField;

public abstract class TaxpayerBinding extends ViewDataBinding {
    public final TextView textView;
    public final MaterialButton materialButton;
    public final RecyclerView recyclerView;
    public final TextField textField;

    public TaxpayerBinding(Object obj, View view, int i, TextView textView, LinearLayout linearLayout, MaterialButton materialButton, RecyclerView recyclerView, TextField textField, IconCollapsingAppBar iconCollapsingAppBar) {
        super(obj, view, i);
        this.textView = textView;
        this.materialButton = materialButton;
        this.recyclerView = recyclerView;
        this.textField = textField;
    }

    public static TaxpayerBinding inflate(LayoutInflater layoutInflater) {
        // Uses the default binding component set on DataBindingUtil.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaxpayerBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // Inflates with a null parent and attachToParent false, so the caller must add the
        // returned binding's root view to a hierarchy itself.
        return (TaxpayerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_taxpayer, (ViewGroup) null, false, obj);
    }
}
