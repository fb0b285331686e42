@file:JvmName("FragmentExtensionsKt")

package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.listeners.ItemFilterListener
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import hu.gov.nav.szamlazo.R
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.Executors
import nav.gov.hu.icon.network.model.common.BackendError
import nav.gov.hu.icon.ui.activities.MainActivity
import nav.gov.hu.icon.ui.activities.OnboardingActivity
import nav.gov.hu.icon.ui.utils.ProgressDialogHelper
import nav.gov.hu.icon2fa.auth.ui.model.NotificationData

//region DATE PICKER
/**
 * Show date picker.
 *
 * @param T
 * @param tag
 * @param title
 * @param minDate
 * @param maxDate
 * @param maxToday
 * @param calendar
 */
fun <T> T.showDatePicker(
    tag: String,
    title: String? = null,
    minDate: Date? = null,
    maxDate: Date? = null,
    maxToday: Boolean = false,
    calendar: Calendar? = null,
) where T : Fragment, T : DatePickerDialog.OnDateSetListener {

    // this serves as the date-set listener, which the type bounds guarantee. A null calendar opens
    // on the current date.
    val datePicker = DatePickerDialog.newInstance(
        this,
        calendar ?: Calendar.getInstance(),
    )
    datePicker.isThemeDark = requireContext().isDarkTheme()
    // The accent colour is read through the application context, so it does not follow an activity
    // theme override.
    datePicker.accentColor = AppContextHolder.app.getColor(R.color.colorPrimary)

    title?.let { datePicker.setTitle(it) }

    minDate?.let { min ->
        val minCalendar = Calendar.getInstance()
        minCalendar.time = min
        datePicker.minDate = minCalendar
    }

    // This only sets a provisional limit; a non-null maxDate below replaces it.
    if (maxToday) {
        datePicker.maxDate = Calendar.getInstance()
    }

    maxDate?.let { max ->
        val date = Calendar.getInstance()
        date.time = max
        val today = Calendar.getInstance()

        // When both limits are given, the later one is clamped to now. For example, maxDate a week
        // ahead with maxToday gives a limit of now, while maxDate a week back stays a week back.
        if (maxToday && date.after(today)) {
            datePicker.maxDate = today
        } else {
            datePicker.maxDate = date
        }
    }

    // The child fragment manager ties the dialog to this fragment's lifecycle, and tag identifies
    // it there.
    datePicker.show(childFragmentManager, tag)
}
//endregion

//region SHOW FILTER DIALOG

/**
 * Show date filter dialog.
 *
 * @param dateItems
 * @param filterCallback
 */
fun Fragment.showDateFilterDialog(
    dateItems: List<DateFilterItem>,
    filterCallback: (result: DateFilterResult) -> Unit,
) {
    // This is shown in the parent fragment manager under this fragment's own tag, which may be
    // null.
    DateFilterFragment(dateItems, filterCallback).show(parentFragmentManager, tag)
}
//endregion

//region SHOW SNACKBAR

/**
 * Show snackbar.
 *
 * @param sbTextResId
 * @param duration
 */
fun Fragment.showSnackbar(
    @StringRes sbTextResId: Int,
    @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG,
): Unit? {
    // This returns null and shows nothing when the fragment has no view, whether before its view
    // exists or after it is destroyed.
    return view?.showSnackBarResource(sbTextResId, duration)
}

/**
 * Show snackbar message.
 *
 * @param message
 * @param duration
 */
fun Fragment.showSnackbarMessage(
    message: String,
    @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_LONG,
): Unit? {
    return view?.showSnackBar(message, duration)
}
//endregion

//region PROGRESS DIALOG

/**
 * Show progress.
 */
fun Fragment.showProgress() {
    ProgressDialogHelper.show(requireContext())
}

/**
 * Hide progress.
 */
fun Fragment.hideProgress() {
    ProgressDialogHelper.dismiss()
}
//endregion

//region NETWORK HANDLING

/**
 * Is network available.
 */
fun Fragment.isNetworkAvailable(): Boolean {
    val context = context ?: return false
    // Only status 0 counts as available. Any other status, or a fragment with no context, returns
    // false.
    return NetworkStatusProvider.get(context).status == 0
}

/**
 * Show network error.
 *
 * @param silent
 */
fun Fragment.showNetworkError(silent: Boolean = false) {

    // silent only skips hiding the progress dialog; the snackbar is still shown.
    if (!silent) {
        hideProgress()
    }
    showSnackbarMessage(getString(R.string.lbl_network_error))
}

/**
 * Show resource error.
 *
 * @param networkResource
 * @param silent
 */
fun Fragment.showResourceError(networkResource: Resource<*>, silent: Boolean = false) {
    if (!silent) {
        hideProgress()
    }

    // Codes not listed here, such as 401 or 429, show the backend message when present, otherwise
    // the generic unsuccessful-operation text.
    when (networkResource.code) {
        400 -> showSnackbarMessage(getString(R.string.http_error_400))
        403 -> showSnackbarMessage(getString(R.string.http_error_403))
        404 -> showSnackbarMessage(getString(R.string.http_error_404))
        405 -> showSnackbarMessage(getString(R.string.http_error_405))
        406 -> showSnackbarMessage(getString(R.string.http_error_406))
        407 -> showSnackbarMessage(getString(R.string.http_error_407))
        408 -> showSnackbarMessage(getString(R.string.http_error_408))
        409 -> showSnackbarMessage(getString(R.string.http_error_409))
        410 -> showSnackbarMessage(getString(R.string.http_error_410))
        422 -> showSnackbarMessage(getString(R.string.http_error_422))
        500 -> showSnackbarMessage(getString(R.string.http_error_500))
        501 -> showSnackbarMessage(getString(R.string.http_error_501))
        502 -> showSnackbarMessage(getString(R.string.http_error_502))
        503 -> showSnackbarMessage(getString(R.string.http_error_503))
        504 -> showSnackbarMessage(getString(R.string.http_error_504))
        511 -> showSnackbarMessage(getString(R.string.http_error_511))
        else -> showSnackbarMessage(networkResource.error?.message ?: getString(R.string.lbl_unsuccessful_operation))
    }
}

/**
 * Handle network resource.
 *
 * @param ResponseType
 * @param networkResource
 * @param silent
 * @param onError
 * @param onNetworkError
 * @param onSuccess
 */
fun <ResponseType> Fragment.handleNetworkResource(
    networkResource: Resource<out ResponseType?>,
    silent: Boolean = false,
    onError: ((BackendError?) -> Unit)? = null,
    onNetworkError: (() -> Unit)? = null,
    onSuccess: (ResponseType?) -> Unit,
) {

    when (networkResource.state) {
        ResourceStatus.SUCCESS -> {
            if (!silent) {
                hideProgress()
            }
            onSuccess(networkResource.data)
        }

        ResourceStatus.ERROR -> {
            // A custom onError or onNetworkError hides progress even when silent is true. Without
            // one, the default handler hides it only when not silent.
            if (onError != null) {
                hideProgress()
                onError(networkResource.error)
            } else {
                showResourceError(networkResource, silent)
            }
        }

        ResourceStatus.NETWORK -> {
            if (onNetworkError != null) {
                hideProgress()
                onNetworkError()
            } else {
                showNetworkError(silent)
            }
        }

        // A silent load never shows progress, which is why the silent branches above skip hiding
        // it. Other states fall through to the empty else and do nothing.
        ResourceStatus.LOADING -> {
            if (!silent) {
                showProgress()
            }
        }

        else -> {}
    }
}
//endregion

//region ADAPTERS

/**
 * Create item adapter.
 *
 * @param T
 * @param recyclerView
 * @param orientation Preferred - LinearLayout.Vertical
 * @param layoutManager Preferred - LinearLayoutManager
 * @return
 */
@SuppressLint("WrongConstant")
fun <T : IItem<out RecyclerView.ViewHolder>> Fragment.createFastItemAdapter(
    recyclerView: RecyclerView,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
): FastItemAdapter<T> {

    val adapter = FastItemAdapter<T>()

    (layoutManager as? LinearLayoutManager)?.orientation = orientation
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter

    return adapter
}

/**
 * Create filterable adapter.
 *
 * @param T
 * @param recyclerView
 * @param orientation Preferred - LinearLayout.Vertical
 * @param layoutManager Preferred - LinearLayoutManager
 * @param filterListener
 * @param filterPredicate
 * @return
 */
@SuppressLint("WrongConstant")
fun <T : IItem<out RecyclerView.ViewHolder>> Fragment.createFilterableAdapter(
    recyclerView: RecyclerView,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    filterListener: ItemFilterListener<T>? = null,
    filterPredicate: ((item: T, constraint: CharSequence?) -> Boolean)? = null,
): FastItemAdapter<T> {

    val adapter = FastItemAdapter<T>()

    (layoutManager as? LinearLayoutManager)?.orientation = orientation
    recyclerView.layoutManager = layoutManager
    // Both filter settings are applied before the adapter is attached. Passing null for either one
    // leaves it unset.
    adapter.itemFilter.itemFilterListener = filterListener
    adapter.itemFilter.filterPredicate = filterPredicate
    recyclerView.adapter = adapter

    return adapter
}

/**
 * Create item adapter.
 *
 * @param T
 * @param recyclerView
 * @param orientation Preferred - LinearLayout.Vertical
 * @param layoutManager Preferred - LinearLayoutManager
 * @return
 */
@SuppressLint("WrongConstant")
fun <T : IItem<out RecyclerView.ViewHolder>> Fragment.createItemAdapter(
    recyclerView: RecyclerView,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
): FastItemAdapter<T> {

    val adapter = FastItemAdapter<T>()

    (layoutManager as? LinearLayoutManager)?.orientation = orientation
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = adapter

    return adapter
}

/**
 * Attach fast item adapter.
 *
 * @param T
 * @param fastItemAdapter
 * @param recyclerView
 * @param orientation Preferred - LinearLayout.Vertical
 * @param layoutManager Preferred - LinearLayoutManager
 */
@SuppressLint("WrongConstant")
fun <T : IItem<out RecyclerView.ViewHolder>> Fragment.attachFastItemAdapter(
    fastItemAdapter: FastItemAdapter<T>,
    recyclerView: RecyclerView,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
) {
    (layoutManager as? LinearLayoutManager)?.orientation = orientation
    recyclerView.layoutManager = layoutManager
    recyclerView.adapter = fastItemAdapter
}

/**
 * Create layout manager.
 */
fun Fragment.createLayoutManager(): RecyclerView.LayoutManager {
    return LayoutManagerFactory.create(requireContext())
}
//endregion

//region SAVED STATES

/**
 * Get previous saved state.
 */
fun Fragment.getPreviousSavedState(): SavedStateHandle? {
    // This is null when this destination is the root of the back stack.
    return findNavController().previousBackStackEntry?.savedStateHandle
}

/**
 * Returns a [SavedStateHandle] of the current back stack entry if one
 * is available or null if not.
 */
fun Fragment.getCurrentSavedState() = findNavController().currentBackStackEntry?.savedStateHandle

/**
 * Set saved state value.
 *
 * @param T
 * @param key
 * @param value
 */
fun <T> Fragment.setSavedStateValue(key: String, value: T): Unit? {
    // The value goes to the previous back stack entry so the screen below can read it after
    // popping back. With no previous entry the value is dropped and null is returned.
    return getPreviousSavedState()?.set(key, value)
}
//endregion

//region NAVIGATION
/**
 * Can navigate back.
 */
fun Fragment.canNavigateBack(): Boolean {
    // This performs the up navigation rather than only checking it. It returns false, and nothing
    // changes, when there is no entry to go up to.
    return findNavController().navigateUp()
}

/**
 * Extension method for [Fragment] to simplify navigation.
 */
fun Fragment.navigateTo(@IdRes destinationId: Int) {
    // navigate throws IllegalArgumentException when the destination or action is unknown from the
    // current destination, for example on a second tap after navigation already happened. It is
    // logged and ignored here. navigateWithBundle has no such guard and lets the exception
    // propagate.
    try {
        findNavController().navigate(destinationId)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}

/**
 * Navigate with bundle.
 *
 * @param destinationId
 * @param bundle
 */
fun Fragment.navigateWithBundle(@IdRes destinationId: Int, bundle: Bundle) {
    findNavController().navigate(destinationId, bundle)
}

/**
 * Navigate with directions.
 *
 * @param navDirections
 */
fun Fragment.navigateWithDirections(navDirections: NavDirections) {
    try {
        findNavController().navigate(navDirections)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
    }
}

/**
 * Start main activity.
 */
fun Fragment.startMainActivity() {
    startActivity(Intent(requireContext(), MainActivity::class.java))
    // finish comes after startActivity so the new activity starts from this context and back does
    // not return here. finish is skipped when the fragment is detached.
    activity?.finish()
}

/**
 * Start onboarding.
 */
fun Fragment.startOnboarding() {
    startActivity(Intent(requireContext(), OnboardingActivity::class.java))
    activity?.finish()
}

/**
 * Restart onboarding.
 *
 * @param terminateConnection
 */
fun Fragment.restartOnboarding(terminateConnection: Boolean) {
    // The auth-required flag is set on MainActivity before leaving, and only when the connection
    // is being terminated.
    if (terminateConnection) {
        resetMainActivity()
    }
    val intent = Intent(requireContext(), OnboardingActivity::class.java)
        .apply { putExtra("terminate_connection", terminateConnection) }
    startActivity(intent)
    activity?.finish()
}

/**
 * Restart main with auth.
 *
 * @param needAuth
 */
fun Fragment.restartMainWithAuth(needAuth: Boolean) {
    val intent = Intent(requireContext(), MainActivity::class.java)
        .apply { putExtra("need_auth", needAuth) }
    startActivity(intent)
    activity?.finish()
}

/**
 * Restart main with session.
 *
 * @param notificationData
 */
fun Fragment.restartMainWithSession(notificationData: NotificationData) {
    val intent = Intent(requireContext(), MainActivity::class.java)
        .apply {
            // The sending side and MainActivity must use these exact extra keys.
            putExtra("sessionToken", notificationData.sessionToken)
            putExtra("login", notificationData.login)
            putExtra("sessionTokenValidTo", notificationData.sessionTokenValidTo)
            putExtra("requestId", notificationData.requestId)
            putExtra("authCode", notificationData.authCode)
        }
    startActivity(intent)
    activity?.finish()
}

/**
 * Show bottom navigation.
 */
fun Fragment.showBottomNavigation(): Unit? {
    // This returns null when not hosted by MainActivity and Unit otherwise, so callers can tell
    // whether the bar was touched.
    if (activity !is MainActivity) return null
    (activity as MainActivity).findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.apply {
        visibility = View.VISIBLE
    }
    return Unit
}

/**
 * Hide bottom navigation.
 */
fun Fragment.hideBottomNavigation(): Unit? {
    if (activity !is MainActivity) return null
    (activity as MainActivity).findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.GONE
    return Unit
}
//endregion

//region DIALOGS
/**
 * Show attention dialog.
 *
 * @param messageStringId
 */
fun Fragment.showAttentionDialog(@StringRes messageStringId: Int) {
    AlertDialog
        .Builder(requireContext())
        .setTitle(R.string.lbl_attention)
        .setMessage(getString(messageStringId))
        .setPositiveButton(R.string.lbl_approve) { dialog, _ ->
            dialog.dismiss()
        }
        .create()
        .show()
}

/**
 * Show confirm dialog with Yes No options.
 *
 * @param messageStringId
 * @param optionPositiveStringId
 * @param optionNegativeStringId
 * @param onApprove
 * @param onCancel
 * @param onDismiss called when the dialog is cancelled
 * @param cancelable true by default
 */
fun Fragment.showConfirmDialog(
    @StringRes messageStringId: Int,
    @StringRes optionPositiveStringId: Int = R.string.lbl_approve,
    @StringRes optionNegativeStringId: Int = R.string.lbl_cancel,
    onApprove: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    cancelable: Boolean = true, // default true
) {
    AlertDialog
        .Builder(requireContext())
        .setTitle(R.string.lbl_attention)
        .setMessage(getString(messageStringId))
        .setPositiveButton(optionPositiveStringId) { dialog, _ ->
            onApprove?.invoke()
            dialog.dismiss()
        }
        .setNegativeButton(optionNegativeStringId) { dialog, _ ->
            onCancel?.invoke()
            dialog.dismiss()
        }
        .setOnCancelListener {
            onDismiss?.invoke()
        }
        .setCancelable(cancelable)
        .create()
        .show()
}

fun showCancelFlowDialog(
    context: Context,
    @StringRes messageStringId: Int,
    onCancelFlow: (() -> Unit)?,
) {
    AlertDialog
        .Builder(context)
        .setTitle(R.string.lbl_attention)
        .setMessage(messageStringId)
        .setPositiveButton(R.string.templates_cancel_current_flow) { dialog, _ ->
            onCancelFlow?.invoke()
            dialog.dismiss()
        }
        .setNegativeButton(R.string.lbl_cancel) { dialog, _ ->
            dialog.dismiss()
        }
        .create()
        .show()
}

/**
 * Checks if flow is in progress and asks user to cancel current flow.
 *
 * @param notInProgress Called if no current flow
 * @param inProgressAndOverride Called when the user chooses to cancel the current flow
 */
fun Fragment.checkInProgressAndRun(
    notInProgress: () -> Unit,
    inProgressAndOverride: () -> Unit,
) {
    val createInvoiceState = CreateInvoiceState

    when {
        // No active mode means nothing is in progress. A failure mode counts as in progress only
        // when it is a template failure. Every other mode is an invoice in progress, and the user
        // must confirm before inProgressAndOverride runs.
        createInvoiceState.getInvoiceMode() == InvoiceModes.NONE ->
            notInProgress()
        createInvoiceState.getInvoiceMode().isFailure() ->
            if (!createInvoiceState.getInvoiceMode().isTemplateFailure()) {
                notInProgress()
            } else {
                showCancelFlowDialog(
                    requireContext(),
                    R.string.templates_template_in_progress,
                ) { inProgressAndOverride() }
            }
        else ->
            showCancelFlowDialog(
                requireContext(),
                R.string.templates_invoice_in_progress,
            ) { inProgressAndOverride() }
    }
}

/**
 * Title and message share one custom title view so the message sits above the choice list. The
 * title is always the attention label.
 */
fun createTitledMessageView(context: Context, @StringRes messageStringId: Int): View = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    // The padding is 24 dp on every side, converted to pixels for the current density.
    setPadding(dpToPx(24), dpToPx(24), dpToPx(24), dpToPx(24))
    addView(
        TextView(context).apply {
            setTextAppearance(R.style.Title)
            text = context.getString(R.string.lbl_attention)
        },
    )
    addView(
        TextView(context).apply {
            setTextAppearance(R.style.Body)
            text = context.getString(messageStringId)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                // The gap between title and message is 24 dp on top only; the other margins are 0.
                setMargins(0, dpToPx(24), pxToDp(0), pxToDp(0))
            }
        },
    )
}

fun showUpdateRequiredDialog(
    context: Context,
    onOk: (() -> Unit)? = null,
) {
    AlertDialog
        .Builder(context)
        .setTitle(R.string.lbl_update_required_title)
        .setMessage(R.string.lbl_update_required_message)
        .setPositiveButton(R.string.lbl_osa_invoice_actions_technical_annulment_ok) { dialog, _ ->
            onOk?.invoke()
            dialog.dismiss()
        }
        .create()
        .show()
}

/**
 * Show yes no dialog.
 *
 * @param questionRes
 * @param onYes
 * @param onNo
 * @param onDismiss
 */
fun Fragment.showYesNoDialog(
    @StringRes questionRes: Int,
    onYes: (() -> Unit)? = null,
    onNo: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
): AlertDialog {
    val dialog = AlertDialog
        .Builder(requireContext())
        .setTitle(R.string.lbl_attention)
        .setMessage(getString(questionRes))
        .setPositiveButton(R.string.lbl_yes) { dialog, _ ->
            onYes?.invoke()
            dialog.dismiss()
        }
        .setNegativeButton(R.string.lbl_no) { dialog, _ ->
            onNo?.invoke()
            dialog.dismiss()
        }
        .setOnDismissListener {
            onDismiss?.invoke()
        }
        .setCancelable(false)
        .create()
    dialog.show()
    return dialog
}

/**
 * Shows simple development dialog
 */
fun Fragment.showInDevelopmentDialog() {
    context?.let { cx ->
        AlertDialog
            .Builder(cx)
            .setTitle("Figyelem")
            .setMessage("A funkció jelenleg fejlesztés alatt van")
            .setPositiveButton("Rendben") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }
}

/**
 * Shows single choice dialog
 *
 * @param messageStringId message string resource id
 * @param choices array of strings resource ids
 * @param onChoiceConfirmed callback function, ran on dialog positive button click
 * with the selected element of [choices]
 */
fun Fragment.showSingleChoiceDialog(
    @StringRes messageStringId: Int,
    @StringRes choices: Array<Int>,
    onChoiceConfirmed: ((Int?) -> Unit)?,
) {
    // The default is the first choice, matching checked index 0 below, so confirming without a tap
    // passes choices[0]. An empty array throws NoSuchElementException here. The callback receives
    // the string resource id, not the text.
    var selectedChoice = choices.first()
    val choiceStrings = choices.map { s -> getString(s) }.toTypedArray()

    val titledMessageView = createTitledMessageView(requireContext(), messageStringId)
    AlertDialog
        .Builder(requireContext())
        .setCustomTitle(titledMessageView)
        .setPositiveButton(R.string.lbl_approve) { dialog, _ ->
            onChoiceConfirmed?.invoke(selectedChoice)
            dialog.dismiss()
        }
        .setSingleChoiceItems(choiceStrings, 0) { _, which ->
            selectedChoice = choices[which]
        }
        // the dialog can only be closed with the positive button
        .setCancelable(false)
        .create()
        .show()
}

private val biometricExecutor = Executors.newSingleThreadExecutor()

/**
 * Show biometric authentication dialog.
 *
 * @param onAuthenticated
 */
fun Fragment.authenticateWithBiometrics(onAuthenticated: (() -> Unit)?) {

    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(getString(R.string.lbl_biometric_authentication))
        .setSubtitle(getString(R.string.lbl_biometric_subtitle))
        .setNegativeButtonText(getString(R.string.lbl_cancel))
        .build()

    // The callback runs on a single-thread executor, not the main thread, so
    // onAuthenticated must switch to the main thread before touching views. One executor is
    // shared by every call. Only success is handled: errors, failed attempts and the negative
    // button invoke nothing.
    val biometricPrompt = BiometricPrompt(this, biometricExecutor, object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            onAuthenticated?.invoke()
        }
    })
    biometricPrompt.authenticate(promptInfo)
}
//endregion

//region MISC
/**
 * Reset main activity.
 */
fun Fragment.resetMainActivity() {
    (activity as? MainActivity)?.markAuthRequired()
}

/**
 * Gets unix epoch in seconds.
 *
 * @param timeZone timezone to use (default UTC)
 */
fun getEpochSeconds(timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Long {
    val calendar = Calendar.getInstance(timeZone)
    // Integer division truncates toward zero: 1 700 000 000 999 ms gives 1 700 000 000 s.
    // timeInMillis is measured from the epoch in UTC, so the timeZone argument does not change the
    // result.
    return calendar.timeInMillis / 1000L
}
//endregion
