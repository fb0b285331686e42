/*
 * Enumerates eight kinds of user check failure; @Keep keeps the enum and its constant names
 * through code shrinking.
 */
package nav.gov.hu.icon.network.model.osz.create.response

import androidx.annotation.Keep

@Keep
enum class UserCheckErrorType {
    BAD_CREDENTIALS,
    MANAGE_PERMISSION_MISSING,
    INVALID_REQUEST_SIGNATURE,
    INVALID_EXCHANGE_KEY,
    NOT_REGISTERED_CUSTOMER,
    INVALID_CUSTOMER,
    INVALID_USER_RELATION,
    UNKNOWN_ERROR;
}
