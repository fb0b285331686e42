/*
 * Holds nullable string fields, several of which share names with the finish request's fields.
 */
package nav.gov.hu.icon.network.model.devicepairing

import java.io.Serializable

/**
 * Implements java.io.Serializable, which neither finish class does.
 */
data class DevicePairingStartResponse(
		var environment: String? = null,
		var login: String? = null,
		var taxIdentificationNumber: String? = null,
		var pairingToken: String ? = null,
		var relationId: String ? = null,
		var funcCode: String ? = null,
		var message: String ? = null) : Serializable
