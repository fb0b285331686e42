package app.core

import nav.gov.hu.icon.network.model.osz.products.response.VatRateType

/**
 * The VAT exemption sheet's data, under its request id: the exempt rate clicked on the summary and
 * what to do with the reason entered.
 */
class VatSubTotalsDataHolder : DataHolder {
    var clicked: VatExemption2? = null
    var onConfirm: ((VatRateType?, String?) -> Unit)? = null

    fun itemClicked(): VatExemption2? = clicked

    fun confirmBottomSheet(): ((VatRateType?, String?) -> Unit)? = onConfirm
}
