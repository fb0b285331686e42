/*
 * Shows at most one loading dialog at a time and keeps it in the shared dialog field. show creates
 * the dialog for a live activity, shows it, and ties it to that activity's lifecycle. Either
 * dismiss or the activity's destruction closes the dialog and clears the field.
 */
package nav.gov.hu.icon.ui.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context

import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import hu.gov.nav.szamlazo.R

import java.lang.ref.WeakReference

import app.core.LoadingDialog

object ProgressDialogHelper {
    var dialog: LoadingDialog? = null

    fun show(context: Context, @StringRes messageId: Int = R.string.loading) {
        // Non-activity and finishing contexts are ignored, because the dialog needs a live
        // activity window.
        if ((context !is Activity) || context.isFinishing) return

        if (ProgressDialogHelper.dialog?.isShowing == true) return


        val dialog = LoadingDialog(context, messageId)
        ProgressDialogHelper.dialog = dialog
        // Make sure the dialog does not leak the activity. Auto dismiss in case we're leaving the activity before closing the dialog
        (context as LifecycleOwner).lifecycle.addObserver(DialogObserver(dialog))


        ProgressDialogHelper.dialog?.show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    class DialogObserver(dialog: Dialog) : LifecycleObserver {
        private val dialogRef: WeakReference<Dialog> = WeakReference(dialog)

        @Keep
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            dialogRef.get()?.dismiss()
            // The identity check leaves the field alone if a newer dialog from a later show call
            // has already replaced this one.
            if (ProgressDialogHelper.dialog === dialogRef.get()) ProgressDialogHelper.dialog = null
        }
    }
}
