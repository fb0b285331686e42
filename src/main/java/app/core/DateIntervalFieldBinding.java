package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

/**
 * Binding for R.layout.view_date_interval_field, holding references to the layout's buttons,
 * containers, divider and labels.
 */
public abstract class DateIntervalFieldBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final LinearLayout firstContainer;
    public final TextView firstLabel;
    public final MaterialButton secondButton;
    public final LinearLayout secondContainer;
    public final View divider;
    public final LinearLayout intervalContainer;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;

    /**
     * firstTextView and secondTextView are accepted but not stored; only the listed fields are
     * kept.
     */
    public DateIntervalFieldBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton firstButton,
            LinearLayout firstContainer, TextView firstTextView, TextView firstLabel, MaterialButton secondButton,
            LinearLayout secondContainer, View divider, LinearLayout intervalContainer, TextView secondTextView,
            TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.firstContainer = firstContainer;
        this.firstLabel = firstLabel;
        this.secondButton = secondButton;
        this.secondContainer = secondContainer;
        this.divider = divider;
        this.intervalContainer = intervalContainer;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    /**
     * This uses the default binding component from BindingDefaults.
     */
    public static DateIntervalFieldBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DateIntervalFieldBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent, Object component) {
        // The cast assumes this layout inflates to a DateIntervalFieldBinding.
        return (DateIntervalFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_date_interval_field, group, attachToParent, component);
    }
}
