/*
 * Navigation directions for partner screens. Each of three NavDirections classes pairs a fixed
 * action id with arguments packed into a Bundle. Factory, exposed as the static Companion, builds
 * these classes or delegates dialog actions to DialogNavigation.factory. Value equality lets two
 * requests be compared by their arguments. The static *Default methods use a bitmask: a set bit
 * marks an omitted argument, which then takes its default.
 */
package app.core;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation;
import nav.gov.hu.icon.ui.main.partners.base.PartnerCodeReaderFragmentArgument;
import nav.gov.hu.icon.ui.utils.SerializableHolder;

public final class PartnerDirections {
    /**
     * Single shared Factory; the null marker argument only selects the marker constructor, which
     * runs the no-argument one.
     */
    public static final Factory Companion = new Factory(null);

    public static final class ShowSelectPartner implements NavDirections {
        public final boolean navigateFromDates;
        public final boolean navigateFromTemplate;

        @Override
        public int getActionId() {
            return R.id.showSelectPartnerFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Both flags are always written, so the bundle holds false for an off flag instead of
            // lacking the key.
            result.putBoolean("navigateFromDates", navigateFromDates);
            result.putBoolean("navigateFromTemplate", navigateFromTemplate);
            return result;
        }

        public ShowSelectPartner(boolean navigateFromDates, boolean navigateFromTemplate) {
            this.navigateFromDates = navigateFromDates;
            this.navigateFromTemplate = navigateFromTemplate;
        }

        /**
         * Mask value 1 defaults navigateFromDates to false and mask value 2 defaults
         * navigateFromTemplate. For example, mask 3 with (true, true) yields (false, false).
         */
        public ShowSelectPartner(boolean navigateFromDates, boolean navigateFromTemplate, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(
                    (i & 1) != 0 ? false : navigateFromDates,
                    (i & 2) != 0 ? false : navigateFromTemplate);
        }

        public ShowSelectPartner() {
            // Mask 3 sets both default bits, so this builds (false, false).
            this(false, false, 3, null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowSelectPartner)) {
                return false;
            }
            ShowSelectPartner casted = (ShowSelectPartner) other;
            if (navigateFromDates != casted.navigateFromDates) {
                return false;
            }
            return navigateFromTemplate == casted.navigateFromTemplate;
        }

        @Override
        public int hashCode() {
            // Booleans count as 0 or 1 and are combined with factor 31. (true,false) gives 31,
            // (false,true) 1 and (true,true) 32, so all four combinations hash differently.
            int result = navigateFromDates ? 1 : 0;
            result *= 31;
            result += navigateFromTemplate ? 1 : 0;
            return result;
        }

        @Override
        public String toString() {
            return "ShowSelectPartnerFragment("
                    + "navigateFromDates=" + navigateFromDates
                    + ", navigateFromTemplate=" + navigateFromTemplate
                    + ")";
        }
    }

    public static final class ShowCreateInvoicePartnerCodeReader implements NavDirections {
        public final PartnerCodeReaderFragmentArgument argument;

        @Override
        public int getActionId() {
            return R.id.showCreateInvoicePartnerCodeReaderFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            {
                // The test is on the declared class, not on the value, so the same branch runs on
                // every call. Parcelable wins if the class implements both interfaces, and an
                // unsupported class throws on every getArguments call.
                if (Parcelable.class.isAssignableFrom(PartnerCodeReaderFragmentArgument.class)) {
                    result.putParcelable("partnerCodeReaderFragmentArgument", (Parcelable) (Object) this.argument);
                } else if (Serializable.class.isAssignableFrom(PartnerCodeReaderFragmentArgument.class)) {
                    result.putSerializable("partnerCodeReaderFragmentArgument", this.argument);
                } else {
                    throw new UnsupportedOperationException(PartnerCodeReaderFragmentArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        public ShowCreateInvoicePartnerCodeReader(PartnerCodeReaderFragmentArgument argument) {
            this.argument = argument;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowCreateInvoicePartnerCodeReader)) {
                return false;
            }
            ShowCreateInvoicePartnerCodeReader casted = (ShowCreateInvoicePartnerCodeReader) other;
            // Intrinsics.areEqual is null-safe, so two directions with null arguments are equal.
            if (Intrinsics.areEqual(this.argument, casted.argument)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Returns 0 for a null argument, which keeps hashCode consistent with the null-safe
            // equals.
            return this.argument == null ? 0 : this.argument.hashCode();
        }

        @Override
        public String toString() {
            return "ShowCreateInvoicePartnerCodeReaderFragment("
                    + "partnerCodeReaderFragmentArgument=" + this.argument
                    + ")";
        }
    }

    public static final class ActionCreatePartnerToCreateInvoiceProducts implements NavDirections {
        public final CartOperation cartOperation;

        @Override
        public int getActionId() {
            return R.id.action_createPartnerFragment_to_createInvoiceProductsFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            {
                // Same class-based choice as in ShowCreateInvoicePartnerCodeReader, stored under
                // the key "cartOperation".
                if (Parcelable.class.isAssignableFrom(CartOperation.class)) {
                    result.putParcelable("cartOperation", (Parcelable) (Object) cartOperation);
                } else if (Serializable.class.isAssignableFrom(CartOperation.class)) {
                    result.putSerializable("cartOperation", cartOperation);
                } else {
                    throw new UnsupportedOperationException(CartOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return result;
        }

        public ActionCreatePartnerToCreateInvoiceProducts(CartOperation cartOperation) {
            // Rejects null at construction, which is why hashCode can call cartOperation.hashCode
            // without a check.
            Intrinsics.checkNotNullParameter(cartOperation, "cartOperation");
            this.cartOperation = cartOperation;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ActionCreatePartnerToCreateInvoiceProducts)) {
                return false;
            }
            ActionCreatePartnerToCreateInvoiceProducts casted = (ActionCreatePartnerToCreateInvoiceProducts) other;
            if (Intrinsics.areEqual(this.cartOperation, casted.cartOperation)) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return this.cartOperation.hashCode();
        }

        @Override
        public String toString() {
            return "ActionCreatePartnerFragmentToCreateInvoiceProductsFragment("
                    + "cartOperation=" + this.cartOperation
                    + ")";
        }
    }

    public static final class Factory {
        public static NavDirections toListDialogDefault(Factory companion, int title, SerializableHolder availableItems, int selected, int i, Object obj) {
            // Mask value 4 marks the third parameter, selected, as omitted and defaults it to 0.
            // For example, mask 4 with selected 7 passes 0.
            return companion.toListDialog(title, availableItems, (i & 4) != 0 ? 0 : selected);
        }

        public Factory() {
        }

        public static NavDirections toSelectPartnerDefault(Factory companion, boolean navigateFromDates, boolean navigateFromTemplate, int i, Object obj) {
            // Mask values 1 and 2 default the two flags to false, like the mask constructor of
            // ShowSelectPartner.
            return companion.toSelectPartner((i & 1) != 0 ? false : navigateFromDates, (i & 2) != 0 ? false : navigateFromTemplate);
        }

        public final NavDirections toCreateInvoiceProducts(CartOperation cartOperation) {
            Intrinsics.checkNotNullParameter(cartOperation, "cartOperation");
            return new ActionCreatePartnerToCreateInvoiceProducts(cartOperation);
        }

        public final NavDirections toAdditionalFields(int estimatedTotal) {
            // Delegates to DialogNavigation.factory, as toCurrenciesList and toListDialog also do,
            // so those action ids and bundles are defined there.
            return DialogNavigation.factory.additionalFieldsAction(estimatedTotal);
        }

        public final NavDirections toPartnerCodeReader(PartnerCodeReaderFragmentArgument arg) {
            return new ShowCreateInvoicePartnerCodeReader(arg);
        }

        public final NavDirections toCurrenciesList(int currencyCode) {
            return DialogNavigation.factory.currenciesListAction(currencyCode);
        }

        public final NavDirections toListDialog(int title, SerializableHolder availableItems, int selected) {
            // Only availableItems is null-checked; title and selected pass through unchanged.
            Intrinsics.checkNotNullParameter(availableItems, "availableItems");
            return DialogNavigation.factory.listDialogAction(title, availableItems, selected);
        }

        public final NavDirections toSelectPartner(boolean navigateFromDates, boolean navigateFromTemplate) {
            return new ShowSelectPartner(navigateFromDates, navigateFromTemplate);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
