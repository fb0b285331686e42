/*
 * Exposes one formatted address string for any implementing model.
 */
package nav.gov.hu.icon.network.model.common

interface Address {
    val fullAddress: String
}
