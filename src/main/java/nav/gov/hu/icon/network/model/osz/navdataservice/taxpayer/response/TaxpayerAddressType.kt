package nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response

import app.core.NameAlias
import hu.gov.nav.szamlazo.R

// Each type is serialized under its two-letter code
enum class TaxpayerAddressType(val textRes: Int) {
    /**
     * textRes holds the label resource shown for each address type.
     */
    @NameAlias("SZ") SZ(R.string.lbl_taxpayer_address_sz),
    @NameAlias("TP") TP(R.string.lbl_taxpayer_address_tp),
    @NameAlias("LH") LH(R.string.lbl_taxpayer_address_lh),
    @NameAlias("TH") TH(R.string.lbl_taxpayer_address_th)
}
