/*
 * Address type values, each carrying a label id in textRes for display; Gson matches incoming JSON
 * strings to them by their annotated names.
 */
package nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response

import com.google.gson.annotations.SerializedName
import hu.gov.nav.szamlazo.R

// Each type is serialized under its two-letter code
enum class TaxpayerAddressType(val textRes: Int) {
    @SerializedName("SZ") SZ(R.string.lbl_taxpayer_address_sz),
    @SerializedName("TP") TP(R.string.lbl_taxpayer_address_tp),
    @SerializedName("LH") LH(R.string.lbl_taxpayer_address_lh),
    @SerializedName("TH") TH(R.string.lbl_taxpayer_address_th)
}
