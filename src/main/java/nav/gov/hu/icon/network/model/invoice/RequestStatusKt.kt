/*
 * Maps each RequestStatus to the same string resource its stringRes property gives, and Java code
 * calls it through the class RequestStatusKt.
 */
@file:JvmName("RequestStatusKt")

package nav.gov.hu.icon.network.model.invoice

import androidx.annotation.StringRes
import hu.gov.nav.szamlazo.R

@StringRes
fun RequestStatus.toStringResId(): Int {
    // Lists every constant without an else, so a new constant fails to compile here.
    return when (this) {
        RequestStatus.RECEIVED -> R.string.request_status_RECEIVED
        RequestStatus.PROCESSING -> R.string.request_status_PROCESSING
        RequestStatus.SAVED -> R.string.request_status_SAVED
        RequestStatus.FINISHED -> R.string.request_status_FINISHED
        RequestStatus.NOTIFIED -> R.string.request_status_NOTIFIED
    }
}
