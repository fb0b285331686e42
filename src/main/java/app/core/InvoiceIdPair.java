/*
 * Value holder for an invoice pad id and an invoice id, both rejected as null by the constructor
 * through Kotlin parameter checks. Equality, hash code and the string form all use exactly these
 * two fields, and toPair exposes them as a Kotlin Pair with the pad id first and the invoice id
 * second.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceIdPair {

	public String invoicePadId;
	public String invoiceId;

	public InvoiceIdPair(String invoicePadId, String invoiceId) {
		Intrinsics.checkNotNullParameter(invoicePadId, "");
		Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
		this.invoicePadId = invoicePadId;
		this.invoiceId = invoiceId;
	}

	/**
	 * Returns the value of the property <code>invoiceId</code>.
	 */
	public final String getInvoiceId() {
		return this.invoiceId;
	}

	/**
	 * Returns the value of the property <code>invoicePadId</code>.
	 */
	public final String getInvoicePadId() {
		return this.invoicePadId;
	}

	public final kotlin.Pair<String, String> toPair() {
		return new kotlin.Pair<>(invoicePadId, invoiceId);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof InvoiceIdPair)) {
			return false;
		}
		InvoiceIdPair invoiceIdPair = (InvoiceIdPair) obj;
		if (!Intrinsics.areEqual(invoicePadId, invoiceIdPair.invoicePadId)) {
			return false;
		}
		if (!Intrinsics.areEqual(invoiceId, invoiceIdPair.invoiceId)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Combines the pad id hash times 31 with the invoice id hash, matching equals; it relies
		// on both fields being non-null, as the constructor checks.
		return (invoicePadId.hashCode() * 31) + invoiceId.hashCode();
	}

	@Override
	public String toString() {
		return "InvoiceIdPair(invoicePadId=" + invoicePadId + ", invoiceId=" + invoiceId + ")";
	}
}
