/*
 * Response model in which every field is nullable and defaults to null, so callers must handle
 * absent values.
 */
package nav.gov.hu.icon.network.model.login

import nav.gov.hu.icon.network.model.common.Context

data class SendFirebaseTokenResponse(
    val context: Context? = null,
    val funcCode: String? = null,
    val message: String? = null
)
