/*
 * Builds the navigation action that opens the data-exchange warnings dialog, carrying a warnings
 * UI model as its only argument. Callers use Companion.showWarningsDialog, which wraps the model
 * in a ShowWarningsDialogAction. The navigation component then reads getActionId for the
 * destination and getArguments for the argument bundle.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;
import java.util.Objects;

import nav.gov.hu.icon.ui.main.invoicedataexchange.warnings.DataExchangeWarningsUiModel;

public final class DataExchangeWarningsNavDirections {

  public static final Companion Companion = new Companion();

  public static final class Companion {
    public Companion() {
    }

    public final androidx.navigation.NavDirections showWarningsDialog(DataExchangeWarningsUiModel arguments) {
      return new ShowWarningsDialogAction(arguments);
    }
  }

  public static final class ShowWarningsDialogAction implements androidx.navigation.NavDirections {
    public final DataExchangeWarningsUiModel arguments;

    public ShowWarningsDialogAction(DataExchangeWarningsUiModel arguments) {
      this.arguments = arguments;
    }

    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The model goes under the key "arguments", and Parcelable is checked before Serializable,
      // so a type implementing both is stored as a Parcelable.
      if (Parcelable.class.isAssignableFrom(DataExchangeWarningsUiModel.class)) {
        result.putParcelable("arguments", (Parcelable) (Object) this.arguments);
      } else if (Serializable.class.isAssignableFrom(DataExchangeWarningsUiModel.class)) {
        result.putSerializable("arguments", (Serializable) this.arguments);
      } else {
        // The check is made on the class, not the instance, so a model type implementing neither
        // interface fails this way on every call.
        throw new UnsupportedOperationException(DataExchangeWarningsUiModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }

      return result;
    }

    @Override
    public int getActionId() {
      return R.id.showInvoiceDataExchangeWarningsDialog;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      } else if (!(o instanceof ShowWarningsDialogAction)) {
        return false;
      } else {
        ShowWarningsDialogAction other = (ShowWarningsDialogAction)o;
        // Equality depends only on arguments, and Objects.equals treats two null models as equal.
        if (!Objects.equals(this.arguments, other.arguments)) {
          return false;
        } else {
          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      // arguments.hashCode is called directly, so a null model makes this throw
      // NullPointerException.
      return this.arguments.hashCode();
    }

    @Override
    public String toString() {
      return "ShowInvoiceDataExchangeWarningsDialog(arguments=" + this.arguments + ")";
    }
  }
}
