/*
 * Carries one untyped value in any, which is null by default.
 */
package nav.gov.hu.icon.network.model.osa.details.v1

data class Insdate(
    val any: Any? = null,
)
