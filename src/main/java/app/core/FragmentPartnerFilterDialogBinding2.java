/*
 * Data-binding class for the partner filter dialog layout, exposing its text fields, partner
 * button and save button. Instances come from inflating that layout through ViewDataBinding, which
 * builds the concrete subclass. getView returns the binding root so callers can treat it as a
 * plain view provider.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

public abstract class FragmentPartnerFilterDialogBinding2 extends ViewDataBinding implements ViewProvider {
  @NonNull
  public final TextField addressField;

  @NonNull
  public final TextField emailField;

  @NonNull
  public final TextField nameField;

  @NonNull
  public final TwoLineButton partnerButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextField taxNumberField;

  /**
   * Passes the binding component, root and local field count up to ViewDataBinding; only the six
   * view references are kept as fields.
   */
  public FragmentPartnerFilterDialogBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, TextField addressField, TwoLineButton partnerButton,
      TextField emailField, TextField nameField, MaterialButton saveButton,
      TextView partnerDialogSubtitle,
      TextField taxNumberField, ViewBindingHelper bindingHelper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressField = addressField;
    this.emailField = emailField;
    this.nameField = nameField;
    this.partnerButton = partnerButton;
    this.saveButton = saveButton;
    this.taxNumberField = taxNumberField;
  }

  @NonNull
  public static FragmentPartnerFilterDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPartnerFilterDialogBinding2 inflateWithComponent(
      @NonNull LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself. The cast holds only if the layout is a data-binding layout for this class.
    return (FragmentPartnerFilterDialogBinding2) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_partner_filter_dialog, null, false, bindingComponent);
  }

  @Override
  public View getView() {
    return getRoot();
  }
}
