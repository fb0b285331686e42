/*
 * Holds a token, a function code and a message, each nullable and null by default.
 */
package nav.gov.hu.icon.network.model.devicepairing

data class DevicePairingFinishResponse(
		var deviceToken: String? = null,
		var funcCode: String ? = null,
		var message: String ? = null)
