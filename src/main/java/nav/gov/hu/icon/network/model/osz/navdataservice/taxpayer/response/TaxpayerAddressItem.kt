/*
 * Pairs one address with its type; both are required.
 */
package nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response

data class TaxpayerAddressItem(
        val taxpayerAddressType: TaxpayerAddressType,
        val taxpayerAddress: TaxpayerAddress
) {}
