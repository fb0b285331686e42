/*
 * Wraps a single untyped value, which is null unless given at construction.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class AnnulmentTimestamp(
    val any: Any? = null
)
