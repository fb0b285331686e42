package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.details.OsaAnnulmentDetailsUiModel;
import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;

/**
 * Data-binding base for the annulment details layout. The generated subclass implements setUiModel
 * and keeps the mUiModel field in step.
 */
public abstract class AnnulmentDetailsBinding extends ViewDataBinding {

  public final NameValueField statusView;

  public OsaAnnulmentDetailsUiModel mUiModel;

  public final AccessibleTextView indexView;

  public final AccessibleTextView operationView;

  /**
   * The index view comes before the operation view in the arguments. Keep that order when
   * constructing.
   */
  public AnnulmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonApproveAnnulment, AccessibleTextView indexView,
      AccessibleTextView operationView, ViewBindingHelper includedLayout,
      NameValueField statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexView = indexView;
    this.operationView = operationView;
    this.statusView = statusView;
  }

  public abstract void setUiModel(OsaAnnulmentDetailsUiModel uiModel);

}
