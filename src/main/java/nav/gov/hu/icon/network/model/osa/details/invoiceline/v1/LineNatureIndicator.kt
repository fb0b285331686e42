/*
 * Classifies a line's nature; each constant's value string equals its name.
 */
package nav.gov.hu.icon.network.model.osa.details.invoiceline.v1

enum class LineNatureIndicator(val value: String) {
    PRODUCT("PRODUCT"),
    SERVICE("SERVICE"),
    OTHER("OTHER")
}
