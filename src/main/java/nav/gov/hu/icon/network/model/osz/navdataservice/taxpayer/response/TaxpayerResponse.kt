package nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response

import hu.gov.nav.szamlazo.R

/**
 * Every field defaults to null, so partial responses still construct; the label reads only
 * taxpayerValidity.
 */
data class TaxpayerResponse(
    val funcCode: String? = null,
    val taxpayerData: TaxpayerData? = null,
    val message: String? = null,
    val taxpayerValidity: Boolean? = null,
    val infoDate: Long? = null
) {

    // String resource describing the validity status, or null when the status is unknown
    val taxpayerValidityLabelRes
        get() = taxpayerValidity?.let {
            if (it) R.string.lbl_valid_status else R.string.lbl_invalid_status
        }
}
