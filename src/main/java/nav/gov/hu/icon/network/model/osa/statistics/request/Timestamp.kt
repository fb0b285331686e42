/*
 * Wraps one untyped value, which is null by default.
 */
package nav.gov.hu.icon.network.model.osa.statistics.request

data class Timestamp(

    val any: Any? = null
)
