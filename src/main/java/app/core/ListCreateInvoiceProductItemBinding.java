/*
 * Abstract data binding for one product line card used while creating an invoice, exposing its
 * name/value fields, texts, status field, remove button and card view as final fields. A subclass
 * passes in views it has already located, in the constructor's fixed parameter order. The static
 * inflate methods build an instance from the list_create_invoice_product_item layout through
 * ViewDataBinding's inflateInternal. Two views, registryField and separatorLine, are instead
 * looked up by id under the root inside the constructor.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;
import nav.gov.hu.icon.ui.widget.StatusField;
import nav.gov.hu.icon.ui.widget.name_value_fields.QuantityWithUnitOfMeasureNameValueField;

/**
 * Unchecked, deprecation and constant-condition warnings are silenced for the whole class,
 * including the deprecated inflateWithComponent.
 */
@SuppressWarnings({"unchecked", "deprecation", "ConstantConditions"})
public abstract class ListCreateInvoiceProductItemBinding extends ViewDataBinding {
    @NonNull
    public final NameValueField descriptionField;
    @NonNull
    public final AccessibleTextView descriptionText;
    @NonNull
    public final NameValueField unitPriceField;
    @NonNull
    public final NameValueField vatRateField;
    @NonNull
    public final QuantityWithUnitOfMeasureNameValueField quantityField;
    @NonNull
    public final NameValueField netValueField;
    @NonNull
    public final MaterialButton removeButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final NameValueField grossValueField;
    @NonNull
    public final AccessibleTextView vatAmountText;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final NameValueField vatAmountField;
    @NonNull
    public final AccessibleTextView titleText;
    @NonNull
    public final AccessibleTextView subtitleText;
    @NonNull
    public final NameValueField lineNumberField;
    // viewModel is the only constructor-set field marked nullable, and it is stored exactly as
    // given, with no null check.
    @Nullable
    public final ViewBindingHelper viewModel;
    @NonNull
    public final StatusField statusField;
    @NonNull
    public final NameValueField footerField;

    // registryField and separatorLine have no @NonNull because findViewById returns null when root
    // holds no view with that id.
    public final NameValueField registryField;

    public final View separatorLine;

    public ListCreateInvoiceProductItemBinding(Object component, View root, int localFieldCount,
                                                   NameValueField descriptionField, AccessibleTextView descriptionText, NameValueField unitPriceField, NameValueField vatRateField,
                                                   QuantityWithUnitOfMeasureNameValueField quantityField, NameValueField netValueField, MaterialButton removeButton,
                                                   LinearLayout contentLayout, NameValueField grossValueField, LinearLayout contentContainer, LinearLayout
                                                   vatRateFieldContainer, AccessibleTextView footerContainer, MaterialCardView cardView, NameValueField vatAmountField, AccessibleTextView titleText,
                                                   AccessibleTextView subtitleText, NameValueField lineNumberField, ViewBindingHelper viewModel, StatusField statusField, NameValueField footerField) {
        super(component, root, localFieldCount);
        // These two are found by id inside root rather than passed in, so they depend on the
        // inflated layout containing R.id.registryField and R.id.separatorLine.
        this.registryField = root.findViewById(R.id.registryField);
        this.separatorLine = root.findViewById(R.id.separatorLine);
        this.descriptionField = descriptionField;
        this.descriptionText = descriptionText;
        this.unitPriceField = unitPriceField;
        this.vatRateField = vatRateField;
        this.quantityField = quantityField;
        this.netValueField = netValueField;
        this.removeButton = removeButton;
        this.contentLayout = contentLayout;
        this.grossValueField = grossValueField;
        this.vatAmountText = footerContainer;
        this.cardView = cardView;
        this.vatAmountField = vatAmountField;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.lineNumberField = lineNumberField;
        this.viewModel = viewModel;
        this.statusField = statusField;
        this.footerField = footerField;
    }

    // Uses the process-wide DataBindingComponent from DataBindingUtil.getDefaultComponent, which
    // is null unless one has been set.
    @NonNull
    public static ListCreateInvoiceProductItemBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("ConstantConditions")
    public static ListCreateInvoiceProductItemBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToParent false, so the returned root is detached
        // and the caller must add it to a view hierarchy. Because there is no parent, no parent
        // layout params are applied during inflation.
        return inflateInternal(inflater, R.layout.list_create_invoice_product_item, null, false, component);
    }
}
