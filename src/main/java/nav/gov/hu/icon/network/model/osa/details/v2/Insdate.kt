/*
 * Wraps one nullable value of type Any, with no structure fixed by the type.
 */
package nav.gov.hu.icon.network.model.osa.details.v2

data class Insdate(
    val any: Any? = null,
)
