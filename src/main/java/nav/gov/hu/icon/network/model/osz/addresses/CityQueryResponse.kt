/*
 * Carries city names, empty by default, plus an optional function code and an untyped message.
 */
package nav.gov.hu.icon.network.model.osz.addresses

data class CityQueryResponse(
    val cities: List<String> = emptyList(),
    val funcCode: String? = null,
    val message: Any? = null
)
