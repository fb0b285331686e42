/*
 * Enumerates invoice actions, each paired with an identical string value.
 */
package nav.gov.hu.icon.network.model.osz.invoices.response

enum class Actions(val value: String){
    CORRECT("CORRECT"),
    STORNO("STORNO"),
    SEND("SEND"),
    SETTLE("SETTLE"),
    TECH_ANNULMENT("TECH_ANNULMENT")
}
