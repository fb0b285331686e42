/*
 * Gathers the fields for finishing a device pairing as mutable nullable strings that stay null
 * until they are assigned.
 */
package nav.gov.hu.icon.network.model.devicepairing

import nav.gov.hu.icon.network.model.common.Context

/**
 * Each instance gets its own default Context, but copy() reuses the same Context object rather
 * than making a new one.
 */
data class DevicePairingFinishRequest(
        var description: String? = null,
        var deviceId: String? = null,
        var environment: String? = null,
        var login: String? = null,
        var taxIdentificationNumber: String? = null,
        var operatingSystemType: String? = null,
        var pairingToken: String? = null,
        var passwordHash: String? = null,
        var mobilePasswordHash: String? = null,
        var context: Context = Context()
)
