package app.core

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.showToast(@StringRes messageId: Int) = showToast(getString(messageId))

fun Fragment.showToast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()

/** A toast from outside a screen, on the application's context. */
fun String.showToast() = Toast.makeText(AppContextHolder.app, this, Toast.LENGTH_LONG).show()
