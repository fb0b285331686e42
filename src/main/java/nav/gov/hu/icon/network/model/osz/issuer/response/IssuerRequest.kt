/*
 * Pairs an optional common Context with an optional IconCustomer issuer; both default to null.
 */
package nav.gov.hu.icon.network.model.osz.issuer.response

import nav.gov.hu.icon.network.model.common.Context

data class IssuerRequest(val context: Context? = null, val issuer: IconCustomer? = null)
