/*
 * Carries one untyped, nullable value that callers must cast themselves.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline

data class FirstEntryIntoService(
    val any: Any? = null
)
