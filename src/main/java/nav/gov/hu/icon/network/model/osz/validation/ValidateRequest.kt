/*
 * Request model pairing a shared Context with the single Validation to check.
 */
package nav.gov.hu.icon.network.model.osz.validation

import nav.gov.hu.icon.network.model.common.Context

data class ValidateRequest(
    val context: Context,
    val validation: Validation
)
