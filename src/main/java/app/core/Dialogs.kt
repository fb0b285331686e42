/*
 * Builds Material alert dialogs through one private helper, which sets a title resource, a
 * prepared message string, an OK positive button and a negative button, then shows the dialog. The
 * two prompt methods pass both listeners. The remove confirmation passes null as the negative
 * listener, so its negative button is still shown and only dismisses the dialog.
 */
package app.core

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import nav.gov.hu.icon2fa.auth.R

/** The authenticator's prompts: turning notifications on, lifting the background restriction, removing an account. */
object Dialogs {
    fun showTwoButtonDialog(
        context: Context,
        onPositiveButtonClick: DialogInterface.OnClickListener,
        onNegativeButtonClickListener: DialogInterface.OnClickListener
    ) = show(context, R.string.notifications_dialog_title, context.getString(R.string.notifications_dialog_message), onPositiveButtonClick, onNegativeButtonClickListener)

    fun showSettingsDialog(
        context: Context,
        onPositiveButtonClick: DialogInterface.OnClickListener,
        onNegativeButtonClickListener: DialogInterface.OnClickListener
    ) = show(context, R.string.background_dialog_title, context.getString(R.string.background_dialog_message), onPositiveButtonClick, onNegativeButtonClickListener)

    /**
     * The issuer and account name fill the message's format arguments in that order.
     */
    fun showRemoveConfirmation(context: Context, issuer: String, accountName: String, onPositiveButtonClick: DialogInterface.OnClickListener) =
        show(context, R.string.remove_account_dialog_title, context.getString(R.string.remove_account_dialog_message, issuer, accountName), onPositiveButtonClick, null)

    /**
     * The dialog is shown at once and not returned, so callers cannot dismiss it later.
     */
    private fun show(context: Context, title: Int, message: String, onPositive: DialogInterface.OnClickListener, onNegative: DialogInterface.OnClickListener?) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, onPositive)
            .setNegativeButton(R.string.dialog_negative_button_text, onNegative)
            .show()
    }
}
