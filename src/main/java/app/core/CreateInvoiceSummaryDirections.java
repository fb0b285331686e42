/*
 * Builds the navigation requests that leave the invoice summary screen. Each nested action class
 * pairs a fixed R.id action with the arguments its destination takes, and getArguments packs them
 * into a new Bundle on each call. The Companion's methods are the entry points. Destinations
 * without arguments get an ActionOnlyNavDirections instead of a class of their own. The action
 * classes act as value objects: equals and hashCode use only their argument fields, so two
 * requests with equal arguments compare equal and hash alike.
 */
package app.core;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.createInvoice.PdfPreviewType;
import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation;

public final class CreateInvoiceSummaryDirections {

    /**
     * Single shared instance that holds the factory methods. It is built through the marker
     * constructor, which ignores its argument.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Navigation to the products screen that carries a non-null cart operation under the key
     * "cartOperation".
     */
    public static final class ToCreateInvoiceProductsAction implements NavDirections {

        public final CartOperation cartOperation;

        /**
         * The Kotlin null check throws on null, so getArguments, hashCode and toString can use the
         * field without further checks.
         */
        public ToCreateInvoiceProductsAction(CartOperation cartOperation) {
            Intrinsics.checkNotNullParameter(cartOperation, "cartOperation");
            this.cartOperation = cartOperation;
        }

        /**
         * The branch depends on the declared CartOperation type, not on the runtime value.
         * Parcelable is tried first, then Serializable, which enums satisfy. If the type
         * implements neither, every call throws, because the check never changes between calls.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (Parcelable.class.isAssignableFrom(CartOperation.class)) {
                bundle.putParcelable("cartOperation", (Parcelable) (Object) this.cartOperation);
            } else if (Serializable.class.isAssignableFrom(CartOperation.class)) {
                bundle.putSerializable("cartOperation", this.cartOperation);
            } else {
                throw new UnsupportedOperationException(CartOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_createInvoiceSummaryFragment_to_createInvoiceProductsFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToCreateInvoiceProductsAction)) {
                return false;
            }
            ToCreateInvoiceProductsAction toCreateInvoiceProductsAction = (ToCreateInvoiceProductsAction) obj;
            // areEqual tolerates null on either side before it calls equals, although the
            // constructor already rules out null here.
            if (!Intrinsics.areEqual(this.cartOperation, toCreateInvoiceProductsAction.cartOperation)) {
                return false;
            }
            return true;
        }

        /**
         * Agrees with equals because the hash comes from the only field that equals compares.
         */
        @Override
        public int hashCode() {
            return this.cartOperation.hashCode();
        }

        @Override
        public String toString() {
            return "ActionCreateInvoiceSummaryFragmentToCreateInvoiceProductsFragment(cartOperation=" + this.cartOperation + ')';
        }
    }

    /**
     * Navigation to the partner creation screen with one boolean argument, stored under
     * "shouldHideSavePartner".
     */
    public static final class ToCreatePartnerAction implements NavDirections {

        public final boolean shouldHideSavePartner;

        /**
         * Passes mask 1 to the default-argument constructor, so the flag falls back to false.
         */
        public ToCreatePartnerAction() {
            this(false, 1, null);
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("shouldHideSavePartner", this.shouldHideSavePartner);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_createInvoiceSummaryFragment_to_createPartnerFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToCreatePartnerAction)) {
                return false;
            }
            ToCreatePartnerAction toCreatePartnerAction = (ToCreatePartnerAction) obj;
            if (this.shouldHideSavePartner != toCreatePartnerAction.shouldHideSavePartner) {
                return false;
            }
            return true;
        }

        /**
         * Gives 1 for true and 0 for false. Only two hash values are possible, which matches the
         * two states equals tells apart.
         */
        @Override
        public int hashCode() {
            boolean z = this.shouldHideSavePartner;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public String toString() {
            return "ActionCreateInvoiceSummaryFragmentToCreatePartnerFragment(shouldHideSavePartner=" + this.shouldHideSavePartner + ')';
        }

        public ToCreatePartnerAction(boolean z) {
            this.shouldHideSavePartner = z;
        }

        /**
         * Kotlin default-argument form: bit 0 of i set means the flag was left out and false is
         * used. For example, i=1 with z=true gives false, and i=0 with z=true gives true. The
         * marker is ignored.
         */
        public ToCreatePartnerAction(boolean z, int i, DefaultConstructorMarker marker) {
            this((i & 1) != 0 ? false : z);
        }
    }

    /**
     * Discount, notes, total due and VAT exemption actions share this shape: one int requestId
     * under the key "requestId". Only the action id differs.
     */
    public static final class ToDiscountAction implements NavDirections {

        public final int requestId;

        /**
         * Any int is accepted, including zero and negatives. It is stored without checks.
         */
        public ToDiscountAction(int i) {
            this.requestId = i;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_createInvoiceSummaryFragment_to_discountFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToDiscountAction)) {
                return false;
            }
            if (this.requestId != ((ToDiscountAction) obj).requestId) {
                return false;
            }
            return true;
        }

        /**
         * Integer.hashCode returns the value itself, so a requestId of 7 hashes to 7.
         */
        @Override
        public int hashCode() {
            return Integer.hashCode(this.requestId);
        }

        @Override
        public String toString() {
            return "ActionCreateInvoiceSummaryFragmentToDiscountFragment(requestId=" + this.requestId + ')';
        }
    }

    /**
     * Same requestId layout as the discount action, aimed at the notes screen.
     */
    public static final class ToNotesAction implements NavDirections {

        public final int requestId;

        public ToNotesAction(int i) {
            this.requestId = i;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_createInvoiceSummaryFragment_to_notesFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToNotesAction)) {
                return false;
            }
            if (this.requestId != ((ToNotesAction) obj).requestId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.requestId);
        }

        @Override
        public String toString() {
            return "ActionCreateInvoiceSummaryFragmentToNotesFragment(requestId=" + this.requestId + ')';
        }
    }

    /**
     * Navigation to the success screen that carries a non-null PdfPreviewType under
     * "pdfPreviewType".
     */
    public static final class ToSuccessfulInvoiceCreationAction implements NavDirections {

        public final PdfPreviewType pdfPreviewType;

        public ToSuccessfulInvoiceCreationAction(PdfPreviewType pdfPreviewType) {
            Intrinsics.checkNotNullParameter(pdfPreviewType, "pdfPreviewType");
            this.pdfPreviewType = pdfPreviewType;
        }

        /**
         * Follows the same Parcelable-then-Serializable choice, based on the declared
         * PdfPreviewType class, and throws if it implements neither.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (Parcelable.class.isAssignableFrom(PdfPreviewType.class)) {
                bundle.putParcelable("pdfPreviewType", (Parcelable) this.pdfPreviewType);
            } else if (Serializable.class.isAssignableFrom(PdfPreviewType.class)) {
                bundle.putSerializable("pdfPreviewType", this.pdfPreviewType);
            } else {
                throw new UnsupportedOperationException(PdfPreviewType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_createInvoiceSummaryFragment_to_successfulInvoiceCreationFragment;
        }

        /**
         * Compares the field by identity with ==, so two requests are equal only when they hold
         * the same PdfPreviewType instance.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToSuccessfulInvoiceCreationAction)) {
                return false;
            }
            return this.pdfPreviewType == ((ToSuccessfulInvoiceCreationAction) obj).pdfPreviewType;
        }

        @Override
        public int hashCode() {
            return this.pdfPreviewType.hashCode();
        }

        @Override
        public String toString() {
            return "ActionCreateInvoiceSummaryFragmentToSuccessfulInvoiceCreationFragment(pdfPreviewType=" + this.pdfPreviewType + ')';
        }
    }

    /**
     * Same requestId layout as the discount action, aimed at the total due screen.
     */
    public static final class ToTotalDueAction implements NavDirections {

        public final int requestId;

        public ToTotalDueAction(int i) {
            this.requestId = i;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_createInvoiceSummaryFragment_to_totalDueFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToTotalDueAction)) {
                return false;
            }
            if (this.requestId != ((ToTotalDueAction) obj).requestId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.requestId);
        }

        @Override
        public String toString() {
            return "ActionCreateInvoiceSummaryFragmentToTotalDueFragment(requestId=" + this.requestId + ')';
        }
    }

    /**
     * Same requestId layout, aimed at the VAT exemption bottom sheet.
     */
    public static final class ToVatExemptionBottomSheetAction implements NavDirections {

        public final int requestId;

        public ToVatExemptionBottomSheetAction(int i) {
            this.requestId = i;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putInt("requestId", this.requestId);
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_createInvoiceSummaryFragment_to_vatExemptionBottomSheetFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToVatExemptionBottomSheetAction)) {
                return false;
            }
            if (this.requestId != ((ToVatExemptionBottomSheetAction) obj).requestId) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.requestId);
        }

        @Override
        public String toString() {
            return "ActionCreateInvoiceSummaryFragmentToVatExemptionBottomSheetFragment(requestId=" + this.requestId + ')';
        }
    }

    /**
     * Navigation to the PDF preview with two required arguments: the invoicePadId string and a
     * PdfPreviewType. Its action id is R.id.to_createInvoicePdfPreviewFragment.
     */
    public static final class ToCreateInvoicePdfPreviewAction implements NavDirections {

        public final String invoicePadId;

        public final PdfPreviewType pdfPreviewType;

        public ToCreateInvoicePdfPreviewAction(String invoicePadId, PdfPreviewType pdfPreviewType) {
            Intrinsics.checkNotNullParameter(invoicePadId, "invoicePadId");
            Intrinsics.checkNotNullParameter(pdfPreviewType, "pdfPreviewType");
            this.invoicePadId = invoicePadId;
            this.pdfPreviewType = pdfPreviewType;
        }

        /**
         * The string goes in first under "invoicePadId". The preview type then uses the same
         * declared-type branch as the other actions, so a throw there leaves no bundle returned.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putString("invoicePadId", this.invoicePadId);
            if (Parcelable.class.isAssignableFrom(PdfPreviewType.class)) {
                bundle.putParcelable("pdfPreviewType", (Parcelable) this.pdfPreviewType);
            } else if (Serializable.class.isAssignableFrom(PdfPreviewType.class)) {
                bundle.putSerializable("pdfPreviewType", this.pdfPreviewType);
            } else {
                throw new UnsupportedOperationException(PdfPreviewType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.to_createInvoicePdfPreviewFragment;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToCreateInvoicePdfPreviewAction)) {
                return false;
            }
            // Both fields must match: invoicePadId by value equality and pdfPreviewType by
            // identity.
            ToCreateInvoicePdfPreviewAction other = (ToCreateInvoicePdfPreviewAction) obj;
            if (!Intrinsics.areEqual(this.invoicePadId, other.invoicePadId)) {
                return false;
            }
            if (this.pdfPreviewType != other.pdfPreviewType) {
                return false;
            }
            return true;
        }

        /**
         * Combines the two hashes as 31 times the string hash plus the type hash. For example,
         * hashes 2 and 5 give 67.
         */
        @Override
        public int hashCode() {
            return (this.invoicePadId.hashCode() * 31) + this.pdfPreviewType.hashCode();
        }

        @Override
        public String toString() {
            return "ToCreateInvoicePdfPreviewFragment(invoicePadId=" + this.invoicePadId + ", pdfPreviewType=" + this.pdfPreviewType + ')';
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Requests without arguments that carry only the action id.
         */
        public final NavDirections toCreateInvoiceDatesFragment() {
            return new ActionOnlyNavDirections(R.id.action_createInvoiceSummaryFragment_to_createInvoiceDatesFragment);
        }

        public final NavDirections toCreateInvoiceDetailsFragment() {
            return new ActionOnlyNavDirections(R.id.action_createInvoiceSummaryFragment_to_createInvoiceDetailsFragment);
        }

        /**
         * Checks for null here as well as in the constructor, so a null fails before any object is
         * built.
         */
        public final NavDirections toCreateInvoiceProductsFragment(CartOperation cartOperation) {
            Intrinsics.checkNotNullParameter(cartOperation, "cartOperation");
            return new ToCreateInvoiceProductsAction(cartOperation);
        }

        /**
         * Passes the flag straight to the one-argument constructor and skips the default mask.
         */
        public final NavDirections toCreatePartnerFragment(boolean z) {
            return new ToCreatePartnerAction(z);
        }

        public final NavDirections toDiscountFragment(int i) {
            return new ToDiscountAction(i);
        }

        public final NavDirections toNotesFragment(int i) {
            return new ToNotesAction(i);
        }

        public final NavDirections toSuccessfulInvoiceCreationFragment(PdfPreviewType pdfPreviewType) {
            Intrinsics.checkNotNullParameter(pdfPreviewType, "pdfPreviewType");
            return new ToSuccessfulInvoiceCreationAction(pdfPreviewType);
        }

        public final NavDirections toTotalDueFragment(int i) {
            return new ToTotalDueAction(i);
        }

        public final NavDirections toVatExemptionBottomSheetFragment(int i) {
            return new ToVatExemptionBottomSheetAction(i);
        }

        /**
         * Also carries no arguments. It uses R.id.offline_correction_summary_fragment as its id.
         */
        public final NavDirections toOfflineCorrectionSummaryFragment() {
            return new ActionOnlyNavDirections(R.id.offline_correction_summary_fragment);
        }

        /**
         * Both arguments are checked in order, so a null invoicePadId is reported before
         * pdfPreviewType is looked at.
         */
        public final NavDirections toCreateInvoicePdfPreviewFragment(String invoicePadId, PdfPreviewType pdfPreviewType) {
            Intrinsics.checkNotNullParameter(invoicePadId, "invoicePadId");
            Intrinsics.checkNotNullParameter(pdfPreviewType, "pdfPreviewType");
            return new ToCreateInvoicePdfPreviewAction(invoicePadId, pdfPreviewType);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
