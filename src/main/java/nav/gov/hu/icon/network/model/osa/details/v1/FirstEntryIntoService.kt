/*
 * Wraps a single untyped value, any, which defaults to null when omitted.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class FirstEntryIntoService(
    val any: Any? = null,
)
