/*
 * Mobile session-creation payload with mutable fields; appVersion defaults to a fixed literal, and
 * each instance gets a new non-null Context.
 */
package nav.gov.hu.icon.network.model.createsession

import nav.gov.hu.icon.network.model.common.Context

data class CreateMobileSessionRequest(
    var appVersion: String? = "1.10.1",
    var deviceToken: String? = null,
    var passwordHash: String? = null,
    var login: String? = null,
    var mobilePasswordHash: String? = null,
    var taxIdentificationNumber: String? = null,
    var context: Context = Context()
)
