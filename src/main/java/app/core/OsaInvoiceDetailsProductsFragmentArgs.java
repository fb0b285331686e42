/*
 * Holds the single required argument of a destination screen and rebuilds it from the Bundle
 * handed over by navigation. fromBundle delegates to the shared FACTORY, which checks three things
 * in turn: that the "arguments" key is present, that the argument type can be stored in a Bundle,
 * and that the stored value is not null. It throws on the first check that fails. Equality and
 * hashing depend only on the wrapped arguments.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import androidx.navigation.NavArgs;
import android.os.Parcelable;

import java.io.Serializable;

import nav.gov.hu.icon.ui.main.invoices.details.product.OsaInvoiceDetailsProductsArguments;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Navigation arguments of the invoice details products fragment.
 */
public final class OsaInvoiceDetailsProductsFragmentArgs implements NavArgs {
	@NotNull
	public static final OsaInvoiceDetailsProductsFragmentArgs.ArgsFactory FACTORY = new OsaInvoiceDetailsProductsFragmentArgs.ArgsFactory();
	@NotNull
	public final OsaInvoiceDetailsProductsArguments arguments;

	public OsaInvoiceDetailsProductsFragmentArgs(@NotNull OsaInvoiceDetailsProductsArguments arguments) {
		Intrinsics.checkNotNullParameter(arguments, "arguments");
		this.arguments = arguments;
	}

	@NotNull
	public final OsaInvoiceDetailsProductsArguments getArguments() {
		return this.arguments;
	}

	@NotNull
	public static final OsaInvoiceDetailsProductsFragmentArgs fromBundle(@NotNull Bundle bundle) {
		// Static entry point for callers that only have the Bundle; it applies the same checks as
		// the factory.
		return FACTORY.fromBundle(bundle);
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof OsaInvoiceDetailsProductsFragmentArgs)) {
			return false;
		} else {
			OsaInvoiceDetailsProductsFragmentArgs otherArgs = (OsaInvoiceDetailsProductsFragmentArgs) other;
			return Intrinsics.areEqual(this.arguments, otherArgs.arguments);
		}
	}

	@Override
	public int hashCode() {
		return this.arguments.hashCode();
	}

	@NotNull
	@Override
	public String toString() {
		return "OsaInvoiceDetailsProductsFragmentArgs(arguments=" + this.arguments + ')';
	}

	/**
	 * Companion Factory for {@link OsaInvoiceDetailsProductsFragmentArgs}.
	 */
	public static final class ArgsFactory {
		public ArgsFactory() {
		}

		@NotNull
		public final OsaInvoiceDetailsProductsFragmentArgs fromBundle(@NotNull Bundle bundle) {
			Intrinsics.checkNotNullParameter(bundle, "bundle");
			// Sets the class loader before reading so the Bundle can rebuild the app's own
			// argument class; without it, reading the value may fail to find that class.
			bundle.setClassLoader(OsaInvoiceDetailsProductsFragmentArgs.class.getClassLoader());
			if (!bundle.containsKey("arguments")) {
				// Key presence is checked apart from the null check below, so a missing key and a
				// key stored with null give different messages.
				throw new IllegalArgumentException(
						"Required argument \"arguments\" is missing and does not have an android:defaultValue");
			} else if (!Parcelable.class.isAssignableFrom(OsaInvoiceDetailsProductsArguments.class) && !Serializable.class
					.isAssignableFrom(OsaInvoiceDetailsProductsArguments.class)) {
				// This test depends only on the declared class, so it either passes on every call
				// or throws on every call.
				throw new UnsupportedOperationException(OsaInvoiceDetailsProductsArguments.class
						.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			} else {
				// Bundle.get returns the raw stored object, and the cast throws ClassCastException
				// if the key holds a value of another type.
				OsaInvoiceDetailsProductsArguments arguments = (OsaInvoiceDetailsProductsArguments) bundle
						.get("arguments");
				// Reached when the key is present but its stored value is null.
				if (arguments == null) {
					throw new IllegalArgumentException(
							"Argument \"arguments\" is marked as non-null but was passed a null value.");
				} else {
					return new OsaInvoiceDetailsProductsFragmentArgs(arguments);
				}
			}
		}
	}
}
