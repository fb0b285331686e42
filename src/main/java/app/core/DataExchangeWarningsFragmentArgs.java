/*
 * Wraps the single required navigation argument, a non-null DataExchangeWarningsUiModel stored
 * under the key "arguments". fromBundle delegates to the Companion, which throws if the key is
 * absent, if the model type implements neither Parcelable nor Serializable, or if the stored value
 * is null. Equality, hash and text all depend only on the wrapped model.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.invoicedataexchange.warnings.DataExchangeWarningsUiModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DataExchangeWarningsFragmentArgs implements androidx.navigation.NavArgs {
  public static final Companion Companion = new Companion(null);
  public final DataExchangeWarningsUiModel arguments;

  public DataExchangeWarningsFragmentArgs(DataExchangeWarningsUiModel arguments) {
    Intrinsics.checkNotNullParameter(arguments, "arguments");
    this.arguments = arguments;
  }

  public DataExchangeWarningsUiModel getArguments() {
    return this.arguments;
  }

  public static DataExchangeWarningsFragmentArgs fromBundle(Bundle bundle) {
    return Companion.fromBundle6(bundle);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof DataExchangeWarningsFragmentArgs)) {
      return false;
    }
    DataExchangeWarningsFragmentArgs that = (DataExchangeWarningsFragmentArgs) object;
    if (!Intrinsics.areEqual(this.arguments, that.arguments)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals, which also compares only arguments; the constructor rejects null, so this
    // call cannot hit a null.
    return this.arguments.hashCode();
  }

  @Override
  public String toString() {
    return "DataExchangeWarningsFragmentArgs(arguments=" + this.arguments + ")";
  }

  public static final class Companion {
    public Companion() {
    }

    public DataExchangeWarningsFragmentArgs fromBundle6(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The class loader is set before reading so the stored model can be rebuilt with this app's
      // classes.
      bundle.setClassLoader(DataExchangeWarningsFragmentArgs.class.getClassLoader());
      if (!bundle.containsKey("arguments")) {
        throw new IllegalArgumentException("Required argument \"arguments\" is missing and does not have an android:defaultValue");
      }
      // Checks the model class itself rather than the bundle contents, so it passes or fails the
      // same way for every bundle.
      if (!Parcelable.class.isAssignableFrom(DataExchangeWarningsUiModel.class) && !Serializable.class.isAssignableFrom(DataExchangeWarningsUiModel.class)) {
        throw new UnsupportedOperationException(DataExchangeWarningsUiModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of another type under this key fails this cast with ClassCastException.
      DataExchangeWarningsUiModel dataExchangeWarningsUiModel = (DataExchangeWarningsUiModel) bundle.get("arguments");
      if (dataExchangeWarningsUiModel == null) {
        throw new IllegalArgumentException("Argument \"arguments\" is marked as non-null but was passed a null value.");
      }
      return new DataExchangeWarningsFragmentArgs(dataExchangeWarningsUiModel);
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
