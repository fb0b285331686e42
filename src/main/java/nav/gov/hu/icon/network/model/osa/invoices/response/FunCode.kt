/*
 * Names the three outcome codes, each paired with an identical string value.
 */
package nav.gov.hu.icon.network.model.osa.invoices.response

enum class FunCode(val value: String) {
    OK("OK"),
    WARN("WARN"),
    ERROR("ERROR")
}
