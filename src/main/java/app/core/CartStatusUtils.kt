package app.core

/** The checks the forms make on a line's cart status. */
object CartStatusUtils {
    /** A line with no status, or a neutral one, is not tied to an invoice. */
    fun isNullOrNone(status: CartStatus?): Boolean = status == null || status == CartStatus.Neutral
}
