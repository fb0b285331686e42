package nav.gov.hu.icon.ui.main.templates.create

import nav.gov.hu.icon.network.model.osz.products.response.VatRateType

// Orders VAT rate types by their declaration order.
class VatRateComparator<T> : Comparator<T> {
    /**
     * Casts both arguments, so a non-VatRateType element throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as VatRateType).ordinal, (o2 as VatRateType).ordinal)
    }
}
