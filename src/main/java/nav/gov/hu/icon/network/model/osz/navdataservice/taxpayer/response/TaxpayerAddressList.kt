/*
 * Wraps the required list of typed taxpayer address items.
 */
package nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response

data class TaxpayerAddressList(
        val taxpayerAddressItem: List<TaxpayerAddressItem>
) {}
