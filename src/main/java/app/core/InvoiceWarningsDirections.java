/*
 * Navigation directions for opening the invoice data exchange warnings dialog. The Companion
 * factory wraps the warnings model in a ShowWarningsDialogAction. That action reports the dialog's
 * action id and packs the model into a Bundle under the key "arguments". equals and hashCode
 * depend only on the wrapped model.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.invoicedataexchange.warnings.DataExchangeWarningsUiModel;

public final class InvoiceWarningsDirections {

  /**
   * Shared factory instance. The marker argument only selects the delegating constructor.
   */
  public static final InvoiceWarningsDirections.Companion Companion = new InvoiceWarningsDirections.Companion((EmptyMarker3)null);

  public static final class ShowWarningsDialogAction implements NavDirections {
     public final DataExchangeWarningsUiModel arguments;

     public ShowWarningsDialogAction(DataExchangeWarningsUiModel arguments) {
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        this.arguments = arguments;
     }

     @Override
     public boolean equals(Object other) {
        if (this == other) {
           return true;
        } else if (!(other instanceof InvoiceWarningsDirections.ShowWarningsDialogAction)) {
           return false;
        } else if (!Intrinsics.areEqual(this.arguments, ((InvoiceWarningsDirections.ShowWarningsDialogAction)other).arguments)) {
           return false;
        } else {
           return true;
        }
     }

     @Override
     public Bundle getArguments() {
        Bundle result = new Bundle();
        // The storage form is chosen from the declared model class, not the runtime object.
        // Parcelable is preferred, then Serializable, and any other class throws.
        if (Parcelable.class.isAssignableFrom(DataExchangeWarningsUiModel.class)) {
           // The cast goes through Object because the declared model type is not statically known
           // to be Parcelable.
           result.putParcelable("arguments", (Parcelable) (Object) this.arguments);
        } else {
           if (!Serializable.class.isAssignableFrom(DataExchangeWarningsUiModel.class)) {
              throw new UnsupportedOperationException(DataExchangeWarningsUiModel.class.getName()
                      + " must implement Parcelable or Serializable or must be an Enum.");
           }
           result.putSerializable("arguments", this.arguments);
        }
        return result;
     }

     @Override
     public int getActionId() {
        return R.id.showInvoiceDataExchangeWarningsDialog;
     }

     @Override
     public int hashCode() {
        // Consistent with equals, which compares only the arguments.
        return this.arguments.hashCode();
     }

     @Override
     public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ShowInvoiceDataExchangeWarningsDialog(arguments=");
        builder.append(this.arguments);
        builder.append(')');
        return builder.toString();
     }
  }

  public static final class Companion {

     public Companion() {
     }

     public final NavDirections showWarningsDialog(DataExchangeWarningsUiModel arguments) {
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        return (NavDirections)(new InvoiceWarningsDirections.ShowWarningsDialogAction(arguments));
     }

     public Companion(EmptyMarker3 marker) {
        this();
     }
  }
}
