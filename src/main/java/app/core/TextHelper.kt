package app.core

import android.util.Log

/** Debug log of the texts that the app's helpers hand it. */
object TextHelper {
    private const val TAG = "TextHelper"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun applyFlaggedText(text: String, convertCase: Boolean) {
        log(if (convertCase) text.uppercase() else text)
    }
}
