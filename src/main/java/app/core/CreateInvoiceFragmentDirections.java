/*
 * Builds the NavDirections that the invoice-creation screen uses to move on. The shared
 * ActionFactory returns either a NavAction, which carries only an action id, or one of the nested
 * Show classes, which pair an action id with argument values. Each Show class writes its fields
 * into a Bundle under fixed keys in getArguments. It also bases equals and hashCode on those same
 * fields, so two directions with equal arguments compare equal. The mask-and-marker constructor
 * and the static helper supply a default value when bit 0 of the mask is set.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import androidx.navigation.NavDirections;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation;

public final class CreateInvoiceFragmentDirections {
	/**
	 * The null marker only selects the delegating constructor; the factory holds no state, so one
	 * instance can serve every call.
	 */
	@NonNull
	public static final CreateInvoiceFragmentDirections.ActionFactory factory = new CreateInvoiceFragmentDirections.ActionFactory((DefaultConstructorMarker)null);

	public CreateInvoiceFragmentDirections() {
	}

	public static final class ShowCreatePartnerFragment implements NavDirections {

		/**
		 * Sole argument: stored in the Bundle under the key shouldHideSavePartner and the only
		 * input to equals and hashCode.
		 */
		public final boolean shouldHideSavePartner;

		public ShowCreatePartnerFragment(boolean shouldHideSavePartner) {
			this.shouldHideSavePartner = shouldHideSavePartner;
		}

		/**
		 * Default-argument form: when bit 0 of mask is set, the passed flag is ignored and false
		 * is used. For example, mask 1 with true still yields false, while mask 0 keeps true. The
		 * marker is ignored.
		 */
		public ShowCreatePartnerFragment(boolean shouldHideSavePartner, int mask, DefaultConstructorMarker $constructor_marker) {
			this((mask & 1) != 0 ? false : shouldHideSavePartner);
		}

		/**
		 * Equivalent to passing false, reached through the mask form with bit 0 set.
		 */
		public ShowCreatePartnerFragment() {
			this(false, 1, (DefaultConstructorMarker)null);
		}

		@Override
		public int getActionId() {
			return R.id.showCreatePartnerFragment;
		}

		@Override
		public Bundle getArguments() {
			// A new Bundle on each call, so changes a caller makes to it never reach this object.
			Bundle bundle = new Bundle();
			bundle.putBoolean("shouldHideSavePartner", this.shouldHideSavePartner);
			return bundle;
		}

		@Override
		public boolean equals(@Nullable Object other) {
			// Identity short-circuits to true; otherwise only another ShowCreatePartnerFragment
			// with the same flag is equal.
			if (this != other) {
				if (other instanceof CreateInvoiceFragmentDirections.ShowCreatePartnerFragment) {
					CreateInvoiceFragmentDirections.ShowCreatePartnerFragment that = (CreateInvoiceFragmentDirections.ShowCreatePartnerFragment)other;
					if (this.shouldHideSavePartner == that.shouldHideSavePartner) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}

		@Override
		public int hashCode() {
			// Yields 1 for true and 0 for false; in the else branch value is false, so that branch
			// always gives 0.
			boolean value = this.shouldHideSavePartner;
			int result;
			if (value) {
				result = 1;
			} else {
				result = value ? 1 : 0;
			}

			return result;
		}

		@Override
		@NonNull
		public String toString() {
			return "ShowCreatePartnerFragment(shouldHideSavePartner=" + this.shouldHideSavePartner + ')';
		}
	}

	public static final class ActionFactory {

		@NonNull
		public final NavDirections toCreatePartner(boolean shouldHideSavePartner) {
			return new CreateInvoiceFragmentDirections.ShowCreatePartnerFragment(shouldHideSavePartner);
		}

		/**
		 * Static default-argument helper: bit 0 of mask replaces the flag with false before
		 * delegating to toCreatePartner. For example, mask 1 with true gives a direction whose
		 * flag is false. The last parameter is ignored.
		 */
		public static NavDirections toCreatePartnerDefault(CreateInvoiceFragmentDirections.ActionFactory actionFactory, boolean shouldHideSavePartner, int mask, Object unused) {
			if ((mask & 1) != 0) {
				shouldHideSavePartner = false;
			}

			return actionFactory.toCreatePartner(shouldHideSavePartner);
		}

		@NonNull
		public final NavDirections toCreateInvoiceDates() {
			// Directions without arguments are a NavAction, which carries only the action id.
			return new NavAction(R.id.showCreateInvoiceDatesFragment);
		}

		@NonNull
		public final NavDirections toCreateInvoiceDetails() {
			return new NavAction(R.id.showCreateInvoiceDetailsFragment);
		}

		/**
		 * requestId passes through unchanged and comes back in the Bundle under the key requestId,
		 * as it does for toDiscount, toTotalDue and toEditTemplateName.
		 */
		@NonNull
		public final NavDirections toEditNotes(int requestId) {
			return new CreateInvoiceFragmentDirections.ShowEditNotesFragment(requestId);
		}

		@NonNull
		public final NavDirections toDiscount(int requestId) {
			return new CreateInvoiceFragmentDirections.ShowDiscountFragment(requestId);
		}

		@NonNull
		public final NavDirections toTotalDue(int requestId) {
			return new CreateInvoiceFragmentDirections.ShowTotalDueFragment(requestId);
		}

		@NonNull
		public final NavDirections toEditTemplateName(int requestId) {
			return new CreateInvoiceFragmentDirections.ShowEditTemplateNameFragment(requestId);
		}

		@NonNull
		public final NavDirections toInvoiceProducts(@NonNull CartOperation cartOperation) {
			// Throws on a null cartOperation before any direction is built.
			Intrinsics.checkNotNullParameter(cartOperation, "cartOperation");
			return new CreateInvoiceFragmentDirections.ShowInvoiceProductsFragment(cartOperation);
		}

		@NonNull
		public final NavDirections toSuccessfulCreation() {
			return new NavAction(
					R.id.successfulCreation);
		}

		public ActionFactory() {
		}

		/**
		 * Used by the static field initializer, which passes null; the marker only routes to the
		 * no-argument constructor.
		 */
		public ActionFactory(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}

	public static final class ShowInvoiceProductsFragment implements NavDirections {

		@NonNull
		public final CartOperation cartOperation;

		public ShowInvoiceProductsFragment(@NonNull CartOperation cartOperation) {
			// Rejecting null here lets hashCode and toString use the field without their own null
			// checks.
			Intrinsics.checkNotNullParameter(cartOperation, "cartOperation");
			this.cartOperation = cartOperation;
		}

		@Override
		public int getActionId() {
			return R.id.showInvoiceProductsFragment;
		}

		@Override
		@NonNull
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			// The storage format is chosen by the declared CartOperation type: Parcelable first,
			// then Serializable, otherwise it throws. Because the check is on the class, the
			// outcome is the same for every instance.
			if (Parcelable.class.isAssignableFrom(CartOperation.class)) {
				bundle.putParcelable("cartOperation", (Parcelable)((Object)this.cartOperation));
			} else {
				if (!Serializable.class.isAssignableFrom(CartOperation.class)) {
					throw new UnsupportedOperationException(CartOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
				}

				bundle.putSerializable("cartOperation", this.cartOperation);
			}

			return bundle;
		}

		@Override
		@NonNull
		public String toString() {
			return "ShowInvoiceProductsFragment(cartOperation=" + this.cartOperation + ")";
		}

		@Override
		public int hashCode() {
			// Delegates to CartOperation's own hashCode, so it agrees with equals, which compares
			// the same field.
			return this.cartOperation.hashCode();
		}

		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof CreateInvoiceFragmentDirections.ShowInvoiceProductsFragment) {
					CreateInvoiceFragmentDirections.ShowInvoiceProductsFragment that = (CreateInvoiceFragmentDirections.ShowInvoiceProductsFragment)other;
					// Intrinsics.areEqual is a null-aware equals; this field is never null because
					// the constructor rejects null.
					if (Intrinsics.areEqual(this.cartOperation, that.cartOperation)) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}
	}

	public static final class ShowTotalDueFragment implements NavDirections {

		/**
		 * Sole argument: written to the Bundle under requestId and used for equality and hashing.
		 */
		public final int requestId;

		public ShowTotalDueFragment(int requestId) {
			this.requestId = requestId;
		}

		@Override
		public int getActionId() {
			return R.id.showTotalDueFragment;
		}

		@Override
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			bundle.putInt("requestId", this.requestId);
			return bundle;
		}

		@Override
		@NonNull
		public String toString() {
			return "ShowTotalDueFragment(requestId=" + this.requestId + ")";
		}

		@Override
		public int hashCode() {
			// Integer.hashCode returns the int itself, so the hash of requestId 7 is 7.
			return Integer.hashCode(this.requestId);
		}

		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof CreateInvoiceFragmentDirections.ShowTotalDueFragment) {
					CreateInvoiceFragmentDirections.ShowTotalDueFragment that = (CreateInvoiceFragmentDirections.ShowTotalDueFragment)other;
					if (this.requestId == that.requestId) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Same shape as ShowTotalDueFragment; only the action id and the toString label differ.
	 */
	public static final class ShowDiscountFragment implements NavDirections {

		public final int requestId;

		public ShowDiscountFragment(int requestId) {
			this.requestId = requestId;
		}

		@Override
		public int getActionId() {
			return R.id.showDiscountFragment;
		}

		@Override
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			bundle.putInt("requestId", this.requestId);
			return bundle;
		}

		@Override
		@NonNull
		public String toString() {
			return "ShowDiscountFragment(requestId=" + this.requestId + ")";
		}

		@Override
		public int hashCode() {
			return Integer.hashCode(this.requestId);
		}

		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof CreateInvoiceFragmentDirections.ShowDiscountFragment) {
					CreateInvoiceFragmentDirections.ShowDiscountFragment that = (CreateInvoiceFragmentDirections.ShowDiscountFragment)other;
					if (this.requestId == that.requestId) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Same requestId-only shape as ShowTotalDueFragment, with its own action id.
	 */
	public static final class ShowEditNotesFragment implements NavDirections {

		public final int requestId;

		public ShowEditNotesFragment(int requestId) {
			this.requestId = requestId;
		}

		@Override
		public int getActionId() {
			return R.id.showEditNotesFragment;
		}

		@Override
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			bundle.putInt("requestId", this.requestId);
			return bundle;
		}

		@Override
		@NonNull
		public String toString() {
			return "ShowEditNotesFragment(requestId=" + this.requestId + ")";
		}

		@Override
		public int hashCode() {
			return Integer.hashCode(this.requestId);
		}

		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof CreateInvoiceFragmentDirections.ShowEditNotesFragment) {
					CreateInvoiceFragmentDirections.ShowEditNotesFragment that = (CreateInvoiceFragmentDirections.ShowEditNotesFragment)other;
					if (this.requestId == that.requestId) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Same requestId-only shape as ShowTotalDueFragment, with its own action id.
	 */
	public static final class ShowEditTemplateNameFragment implements NavDirections {

		public final int requestId;

		public ShowEditTemplateNameFragment(int requestId) {
			this.requestId = requestId;
		}

		@Override
		public int getActionId() {
			return R.id.showEditTemplateNameFragment;
		}

		@Override
		public Bundle getArguments() {
			Bundle bundle = new Bundle();
			bundle.putInt("requestId", this.requestId);
			return bundle;
		}

		@Override
		@NonNull
		public String toString() {
			return "ShowEditTemplateNameFragment(requestId=" + this.requestId + ")";
		}

		@Override
		public int hashCode() {
			return Integer.hashCode(this.requestId);
		}

		@Override
		public boolean equals(@Nullable Object other) {
			if (this != other) {
				if (other instanceof CreateInvoiceFragmentDirections.ShowEditTemplateNameFragment) {
					CreateInvoiceFragmentDirections.ShowEditTemplateNameFragment that = (CreateInvoiceFragmentDirections.ShowEditTemplateNameFragment)other;
					if (this.requestId == that.requestId) {
						return true;
					}
				}

				return false;
			} else {
				return true;
			}
		}
	}
}
