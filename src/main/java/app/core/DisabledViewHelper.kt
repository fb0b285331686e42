package app.core

import android.view.View

/** Greys out a view that the user may no longer change, such as the currency under priced lines. */
object DisabledViewHelper {
    @JvmStatic
    fun disable(view: View) {
        view.isEnabled = false
        view.alpha = 0.5f
    }
}
