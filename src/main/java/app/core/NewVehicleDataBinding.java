package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.SwitchField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

public abstract class NewVehicleDataBinding extends ViewDataBinding {
    public final TwoLineButton actionButton;
    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;
    public final TextField fieldEighth;
    public final TextField fieldFifth;
    public final TextField fieldFirst;
    public final TextField fieldFourth;
    public final TextField fieldNinth;
    public final TextField fieldSecond;
    public final TextField fieldSeventh;
    public final TextField fieldSixth;
    public final TextField fieldTenth;
    public final TextField fieldThird;
    public final LinearLayout rootLayout;
    public final TwoLineButton secondActionButton;
    public final SwitchField switchFirst;
    public final SwitchField switchSecond;
    public final TextView titleText;

    public NewVehicleDataBinding(final Object o, final View view, final int n, final LinearLayout rootLayout, final TwoLineButton actionButton, final LinearLayout contentLayout, final SwitchField switchFirst, final SwitchField switchSecond, final TextField fieldFirst, final TextField fieldSecond, final TextField fieldThird, final TextView titleText, final TextField fieldFourth, final TextField fieldFifth, final TextField fieldSixth, final TextField fieldSeventh, final TextField fieldEighth, final TextField fieldNinth, final TextField fieldTenth, final TwoLineButton secondActionButton, final LinearLayout footerLayout) {
        super(o, view, n);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.fieldFirst = fieldFirst;
        this.fieldSecond = fieldSecond;
        this.fieldThird = fieldThird;
        this.titleText = titleText;
        this.fieldFourth = fieldFourth;
        this.fieldFifth = fieldFifth;
        this.fieldSixth = fieldSixth;
        this.fieldSeventh = fieldSeventh;
        this.fieldEighth = fieldEighth;
        this.fieldNinth = fieldNinth;
        this.fieldTenth = fieldTenth;
        this.secondActionButton = secondActionButton;
        this.footerLayout = footerLayout;
    }

    public static NewVehicleDataBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewVehicleDataBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (NewVehicleDataBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_new_vehicle_data, viewGroup, b, o);
    }
}
