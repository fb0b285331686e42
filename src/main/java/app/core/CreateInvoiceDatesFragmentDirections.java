/*
 * Builds the navigation actions that leave the invoice-dates screen. A shared factory creates one
 * NavDirections object per destination, and each object carries a fixed action ID and its
 * arguments. Each object packs its fields into a Bundle under fixed keys and has value equality,
 * so two actions with the same arguments compare equal. The static "Default" helpers take a
 * bitmask that forces selected booleans to false, which gives optional parameters with a false
 * default.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation;

public final class CreateInvoiceDatesFragmentDirections {
    /**
     * A single shared factory. It is built through the marker constructor, which only delegates to
     * the no-argument constructor.
     */
    public static final ActionFactory actions = new ActionFactory(null);

    public static final class ActionFactory {
        public ActionFactory() {
        }

        public final NavDirections actionToInvoiceCart(CartOperation cartOperation) {
            Intrinsics.checkNotNullParameter(cartOperation, "cartOperation");
            return new ActionToInvoiceCartFragment(cartOperation);
        }

        /**
         * Mask bit 1 forces navigateFromDates to false and bit 2 forces navigateFromTemplate to
         * false; the last argument is ignored. Example: mask 3 gives false/false whatever was
         * passed, while mask 2 keeps navigateFromDates and clears navigateFromTemplate.
         */
        public static NavDirections actionToSelectPartnerDefault(ActionFactory actionFactory, boolean navigateFromDates, boolean navigateFromTemplate, int mask, Object unused) {
            if ((mask & 1) != 0) {
                navigateFromDates = false;
            }
            if ((mask & 2) != 0) {
                navigateFromTemplate = false;
            }
            return actionFactory.actionToSelectPartner(navigateFromDates, navigateFromTemplate);
        }

        public final NavDirections actionToSelectPartner(boolean navigateFromDates, boolean navigateFromTemplate) {
            return new ActionToSelectPartnerFragment(navigateFromDates, navigateFromTemplate);
        }

        /**
         * Only mask bit 1 is read; when it is set, shouldHideSavePartner becomes false whatever
         * was passed.
         */
        public static NavDirections actionToCreatePartnerDefault(ActionFactory actionFactory, boolean shouldHideSavePartner, int mask, Object unused) {
            if ((mask & 1) != 0) {
                shouldHideSavePartner = false;
            }
            return actionFactory.actionToCreatePartner(shouldHideSavePartner);
        }

        public final NavDirections actionToCreatePartner(boolean shouldHideSavePartner) {
            return new ActionToCreatePartnerFragment(shouldHideSavePartner);
        }

        public ActionFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class ActionToInvoiceCartFragment implements NavDirections {
        /**
         * Checked for null in the constructor, so hashCode can call it directly.
         */
        public final CartOperation cartOperation;

        public ActionToInvoiceCartFragment(CartOperation cartOperation) {
            Intrinsics.checkNotNullParameter(cartOperation, "cartOperation");
            this.cartOperation = cartOperation;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The storage form is chosen from the class, not the instance, so every call takes the
            // same branch. Parcelable is tried first, then Serializable. Java enums are always
            // Serializable, so an enum takes the putSerializable branch. A type that is neither
            // makes this throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(CartOperation.class)) {
                bundle.putParcelable("cartOperation", (Parcelable) (Object) cartOperation);
            } else {
                if (!Serializable.class.isAssignableFrom(CartOperation.class)) {
                    throw new UnsupportedOperationException(CartOperation.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("cartOperation", cartOperation);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_createInvoiceDatesFragment_to_invoiceCartFragment;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionToInvoiceCartFragment)) {
                return false;
            }
            ActionToInvoiceCartFragment that = (ActionToInvoiceCartFragment) other;
            // areEqual compares with equals and also tolerates null on either side.
            if (!Intrinsics.areEqual(cartOperation, that.cartOperation)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return cartOperation.hashCode();
        }

        @Override
        public String toString() {
            return "ActionCreateInvoiceDatesFragmentToInvoiceCartFragment(cartOperation=" + cartOperation + ")";
        }
    }

    public static final class ActionToSelectPartnerFragment implements NavDirections {
        public final boolean navigateFromDates;
        public final boolean navigateFromTemplate;

        public ActionToSelectPartnerFragment(boolean navigateFromDates, boolean navigateFromTemplate) {
            this.navigateFromDates = navigateFromDates;
            this.navigateFromTemplate = navigateFromTemplate;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Both flags are always written, even when false, so the destination gets explicit
            // values and not missing keys.
            bundle.putBoolean("navigateFromDates", navigateFromDates);
            bundle.putBoolean("navigateFromTemplate", navigateFromTemplate);
            return bundle;
        }

        /**
         * Mask bit 1 replaces navigateFromDates with false and bit 2 replaces navigateFromTemplate
         * with false; the marker is ignored.
         */
        public ActionToSelectPartnerFragment(boolean navigateFromDates, boolean navigateFromTemplate, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? false : navigateFromDates, (mask & 2) != 0 ? false : navigateFromTemplate);
        }

        public ActionToSelectPartnerFragment() {
            // Mask 3 sets both bits, so both flags end up false.
            this(false, false, 3, null);
        }

        @Override
        public int getActionId() {
            return R.id.action_createInvoiceDatesFragment_to_selectPartnerFragment;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionToSelectPartnerFragment)) {
                return false;
            }
            ActionToSelectPartnerFragment that = (ActionToSelectPartnerFragment) other;
            if (navigateFromDates != that.navigateFromDates) {
                return false;
            }
            return navigateFromTemplate == that.navigateFromTemplate;
        }

        @Override
        public int hashCode() {
            // The hash is dates * 31 + template, which gives 0, 1, 31 or 32, a distinct value for
            // each of the four flag combinations.
            int result = (navigateFromDates ? 1 : 0) * 31;
            return result + (navigateFromTemplate ? 1 : 0);
        }

        @Override
        public String toString() {
            return "ActionCreateInvoiceDatesFragmentToSelectPartnerFragment(navigateFromDates=" + navigateFromDates
                    + ", navigateFromTemplate=" + navigateFromTemplate + ")";
        }
    }

    public static final class ActionToCreatePartnerFragment implements NavDirections {
        public final boolean shouldHideSavePartner;

        public ActionToCreatePartnerFragment(boolean shouldHideSavePartner) {
            this.shouldHideSavePartner = shouldHideSavePartner;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("shouldHideSavePartner", shouldHideSavePartner);
            return bundle;
        }

        /**
         * Mask bit 1 replaces the flag with false; the marker is ignored.
         */
        public ActionToCreatePartnerFragment(boolean shouldHideSavePartner, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? false : shouldHideSavePartner);
        }

        public ActionToCreatePartnerFragment() {
            // Mask 1 forces shouldHideSavePartner to false.
            this(false, 1, null);
        }

        @Override
        public int getActionId() {
            return R.id.action_createInvoiceDatesFragment_to_createPartnerFragment;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionToCreatePartnerFragment)) {
                return false;
            }
            ActionToCreatePartnerFragment that = (ActionToCreatePartnerFragment) other;
            return shouldHideSavePartner == that.shouldHideSavePartner;
        }

        @Override
        public int hashCode() {
            return shouldHideSavePartner ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ActionCreateInvoiceDatesFragmentToCreatePartnerFragment(shouldHideSavePartner=" + shouldHideSavePartner + ")";
        }
    }
}
