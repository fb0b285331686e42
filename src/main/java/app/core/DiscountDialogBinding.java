/*
 * Declares the data-binding base class for the fragment_discount_dialog layout. Its final view
 * fields are filled once by the constructor. Its static methods inflate the layout or bind an
 * existing view through DataBindingUtil, and each returns the binding typed as this class.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.optionsview.HorizontalOptionsView;

/** The fragment_discount_dialog layout's views (the binding implementation is DiscountDetailsBinding). */
public abstract class DiscountDialogBinding extends ViewDataBinding {
    public final MaterialButton addDiscountButton;
    public final TextField discountAmountLabel;
    public final NameValueField discountFinalSum;
    public final HorizontalOptionsView discountOptionsView;
    public final HorizontalOptionsView discountSumOptionsView;
    /**
     * The toolbar is held as a ViewBindingHelper rather than as a plain view.
     */
    public final ViewBindingHelper discountToolBar;
    public final NameValueField originalFinalSum;
    public final ConstraintLayout rootLayout;

    /**
     * The views arrive already looked up, so the constructor only stores them; _localFieldCount is
     * handed to ViewDataBinding as the number of fields it observes.
     */
    protected DiscountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton addDiscountButton, TextField discountAmountLabel, NameValueField discountFinalSum, HorizontalOptionsView discountOptionsView, HorizontalOptionsView discountSumOptionsView, ViewBindingHelper discountToolBar, NameValueField originalFinalSum, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDiscountButton = addDiscountButton;
        this.discountAmountLabel = discountAmountLabel;
        this.discountFinalSum = discountFinalSum;
        this.discountOptionsView = discountOptionsView;
        this.discountSumOptionsView = discountSumOptionsView;
        this.discountToolBar = discountToolBar;
        this.originalFinalSum = originalFinalSum;
        this.rootLayout = rootLayout;
    }

    public static DiscountDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_discount_dialog, null, false);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view is not added to
     * it.
     */
    public static DiscountDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_discount_dialog, root, attachToRoot);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one.
     */
    public static DiscountDialogBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
