/*
 * Builds the navigation request that carries a PdfArguments value to the screen reached by one
 * fixed navigation action. Callers go through the shared ACTION_FACTORY, whose toAction wraps the
 * arguments in an action object. The navigation library then reads the action id and the Bundle
 * from getArguments. Two actions with equal arguments compare and hash equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import hu.gov.nav.szamlazo.R;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.osz_invoices.details.PdfArguments;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActionDirections {
	/**
	 * Shared factory through which callers build the action.
	 */
	@NotNull
	public static final ActionDirections.ActionFactory ACTION_FACTORY = new ActionDirections.ActionFactory();

	/**
	 * Companion Factory for {@link ActionDirections}.
	 */
	public static final class ActionFactory {
		public ActionFactory() {
		}

		@NotNull
		public final NavDirections toAction(@NotNull PdfArguments pdfArguments) {
			Intrinsics.checkNotNullParameter(pdfArguments, "pdfArguments");
			// Returns a new action object on each call, typed as NavDirections so callers need not
			// name the concrete class.
			return (NavDirections) (new ActionDirections.ActionSuccessfulInvoiceCreationToOszInvoicePdfFragment(
					pdfArguments));
		}
	}

	/**
	 * Navigation request holding one non-null PdfArguments value; its only field is final, so it
	 * does not change after construction.
	 */
	public static final class ActionSuccessfulInvoiceCreationToOszInvoicePdfFragment implements NavDirections {
		@NotNull
		public final PdfArguments pdfArguments;

		public ActionSuccessfulInvoiceCreationToOszInvoicePdfFragment(@NotNull PdfArguments pdfArguments) {
			Intrinsics.checkNotNullParameter(pdfArguments, "pdfArguments");
			this.pdfArguments = pdfArguments;
		}

		@NotNull
		@Override
		public Bundle getArguments() {
			Bundle result = new Bundle();
			// The branch depends only on the declared type of PdfArguments, so the same one is
			// taken on every call. The value goes under the key "pdfArguments", and the receiving
			// screen must read it back under that same key.
			if (Parcelable.class.isAssignableFrom(PdfArguments.class)) {
				result.putParcelable("pdfArguments", (Parcelable) (Object) this.pdfArguments);
			} else if (Serializable.class.isAssignableFrom(PdfArguments.class)) {
				result.putSerializable("pdfArguments", (Serializable) (Object) this.pdfArguments);
			} else {
				// Reached only when PdfArguments implements neither interface, so a Bundle could
				// not hold it.
				throw new UnsupportedOperationException(PdfArguments.class
						.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}

			return result;
		}

		@Override
		public int getActionId() {
			// Resource id of the navigation action; the navigation graph decides which destination
			// it leads to.
			return R.id.action_successfulInvoiceCreation_to_oszInvoicePdfFragment;
		}

		@Override
		public boolean equals(@Nullable Object other) {
			if (this == other) {
				return true;
			} else if (!(other instanceof ActionDirections.ActionSuccessfulInvoiceCreationToOszInvoicePdfFragment)) {
				return false;
			} else {
				ActionDirections.ActionSuccessfulInvoiceCreationToOszInvoicePdfFragment otherAction =
						(ActionDirections.ActionSuccessfulInvoiceCreationToOszInvoicePdfFragment) other;
				// Equality rests only on the arguments, which keeps it consistent with hashCode
				// below.
				return Intrinsics.areEqual(this.pdfArguments, otherAction.pdfArguments);
			}
		}

		@Override
		public int hashCode() {
			// Needs no null check because the constructor already rejects null arguments.
			return this.pdfArguments.hashCode();
		}

		@NotNull
		@Override
		public String toString() {
			return "ActionSuccessfulInvoiceCreationToOszInvoicePdfFragment(pdfArguments=" + this.pdfArguments + ')';
		}
	}
}
