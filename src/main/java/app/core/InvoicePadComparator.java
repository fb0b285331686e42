package app.core;

import java.util.Comparator;

import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePad;

// Orders invoice pads by the first character of their prefix.
public final class InvoicePadComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        // Both prefixes must be non-null and non-empty, since only the first character is
        // compared.
        return ComparisonUtils.compareNullable(((InvoicePad) t1).getPrefix().charAt(0), ((InvoicePad) t2).getPrefix().charAt(0));
    }
}
