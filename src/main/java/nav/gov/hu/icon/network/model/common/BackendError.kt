/*
 * Holds backend fault details. getEmpty is true when faultType, funcCode and message are all null;
 * error is ignored.
 */
package nav.gov.hu.icon.network.model.common

data class BackendError(
    val funcCode: String? = null,
    val message: String? = null,
    val faultType: FaultType? = null,
    val error: Any? = null,
) {
    fun getEmpty() = faultType == null && funcCode == null && message == null
}
