package app.core

import android.view.View
import androidx.navigation.findNavController

/** The authenticator toolbar's menu button on a screen opened from another: it goes back. */
object ButtonUtils {
    fun setupButton(button: View) {
        button.setOnClickListener { it.findNavController().navigateUp() }
    }
}
