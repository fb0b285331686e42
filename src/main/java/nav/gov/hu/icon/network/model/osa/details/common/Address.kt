/*
 * Holds an address in simple or detailed form; either may be null.
 */
package nav.gov.hu.icon.network.model.osa.details.common

data class Address(
    val simpleAddress: SimpleAddress? = null,
    val detailedAddress: DetailedAddress? = null,
)
