/*
 * Shows a plain list dialog of the given names and passes the dialog and the tapped row's index,
 * which follows the order of options, to onSelected.
 */
package app.core

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** The authenticator's language choice. */
object LanguageDialogs {
    fun showChoiceDialog(context: Context, options: List<String>, onSelected: (DialogInterface, Int) -> Unit): AlertDialog =
        AlertDialog.Builder(context).setItems(options.toTypedArray(), onSelected).show()
}
