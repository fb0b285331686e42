/*
 * Data binding for the new-account onboarding layout. Only the create-account button is kept as a
 * field.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

public abstract class NewAccountOnboardingBinding extends ViewDataBinding {
  /**
   * The only view kept. The arrow, image and both text views given to the constructor are dropped.
   */
  public final MaterialButton createAccountButton;

  public static NewAccountOnboardingBinding inflate(LayoutInflater inflater) {
    // Uses the default binding component set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static NewAccountOnboardingBinding inflate(
      LayoutInflater inflater,
      Object component
   ) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (NewAccountOnboardingBinding)inflateInternal(inflater, R.layout.fragment_new_account_onboarding, null, false, component);
  }

  public NewAccountOnboardingBinding(
      Object dataBindingComponent,
      View root,
      int localFieldCount,
      ImageView arrowView,
      MaterialButton createAccountButton,
      ImageView newAccountImage,
      TextView newAccountSubtitle,
      TextView newAccountTitle
   ) {
    // The base class receives the component, root view and field count that generated binders rely
    // on.
    super(dataBindingComponent, root, localFieldCount);
    this.createAccountButton = createAccountButton;
  }
}
