package app.core

/**
 * Bank account numbers in the form the forms store them: spaces and dashes are stripped and the
 * digits regrouped in blocks of eight, so "1177 3016-11111018" becomes "11773016-11111018".
 */
object AccountNumberUtils {
    fun normalize(accountNumber: String?): String? =
        accountNumber?.replace(" ", "")?.replace("-", "")?.chunked(8)?.joinToString(separator = "-")
}
