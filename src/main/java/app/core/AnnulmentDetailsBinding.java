package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.details.OsaAnnulmentDetailsUiModel;
import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;

/**
 * Data-binding base for the annulment details layout. The generated subclass implements setUiModel
 * and keeps the uiModel field in step.
 */
public abstract class AnnulmentDetailsBinding extends ViewDataBinding {

  public final NameValueField detailField;

  public OsaAnnulmentDetailsUiModel uiModel;

  public final AccessibleTextView titleView;

  public final AccessibleTextView valueView;

  /**
   * The value view comes before the title view in the arguments. Keep that order when
   * constructing.
   */
  public AnnulmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonApproveAnnulment, AccessibleTextView value,
      AccessibleTextView title, IncludedLayoutBinding includedLayout,
      NameValueField detailField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueView = value;
    this.titleView = title;
    this.detailField = detailField;
  }

  public abstract void setUiModel(OsaAnnulmentDetailsUiModel uiModel);

}
