/*
 * Lists five request states, each carrying a string value equal to its own name and a string
 * resource id for display through the ItemKind contract.
 */
package nav.gov.hu.icon.network.model.invoice

import androidx.annotation.StringRes
import hu.gov.nav.szamlazo.R
import app.core.ItemKind

enum class RequestStatus(val value:String) : ItemKind {
    RECEIVED(value = "RECEIVED") {
        @get:StringRes
        override val stringRes get():Int=R.string.request_status_RECEIVED
    },
    PROCESSING(value =  "PROCESSING") {
        @get:StringRes
        override val stringRes get():Int=R.string.request_status_PROCESSING
    },
    FINISHED(value = "FINISHED") {
        @get:StringRes
        override val stringRes get():Int=R.string.request_status_FINISHED
    },
    NOTIFIED(value = "NOTIFIED") {
        @get:StringRes
        override val stringRes get():Int=R.string.request_status_NOTIFIED
    },
    SAVED(value = "SAVED") {
        @get:StringRes
        override val stringRes get():Int=R.string.request_status_SAVED
    };

    /**
     * Declared abstract so that every constant must supply its own resource id; adding a constant
     * without an override fails to compile.
     */
    @get:StringRes
    abstract override val stringRes: Int
}
