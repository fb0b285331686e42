/*
 * Session request pairing a Credential with a Context; both are nullable and mutable and start as
 * null.
 */
package nav.gov.hu.icon.network.model.createsession

import nav.gov.hu.icon.network.model.common.Context

data class CreateSessionRequest(
    var credential: Credential? = null,
    var context: Context? = null
)
