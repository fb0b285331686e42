/*
 * Holds typed references to the 51 views of the product base layout. They range from text fields,
 * switches and two-line buttons to ConstraintLayout groups, a barrier, options views and a
 * transport data form. A subclass finds the views and passes them to the one constructor, which
 * stores each in a public final field. The static methods inflate the layout or bind an existing
 * view, and they return the concrete binding that DataBindingUtil selects.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextInputEditText;
import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.SwitchField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TransportDataForm;
import nav.gov.hu.icon.ui.widget.TwoLineButton;
import nav.gov.hu.icon.ui.widget.optionsview.HorizontalOptionsView;

/** The fragment_product_base layout's views (the binding implementation is ProductEditBinding). */
public abstract class FragmentProductBaseBinding extends ViewDataBinding {
    /**
     * Fields are set once by the constructor and are never reassigned. A field may be null when
     * the inflated layout has no view with the matching id.
     */
    public final MaterialButton addAdditionalFieldsButton;
    public final MaterialButton addAdditionalProductInfoFieldsButton;
    public final MaterialButton advanceCheckButton;
    public final TextField advanceExchangeRate;
    /**
     * An androidx Group: its visibility is applied to every view it references. Show or hide those
     * views through the group, because on the next layout pass the group overrides visibility set
     * on them one by one.
     */
    public final Group advanceFields;
    public final SwitchField advanceIndicatorLabel;
    public final TextView advanceInfoField;
    public final TextField advanceOriginalInvoice;
    public final TwoLineButton advancePaymentDate;
    public final TextView amountErrorTextView;
    public final TextField discountAmountLabel;
    /**
     * A Group, like advanceFields: the visibility set here wins over the visibility of the views
     * it references.
     */
    public final Group discountGroup;
    public final HorizontalOptionsView discountOptionsView;
    public final HorizontalOptionsView discountSumTypeOptionsView;
    public final TextView discountText;
    public final SwitchField intermediateLabel;
    /**
     * Only the container is referenced; its children are reached through it, not through this
     * binding.
     */
    public final LinearLayout kauiVatRatePricesContainer;
    public final SwitchField lineExpressionIndicatorSwitchField;
    public final TwoLineButton lineNatureIndicatorLabel;
    public final TextView newProductTitle;
    public final TextField noteLabel;
    public final TextField ownAmountName;
    public final TextField priceField;
    /**
     * A ConstraintLayout Barrier sits at the outermost edge of the views it references. Views
     * constrained to it move when any of those views changes size.
     */
    public final Barrier priceInputBarrier;
    /**
     * productAmount is a TextView and productAmountField is a TwoLineButton. The names differ only
     * by suffix, so check the type before using one.
     */
    public final TextView productAmount;
    public final TwoLineButton productAmountField;
    public final TextField productCodeLabel;
    public final TwoLineButton productCurrencyField;
    public final TextView productInfo;
    public final FrameLayout productNameContainer;
    /**
     * productNameLabel (TextField) and productNameValueLabel (NameValueField) are different widget
     * types, so their APIs differ.
     */
    public final TextField productNameLabel;
    public final NameValueField productNameValueLabel;
    /**
     * Another Group: its visibility drives the views it references.
     */
    public final Group productPriceAndVatTypeGroup;
    public final HorizontalOptionsView productPriceUnitOptionsView;
    public final MaterialButton productQuantityAdd;
    public final AccessibleTextInputEditText productQuantityEditText;
    /**
     * Another Group; the same visibility rule applies to the views it lists.
     */
    public final Group productQuantityGroup;
    public final MaterialButton productQuantityRemove;
    public final NameValueField productQuantityUnit;
    public final TwoLineButton productVatRateField;
    public final TextView productsPrice;
    public final ConstraintLayout quantityContainer;
    public final TextField remunerationField;
    public final MaterialButton saveAndAddProduct;
    public final SwitchField saveProductLabel;
    public final TextField taxBaseField;
    /**
     * A compound form widget held as a single field. Its inner views are not exposed through this
     * binding.
     */
    public final TransportDataForm transportDataForm;
    public final TextField vatExemptionReason;
    public final TwoLineButton vtszField;
    public final Group vtszNumberGroup;
    public final TextField vtszNumberLabel;

    /**
     * Takes the 51 views after the three base arguments, in the same order as the fields are
     * declared. A subclass must keep this order exactly, because many neighbours share a type
     * (TextField, TwoLineButton, Group, MaterialButton). A swap would compile but wire the wrong
     * view.
     */
    protected FragmentProductBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton addAdditionalFieldsButton, MaterialButton addAdditionalProductInfoFieldsButton, MaterialButton advanceCheckButton, TextField advanceExchangeRate, Group advanceFields, SwitchField advanceIndicatorLabel, TextView advanceInfoField, TextField advanceOriginalInvoice, TwoLineButton advancePaymentDate, TextView amountErrorTextView, TextField discountAmountLabel, Group discountGroup, HorizontalOptionsView discountOptionsView, HorizontalOptionsView discountSumTypeOptionsView, TextView discountText, SwitchField intermediateLabel, LinearLayout kauiVatRatePricesContainer, SwitchField lineExpressionIndicatorSwitchField, TwoLineButton lineNatureIndicatorLabel, TextView newProductTitle, TextField noteLabel, TextField ownAmountName, TextField priceField, Barrier priceInputBarrier, TextView productAmount, TwoLineButton productAmountField, TextField productCodeLabel, TwoLineButton productCurrencyField, TextView productInfo, FrameLayout productNameContainer, TextField productNameLabel, NameValueField productNameValueLabel, Group productPriceAndVatTypeGroup, HorizontalOptionsView productPriceUnitOptionsView, MaterialButton productQuantityAdd, AccessibleTextInputEditText productQuantityEditText, Group productQuantityGroup, MaterialButton productQuantityRemove, NameValueField productQuantityUnit, TwoLineButton productVatRateField, TextView productsPrice, ConstraintLayout quantityContainer, TextField remunerationField, MaterialButton saveAndAddProduct, SwitchField saveProductLabel, TextField taxBaseField, TransportDataForm transportDataForm, TextField vatExemptionReason, TwoLineButton vtszField, Group vtszNumberGroup, TextField vtszNumberLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addAdditionalFieldsButton = addAdditionalFieldsButton;
        this.addAdditionalProductInfoFieldsButton = addAdditionalProductInfoFieldsButton;
        this.advanceCheckButton = advanceCheckButton;
        this.advanceExchangeRate = advanceExchangeRate;
        this.advanceFields = advanceFields;
        this.advanceIndicatorLabel = advanceIndicatorLabel;
        this.advanceInfoField = advanceInfoField;
        this.advanceOriginalInvoice = advanceOriginalInvoice;
        this.advancePaymentDate = advancePaymentDate;
        this.amountErrorTextView = amountErrorTextView;
        this.discountAmountLabel = discountAmountLabel;
        this.discountGroup = discountGroup;
        this.discountOptionsView = discountOptionsView;
        this.discountSumTypeOptionsView = discountSumTypeOptionsView;
        this.discountText = discountText;
        this.intermediateLabel = intermediateLabel;
        this.kauiVatRatePricesContainer = kauiVatRatePricesContainer;
        this.lineExpressionIndicatorSwitchField = lineExpressionIndicatorSwitchField;
        this.lineNatureIndicatorLabel = lineNatureIndicatorLabel;
        this.newProductTitle = newProductTitle;
        this.noteLabel = noteLabel;
        this.ownAmountName = ownAmountName;
        this.priceField = priceField;
        this.priceInputBarrier = priceInputBarrier;
        this.productAmount = productAmount;
        this.productAmountField = productAmountField;
        this.productCodeLabel = productCodeLabel;
        this.productCurrencyField = productCurrencyField;
        this.productInfo = productInfo;
        this.productNameContainer = productNameContainer;
        this.productNameLabel = productNameLabel;
        this.productNameValueLabel = productNameValueLabel;
        this.productPriceAndVatTypeGroup = productPriceAndVatTypeGroup;
        this.productPriceUnitOptionsView = productPriceUnitOptionsView;
        this.productQuantityAdd = productQuantityAdd;
        this.productQuantityEditText = productQuantityEditText;
        this.productQuantityGroup = productQuantityGroup;
        this.productQuantityRemove = productQuantityRemove;
        this.productQuantityUnit = productQuantityUnit;
        this.productVatRateField = productVatRateField;
        this.productsPrice = productsPrice;
        this.quantityContainer = quantityContainer;
        this.remunerationField = remunerationField;
        this.saveAndAddProduct = saveAndAddProduct;
        this.saveProductLabel = saveProductLabel;
        this.taxBaseField = taxBaseField;
        this.transportDataForm = transportDataForm;
        this.vatExemptionReason = vatExemptionReason;
        this.vtszField = vtszField;
        this.vtszNumberGroup = vtszNumberGroup;
        this.vtszNumberLabel = vtszNumberLabel;
    }

    public static FragmentProductBaseBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent drops the root element's layout_ attributes. Pass the
        // container through the three-argument form to keep them.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_base, null, false);
    }

    public static FragmentProductBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root at once. false uses root only to build
        // layout parameters and leaves the caller to add the view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_base, root, attachToRoot);
    }

    public static FragmentProductBaseBinding bind(View view) {
        // If the view already carries a binding, that instance is returned. Otherwise a new one is
        // created from the view's layout tag.
        return DataBindingUtil.bind(view);
    }
}
