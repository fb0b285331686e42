/*
 * Compares two elements by the VAT rate type of each, through compareNullable; T is cast to
 * Prices, so other element types throw ClassCastException.
 */
package nav.gov.hu.icon.ui.main.createInvoice.summary.discount;

import java.util.Comparator;

import app.core.ComparisonUtils;
import app.core.Prices;

/** Orders prices by their VAT rate type. */
public final class VatRateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonUtils.compareNullable(((Prices) a).getVatRateType(), ((Prices) b).getVatRateType());
    }
}
