package nav.gov.hu.icon.network.model.invoice

import androidx.annotation.StringRes
import hu.gov.nav.szamlazo.R
import app.core.HasStringRes

/**
 * value repeats each constant's name exactly; each constant supplies its own label resource.
 */
enum class RequestStatus(val value:String) : HasStringRes {
    RECEIVED(value = "RECEIVED") {
        @StringRes
        override fun getStringRes():Int=R.string.request_status_RECEIVED
    },
    PROCESSING(value =  "PROCESSING") {
        @StringRes
        override fun getStringRes():Int=R.string.request_status_PROCESSING
    },
    FINISHED(value = "FINISHED") {
        @StringRes
        override fun getStringRes():Int=R.string.request_status_FINISHED
    },
    NOTIFIED(value = "NOTIFIED") {
        @StringRes
        override fun getStringRes():Int=R.string.request_status_NOTIFIED
    },
    SAVED(value = "SAVED") {
        @StringRes
        override fun getStringRes():Int=R.string.request_status_SAVED
    };

    /**
     * Abstract, so every new constant must declare its own string resource.
     */
    @StringRes
    abstract override fun getStringRes():Int
}
