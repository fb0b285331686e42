/*
 * Wraps a single value of any type, null by default.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class Timestamp(
    val any   : Any? = null,
)
