/*
 * One validation finding: a required severity code plus an optional pointer, error code and
 * message, and it is Java Serializable.
 */
package nav.gov.hu.icon.network.model.common

import nav.gov.hu.icon.network.model.osa.annulment.details.Pointer
import java.io.Serializable

data class ResultItem(
    val validationResultCode: ValidationResultCode,
    val pointer: Pointer? = null,
    val validationErrorCode: String? = null,
    val message: String? = null
) : Serializable
