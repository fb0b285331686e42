package app.core

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows a plain snackbar on a view. */
object SnackbarUtils {
    fun show(view: View, message: String, length: Int): Snackbar =
        Snackbar.make(view, message, length).also { it.show() }
}
