/*
 * Currency predicates for invoices. All but isNullOrNone reject a null receiver through
 * checkNotNullParameter, while isNullOrNone treats null like NONE.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;

public final class CurrencyUtilsKt {
    public static final boolean isNotHuf(InvoiceCurrency invoiceCurrency) {
        Intrinsics.checkNotNullParameter(invoiceCurrency, "<this>");
        // XOR with true negates the comparison, so NONE and every other non-HUF constant give
        // true.
        return (invoiceCurrency == InvoiceCurrency.HUF) ^ true;
    }

    public static final boolean isHufCode(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Exact, case-sensitive match on the constant name: "HUF" passes, "huf" does not.
        return Intrinsics.areEqual(str, InvoiceCurrency.HUF.name());
    }

    public static final boolean isNullOrNone(InvoiceCurrency invoiceCurrency) {
        return invoiceCurrency == null || invoiceCurrency == InvoiceCurrency.NONE;
    }

    public static final boolean isHuf(InvoiceCurrency invoiceCurrency) {
        Intrinsics.checkNotNullParameter(invoiceCurrency, "<this>");
        return invoiceCurrency == InvoiceCurrency.HUF;
    }
}
