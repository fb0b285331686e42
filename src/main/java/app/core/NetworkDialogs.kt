/*
 * Fragment extensions that turn network results into loading dialogs and snackbars, and that query
 * notification and background settings. handleNetworkResource routes each NetworkResource state.
 * Loading shows the shared LoadingDialog. Success dismisses it and passes the payload on. Errors
 * either go to a caller callback or become a snackbar message. The top-level dialog variable holds
 * the one loading dialog for all fragments: showLoadingDialog sets it, dismissDialog dismisses it,
 * and an activity lifecycle observer clears it on destroy.
 */
package app.core

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import nav.gov.hu.icon2fa.auth.R
import nav.gov.hu.icon2fa.auth.data.network.utils.BackendError
import nav.gov.hu.icon2fa.auth.data.network.utils.ClientErrorState
import nav.gov.hu.icon2fa.auth.data.network.utils.ErrorState
import nav.gov.hu.icon2fa.auth.data.network.utils.FaultType
import nav.gov.hu.icon2fa.auth.data.network.utils.LoadingState
import nav.gov.hu.icon2fa.auth.data.network.utils.NetworkResource
import nav.gov.hu.icon2fa.auth.data.network.utils.SuccessState

/**
 * dismissDialog leaves this set, so showLoadingDialog checks isShowing rather than null before
 * creating another.
 */
var dialog: LoadingDialog? = null

/**
 * From API 26 this returns false if app notifications are off or if any single channel has
 * importance NONE; for example, one blocked channel out of three gives false. Below 26 only the
 * app-wide compat flag counts.
 */
fun Fragment.notificationsEnabled(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    when {
        !notificationManager.areNotificationsEnabled() -> false
        notificationManager.notificationChannels.any { channel -> channel.importance == NotificationManager.IMPORTANCE_NONE } -> false
        else -> true
    }
} else NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

fun Fragment.openNotificationSettings() {
    val packageName = requireContext().packageName
    try {
        val notificationSettingsIntent = Intent()
        when {
            // Above API 26 this uses the platform constants plus a new-task flag. Exactly 26 uses
            // literal action and extra names. Older versions return without opening anything.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.O -> {
                notificationSettingsIntent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                notificationSettingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                notificationSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            Build.VERSION.SDK_INT == Build.VERSION_CODES.O -> {
                notificationSettingsIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                notificationSettingsIntent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            }

            else -> return
        }
        // Exceptions from starting the activity are caught and dropped, so callers never see them.
        startActivity(notificationSettingsIntent)
    } catch (e: Exception) {
    }
}

/**
 * Client-side failures always get the same network-error snackbar; silent calls leave the loading
 * dialog in place.
 */
private fun Fragment.showClientError(silent: Boolean) {
    if (!silent) dismissDialog()
    showSnackbar(
        getString(R.string.network_error)
    )
}

fun <ResponseType : Any> Fragment.handleNetworkResource(
    networkResource: NetworkResource<ResponseType>,
    silent: Boolean = false,
    onError: ((BackendError) -> Unit)? = null,
    onSuccess: (ResponseType) -> Unit
) {
    // This runs for every state, so the keyboard closes before any dialog or snackbar appears.
    hideKeyboard()
    when (networkResource) {
        is LoadingState -> {
            if (!silent) showLoadingDialog()
        }

        is SuccessState -> {
            if (!silent) dismissDialog()
            onSuccess(networkResource.resource)
        }

        is ErrorState<*> -> {
            // A supplied onError takes over completely: it dismisses the dialog even when silent,
            // and the return skips the default snackbar.
            onError?.let {
                dismissDialog()
                onError(networkResource.backendError)
                return
            }
            showErrorState(networkResource, silent)
        }

        is ClientErrorState -> showClientError(silent)
    }
}

fun Fragment.showErrorState(networkResource: NetworkResource<*>, silent: Boolean) {
    if (!silent) dismissDialog()
    // The cast throws ClassCastException if the resource is not an ErrorState.
    val errorState = networkResource as ErrorState<*>
    // Listed HTTP codes map to fixed strings; for example, 404 gives http_error_404. Any other
    // code, such as 401, falls to the backend fault: invalid credentials get their own text,
    // otherwise the backend message is used, or the generic unsuccessful-operation text when that
    // message is null.
    val message = when (errorState.code) {
        400 -> getString(R.string.http_error_400)
        403 -> getString(R.string.http_error_403)
        404 -> getString(R.string.http_error_404)
        405 -> getString(R.string.http_error_405)
        406 -> getString(R.string.http_error_406)
        407 -> getString(R.string.http_error_407)
        408 -> getString(R.string.http_error_408)
        409 -> getString(R.string.http_error_409)
        410 -> getString(R.string.http_error_410)
        422 -> getString(R.string.http_error_422)
        500 -> getString(R.string.http_error_500)
        501 -> getString(R.string.http_error_501)
        502 -> getString(R.string.http_error_502)
        503 -> getString(R.string.http_error_503)
        504 -> getString(R.string.http_error_504)
        511 -> getString(R.string.http_error_511)
        else -> when (errorState.backendError.faultType) {
            FaultType.INVALID_LOGIN_CREDENTIALS -> getString(R.string.invalid_push_password)
            else -> errorState.backendError.message ?: getString(R.string.lbl_unsuccessful_operation)
        }
    }
    showSnackbar(message)
}

fun Fragment.hideKeyboard() {
    val activity = requireActivity()
    KeyboardUtils.hideKeyboard(activity)
}

fun Fragment.dismissDialog() {
    // This dismisses whichever loading dialog is current, even one shown by another fragment,
    // without clearing the reference.
    dialog?.dismiss()
}

/**
 * Background restriction is only queried from API 28; earlier versions always report false.
 */
fun Fragment.isBackgroundRestricted2(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) (requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isBackgroundRestricted else false

fun Fragment.showAccountOverriddenDialog(onNegativeButtonClick: () -> Unit, onPositiveButtonClick: () -> Unit) {
    showAlertDialog(
        title = R.string.account_can_be_overridden_title,
        message = R.string.account_can_be_overridden_message,
        positiveButton = R.string.account_can_be_overridden_positive_button,
        negativeButton = R.string.dialog_negative_button_text,
        onPositiveButtonClick = onPositiveButtonClick,
        onNegativeButtonClick = onNegativeButtonClick
    )
}

fun Fragment.showAlertDialog(
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveButton: Int,
    @StringRes negativeButton: Int? = null,
    @StyleRes theme: Int = R.style.ThemeOverlay_App_MaterialAlertDialog,
    onPositiveButtonClick:() -> Unit = EmptyPositiveAction,
    onNegativeButtonClick: () -> Unit = EmptyNegativeAction
) {
    // The dialog is non-cancelable, so the user must press a button. The negative button is added
    // only when its resource id is non-null.
    val builder = AlertDialog.Builder(requireContext(), theme)
    builder.setTitle(title)
        .setMessage(message)
        .setPositiveButton(getString(positiveButton)) { _, _ ->
            onPositiveButtonClick.invoke()
        }.setCancelable(false)
    negativeButton?.let {
        builder.setNegativeButton(getString(negativeButton)) { _, _ ->
            onNegativeButtonClick.invoke()
        }
    }
    builder.show()
}

/**
 * This returns null and shows nothing when the fragment has no view.
 */
fun Fragment.showSnackbar(message: String, length: Int = Snackbar.LENGTH_LONG) = view?.let {
    SnackbarUtils.show(it, message, length)
}

fun Fragment.showLoadingDialog() {
    // A finishing activity gets no dialog, and one already showing is kept, so repeated loading
    // states never stack dialogs.
    if (!requireActivity().isFinishing) {
        dialog?.let { loadingDialog -> if (loadingDialog.isShowing) return }
        // A null context leaves dialog null and skips registering the observer.
        val shown = context?.let { LoadingDialog(it) }
        dialog = shown
        shown?.show()
        if (shown != null) {
            requireActivity().lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        shown.dismiss()
                        // The identity check stops this observer from clearing a newer dialog
                        // shown after this one.
                        if (dialog === shown) dialog = null
                    }
                }
            })
        }
    }
}
