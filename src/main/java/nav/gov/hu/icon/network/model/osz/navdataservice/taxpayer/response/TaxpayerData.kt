/*
 * Carries one taxpayer's data nested in a taxpayer response.
 */
package nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response

/**
 * taxNumberDetail and incorporation have no defaults; incorporation alone stays reassignable.
 */
data class TaxpayerData(
    val taxpayerShortName: String? = null,
    val taxpayerAddressList: TaxpayerAddressList? = null,
    val taxpayerName: String? = null,
    val vatGroupMembership: String? = null,
    val taxNumberDetail: TaxNumberDetail,
    var incorporation: IncorporationType?
)
