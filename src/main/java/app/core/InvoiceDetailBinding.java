/*
 * Data-binding class for an invoice detail card. It exposes the card container, six name/value
 * fields and a status text view as final fields, all set once by the constructor.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.NameValueField;

public abstract class InvoiceDetailBinding extends ViewDataBinding {
   /**
    * The constructor takes the fields in first-to-sixth order, which differs from the declaration
    * order here, so callers must pass them by that order.
    */
   public final MaterialCardView cardContainer;
   public final NameValueField firstField;
   public final NameValueField fourthField;
   public final NameValueField secondField;
   public final NameValueField sixthField;
   public final AccessibleTextView statusText;
   public final NameValueField thirdField;
   public final NameValueField fifthField;

   public InvoiceDetailBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardContainer, ViewBindingHelper includedLayout, NameValueField firstField, NameValueField secondField, NameValueField thirdField, NameValueField fourthField, NameValueField fifthField, NameValueField sixthField, AccessibleTextView statusText) {
      // The binding component, root view and local field count go to ViewDataBinding, and the
      // views after them become fields.
      super(bindingComponent, root, localFieldCount);
      this.cardContainer = cardContainer;
      this.firstField = firstField;
      this.secondField = secondField;
      this.thirdField = thirdField;
      this.fourthField = fourthField;
      this.fifthField = fifthField;
      this.sixthField = sixthField;
      this.statusText = statusText;
   }
}
