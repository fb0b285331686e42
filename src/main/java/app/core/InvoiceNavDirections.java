/*
 * Defines navigation actions from an invoice screen, each as an immutable NavDirections that wraps
 * one non-null argument. FACTORY's methods reject null and build the matching direction. The
 * navigation component then reads getActionId for the destination and getArguments for the Bundle
 * it passes on. Each direction's Bundle stores its argument under a fixed key, as a Parcelable or
 * else a Serializable, depending on which interface the argument's declared class implements.
 * Equality and hashing depend only on the wrapped argument, so two directions built from equal
 * arguments count as the same.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.network.model.invoice.InvoiceRequestRowItem;
import nav.gov.hu.icon.ui.main.invoices.details.product.OsaInvoiceDetailsProductsArguments;
import nav.gov.hu.icon.ui.main.invoices.technicalannulment.OsaInvoiceAnnulmentArguments;

public final class InvoiceNavDirections {

  /**
   * Direction created by {@link Companion#showDataExchangeDetails showDataExchangeDetails}.
   */
  public static final class ShowDataExchangeDetailsFragment implements androidx.navigation.NavDirections {
    public final InvoiceRequestRowItem invoiceRequestRowItem;

    public ShowDataExchangeDetailsFragment(InvoiceRequestRowItem invoiceRequestRowItem) {
      // Rejects null here as well as in the factory, so directions built directly also never hold
      // null.
      Intrinsics.checkNotNullParameter(invoiceRequestRowItem, "invoiceRequestRowItem");
      this.invoiceRequestRowItem = invoiceRequestRowItem;
    }

    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // The check looks at the declared class, not the runtime object, so every instance takes the
      // same branch; Parcelable is tried before Serializable.
      if(Parcelable.class.isAssignableFrom(InvoiceRequestRowItem.class)) {
        // The key must match the argument name the destination reads back.
        result.putParcelable("invoiceRequestRowItem", (Parcelable) (Object) this.invoiceRequestRowItem);
      } else if(Serializable.class.isAssignableFrom(InvoiceRequestRowItem.class)) {
        result.putSerializable("invoiceRequestRowItem", this.invoiceRequestRowItem);
      } else {
        // Thrown only if the declared class implements neither interface, and then on every call.
        throw new UnsupportedOperationException(InvoiceRequestRowItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum."
            );
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Navigation action resource that picks the destination.
      return R.id.showDataExchangeDetailsFragment;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ShowDataExchangeDetailsFragment)) return false;

      ShowDataExchangeDetailsFragment that = (ShowDataExchangeDetailsFragment) other;
      // Intrinsics.areEqual compares by equals, so two directions holding equal row items are
      // equal.
      if (!Intrinsics.areEqual(invoiceRequestRowItem, that.invoiceRequestRowItem)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // Safe to call without a null check because the constructor rejected null.
      return invoiceRequestRowItem.hashCode();
    }

    @Override
    public String toString() {
      return "ShowDataExchangeDetailsFragment(invoiceRequestRowItem=" + invoiceRequestRowItem + ")";
    }
  }

  /**
   * Direction created by {@link Companion#showOsaTechnicalAnnulment showOsaTechnicalAnnulment}.
   */
  public static final class ShowOsaTechnicalAnnulmentFragment implements androidx.navigation.NavDirections {
    public final OsaInvoiceAnnulmentArguments arguments;

    public ShowOsaTechnicalAnnulmentFragment(OsaInvoiceAnnulmentArguments arguments) {
      // Same non-null rule as the factory method, for callers that construct this directly.
      Intrinsics.checkNotNullParameter(arguments, "arguments");
      this.arguments = arguments;
    }

    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if(Parcelable.class.isAssignableFrom(OsaInvoiceAnnulmentArguments.class)) {
        // Stored under the key "arguments", which the annulment destination reads back.
        result.putParcelable("arguments", (Parcelable) (Object) this.arguments);
      } else if(Serializable.class.isAssignableFrom(OsaInvoiceAnnulmentArguments.class)) {
        result.putSerializable("arguments", this.arguments);
      } else {
        throw new UnsupportedOperationException(OsaInvoiceAnnulmentArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum."
            );
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Action resource for the technical annulment destination.
      return R.id.showOsaTechnicalAnnulmentFragment;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ShowOsaTechnicalAnnulmentFragment)) return false;

      ShowOsaTechnicalAnnulmentFragment that = (ShowOsaTechnicalAnnulmentFragment) other;
      if (!Intrinsics.areEqual(arguments, that.arguments)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // Mirrors equals, which compares only arguments.
      return arguments.hashCode();
    }

    @Override
    public String toString() {
      return "ShowOsaTechnicalAnnulmentFragment(arguments=" + arguments + ")";
    }
  }

  /**
   * Direction created by {@link Companion#showOsaInvoiceDetailsProducts showOsaInvoiceDetailsProducts}.
   */
  public static final class ShowOsaInvoiceDetailsProductsFragment implements androidx.navigation.NavDirections {
    public final OsaInvoiceDetailsProductsArguments arguments;

    public ShowOsaInvoiceDetailsProductsFragment(
        OsaInvoiceDetailsProductsArguments arguments) {
      // Null is rejected so getArguments and hashCode can use the field directly.
      Intrinsics.checkNotNullParameter(arguments, "arguments");
      this.arguments = arguments;
    }

    @Override
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if(Parcelable.class.isAssignableFrom(OsaInvoiceDetailsProductsArguments.class)) {
        // Parcelable is preferred when the declared type supports both.
        result.putParcelable("arguments", (Parcelable) (Object) this.arguments);
      } else if(Serializable.class.isAssignableFrom(OsaInvoiceDetailsProductsArguments.class)) {
        result.putSerializable("arguments", this.arguments);
      } else {
        throw new UnsupportedOperationException(OsaInvoiceDetailsProductsArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum."
            );
      }
      return result;
    }

    @Override
    public int getActionId() {
      // Action resource for the product details destination.
      return R.id.showOsaInvoiceDetailsProductsFragment;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ShowOsaInvoiceDetailsProductsFragment)) return false;

      ShowOsaInvoiceDetailsProductsFragment that = (ShowOsaInvoiceDetailsProductsFragment) other;
      if (!Intrinsics.areEqual(arguments, that.arguments)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      return arguments.hashCode();
    }

    @Override
    public String toString() {
      return "ShowOsaInvoiceDetailsProductsFragment(arguments=" + arguments + ")";
    }
  }

  /**
   * Single shared factory instance; passing null to the marker constructor just chains to the
   * no-argument one.
   */
  public static final Companion FACTORY = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    /**
     * The marker parameter is ignored; this overload exists only so FACTORY can call it.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final androidx.navigation.NavDirections showDataExchangeDetails(
        InvoiceRequestRowItem invoiceRequestRowItem) {
      // Null checks happen before construction, so a null fails here rather than inside the
      // direction.
      Intrinsics.checkNotNullParameter(invoiceRequestRowItem, "invoiceRequestRowItem");
      return new ShowDataExchangeDetailsFragment(invoiceRequestRowItem);
    }

    public final androidx.navigation.NavDirections showOsaTechnicalAnnulment(
        OsaInvoiceAnnulmentArguments arguments) {
      Intrinsics.checkNotNullParameter(arguments, "arguments");
      return new ShowOsaTechnicalAnnulmentFragment(arguments);
    }

    public final androidx.navigation.NavDirections showOsaInvoiceDetailsProducts(
        OsaInvoiceDetailsProductsArguments arguments) {
      Intrinsics.checkNotNullParameter(arguments, "arguments");
      return new ShowOsaInvoiceDetailsProductsFragment(arguments);
    }
  }
}
