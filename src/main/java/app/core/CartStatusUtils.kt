package app.core

/** The checks the forms make on a line's cart status. */
object CartStatusUtils {
    /** A line with no status, or a neutral one, is not tied to an invoice. */
    fun isNullOrNone(status: CartStatus?): Boolean = status == null || status == CartStatus.Neutral

    /** Whether a cart line counts in the invoice's totals: every line but those already saved on it. */
    fun isCountable(status: CartStatus?): Boolean = status !is CartStatus.Saved

    /** Whether an original line of a corrected invoice may be modified (its reversal and new line are added). */
    fun isEditable(status: CartStatus?): Boolean = status is CartStatus.Flagged && status.isModifiable
}
