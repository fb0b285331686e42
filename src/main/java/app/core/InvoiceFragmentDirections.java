/*
 * Navigation directions from the product invoice screen. One action leads to the product-creation
 * screen with a CartOperation, the other to the prepayment check dialog with a
 * PrepaymentInvoiceCheckArg, and a shared Actions2 builds both. Each action reports a fixed
 * resource id and puts its one argument into a new Bundle under a fixed key. Parcelable storage is
 * used when the argument's class implements it, Serializable otherwise, and anything else throws.
 * Equality and hash codes depend only on that argument.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcelable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;
import java.util.Objects;

import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation;
import nav.gov.hu.icon.ui.main.products.bottomsheets.PrepaymentInvoiceCheckArg;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.navigation.NavDirections;

public final class InvoiceFragmentDirections {
   /**
    * Created through the marker constructor, which only delegates to the no-argument one.
    */
   public static final Actions2 directions = new Actions2(null);

   public static final class ActionToCreateInvoiceProducts implements NavDirections {
      public final CartOperation cartOperation;

      public String toString() {
         return "ActionProductInvoiceFragmentToCreateInvoiceProductsFragment(cartOperation=" + this.cartOperation + ")";
      }

      public int hashCode() {
         // A null cartOperation makes this throw, while equals accepts null through
         // Objects.equals.
         return this.cartOperation.hashCode();
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof InvoiceFragmentDirections.ActionToCreateInvoiceProducts)) {
            return false;
         } else {
            InvoiceFragmentDirections.ActionToCreateInvoiceProducts action = (InvoiceFragmentDirections.ActionToCreateInvoiceProducts) other;
            return Objects.equals(this.cartOperation, action.cartOperation);
         }
      }

      @Override
      public int getActionId() {
         return R.id.action_productInvoiceFragment_to_createInvoiceProductsFragment;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         // The test is on the declared class, not on the runtime value, so every instance takes
         // the same branch.
         if (Parcelable.class.isAssignableFrom(CartOperation.class)) {
            // The cast through Object lets the compiler accept a Parcelable cast from an unrelated
            // declared type.
            bundle.putParcelable("cartOperation", (Parcelable) (Object) this.cartOperation);
         } else {
            if (!Serializable.class.isAssignableFrom(CartOperation.class)) {
               // If the class is neither Parcelable nor Serializable, every call of getArguments
               // throws.
               throw new UnsupportedOperationException(CartOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // The key must match the argument name the destination reads back.
            bundle.putSerializable("cartOperation", this.cartOperation);
         }

         return bundle;
      }

      public ActionToCreateInvoiceProducts(CartOperation cartOperation) {
         this.cartOperation = cartOperation;
      }
   }

   public static final class ActionToPrepaymentCheck implements NavDirections {
      public final PrepaymentInvoiceCheckArg argument;

      public String toString() {
         return "ActionProductInvoiceFragmentToPrepaymentInvoiceCheckDialogFragment(argument=" + this.argument + ")";
      }

      public int hashCode() {
         // A null argument makes this throw, while equals accepts null.
         return this.argument.hashCode();
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof InvoiceFragmentDirections.ActionToPrepaymentCheck)) {
            return false;
         } else {
            InvoiceFragmentDirections.ActionToPrepaymentCheck action = (InvoiceFragmentDirections.ActionToPrepaymentCheck) other;
            return Objects.equals(this.argument, action.argument);
         }
      }

      @Override
      public int getActionId() {
         return R.id.action_productInvoiceFragment_to_prepaymentInvoiceCheckDialogFragment;
      }

      @Override
      public Bundle getArguments() {
         Bundle bundle = new Bundle();
         // Uses the same Parcelable-then-Serializable choice as the other action, under the key
         // "argument".
         if (Parcelable.class.isAssignableFrom(PrepaymentInvoiceCheckArg.class)) {
            bundle.putParcelable("argument", (Parcelable) (Object) this.argument);
         } else {
            if (!Serializable.class.isAssignableFrom(PrepaymentInvoiceCheckArg.class)) {
               throw new UnsupportedOperationException(PrepaymentInvoiceCheckArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("argument", this.argument);
         }

         return bundle;
      }

      public ActionToPrepaymentCheck(PrepaymentInvoiceCheckArg argument) {
         this.argument = argument;
      }
   }

   public static final class Actions2 {
      public Actions2() {
      }

      /**
       * Each call builds a new action, and two actions with equal arguments compare equal.
       */
      public final NavDirections toPrepaymentCheck(PrepaymentInvoiceCheckArg argument) {
         return new InvoiceFragmentDirections.ActionToPrepaymentCheck(argument);
      }

      public final NavDirections toCreateInvoiceProducts(CartOperation cartOperation) {
         return new InvoiceFragmentDirections.ActionToCreateInvoiceProducts(cartOperation);
      }

      public Actions2(DefaultConstructorMarker marker) {
         this();
      }
   }
}
