/*
 * Holds one untyped value of any kind, which is null unless a value is given.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class Timestamp(val any: Any? = null)
