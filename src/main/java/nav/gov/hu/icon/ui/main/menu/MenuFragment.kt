/*
 * Main menu screen. It inflates a layout, shows the user's full name and username from a view
 * model, and wires each menu entry to one of three actions: a navigation direction, a
 * bottom-navigation tab, or the invoice-creation tab after preparing the shared
 * CreateInvoiceState. On every resume it first reads pending state held statically on MainActivity
 * and navigates on it. Both setup methods call requireView, so they only work after onCreateView
 * has returned a view. The view model is built lazily from the injected factory, so injection must
 * happen before bindUserDetails first reads it.
 */
package nav.gov.hu.icon.ui.main.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.core.BaseFragment
import app.core.CreateInvoiceState
import app.core.Language
import app.core.Localization
import app.core.MenuDirections.FACTORY as MenuDirections
import app.core.MenuViewModel
import app.core.UserDataManager
import app.core.ViewIds
import app.core.checkInProgressAndRun
import app.core.navigateWithDirections
import app.core.restartOnboarding
import app.core.setButtonText
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.ui.activities.MainActivity
import nav.gov.hu.icon2fa.auth.ui.model.NotificationData

class MenuFragment : BaseFragment() {

    /**
     * Supplies the view model below; reading it before injection throws, because a lateinit
     * property has no default.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onResume() {
        super.onResume()
        // The three pending checks are independent. If both flags are true, settings is requested
        // first and the new-account graph second. The two flags are read but not reset here.
        if(MainActivity.hasPendingPush) {
            navigateWithDirections(MenuDirections.toSettings())
        }

        if(MainActivity.hasPendingAuth) {
            navigateWithDirections(MenuDirections.toNewAccountGraph())
        }

        // The notification is consumed only once: its fields go to the auth graph and the holder
        // is cleared, so the next resume does not open the graph again.
        MainActivity.pendingNotification?.let {
            navigateWithDirections(MenuDirections.toAuthGraph(it.sessionToken, it.login, it.sessionTokenValidTo, it.requestId, it.authCode))
            MainActivity.pendingNotification = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUserDetails()
        setupButtons()
    }

    /**
     * Every lookup goes through requireView, which throws IllegalStateException when no view
     * exists. That is why this runs from onViewCreated.
     */
    fun setupButtons() {
        requireView().findViewById<View>(ViewIds.invoicesButton).setOnClickListener {
            navigateWithDirections(MenuDirections.toInvoices())
        }
        requireView().findViewById<View>(ViewIds.createNewInvoiceButton).setOnClickListener {
            // Both branches reset the shared invoice state and open the creation tab, so the
            // helper's choice of branch only decides whether the action runs at all.
            checkInProgressAndRun(
                notInProgress = {
                    CreateInvoiceState.instance.reset()
                    (activity as? MainActivity)?.setSelectedTab(R.id.invoiceCreation, true)
                },
                inProgressAndOverride = {
                    CreateInvoiceState.instance.reset()
                    (activity as? MainActivity)?.setSelectedTab(R.id.invoiceCreation, true)
                }
            )
        }
        requireView().findViewById<View>(ViewIds.tvAccountsList).setOnClickListener {
            navigateWithDirections(MenuDirections.toNewAccountGraph())
        }
        requireView().findViewById<View>(ViewIds.tvAccountManager).setOnClickListener {
            navigateWithDirections(MenuDirections.toAccountManager())
        }
        requireView().findViewById<View>(ViewIds.partnersButton).setOnClickListener {
            // This selects a bottom-navigation item on the activity instead of navigating. The tab
            // switch is then left to the activity's navigation view. requireActivity throws if the
            // fragment is detached.
            requireActivity().findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).setSelectedItemId(R.id.partners)
        }
        requireView().findViewById<View>(ViewIds.productsButton).setOnClickListener {
            requireActivity().findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).setSelectedItemId(R.id.products)
        }
        requireView().findViewById<View>(ViewIds.issuedInvoicesButton).setOnClickListener {
            requireActivity().findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).setSelectedItemId(R.id.oszInvoicesFragment)
        }
        requireView().findViewById<View>(ViewIds.taxpayerQueryButton).setOnClickListener {
            navigateWithDirections(MenuDirections.toTaxpayer())
        }
        requireView().findViewById<View>(ViewIds.dataExchangesButton).setOnClickListener {
            navigateWithDirections(MenuDirections.toInvoiceDataExchange())
        }
        requireView().findViewById<View>(ViewIds.statisticsButton).setOnClickListener {
            navigateWithDirections(MenuDirections.toStatistics(true))
        }
        requireView().findViewById<View>(ViewIds.settingsButton).setOnClickListener {
            navigateWithDirections(MenuDirections.toSettings())
        }
        requireView().findViewById<View>(ViewIds.newsButton).setOnClickListener {
            navigateWithDirections(MenuDirections.toNews())
        }

        // The language is fixed to HU, so these labels do not follow the device locale.
        val localization = Localization.of(Language.HU)

        // The authenticator button label depends on the backend environment
        when(UserDataManager.environment) {
            "edu" -> {
                setButtonText(
                    requireView().findViewById<View>(ViewIds.authenticatorButton),
                    localization.get("nav_2fa_edu")
                )
            }
            "dev" -> {
                setButtonText(
                    requireView().findViewById<View>(ViewIds.authenticatorButton),
                    localization.get("nav_2fa_internal")
                )
            }
            "uat" -> {
                setButtonText(
                    requireView().findViewById<View>(ViewIds.authenticatorButton),
                    localization.get("nav_2fa_uat")
                )
            }
            "fit" -> {
                // "fit" and "dev" share the internal label, so only "edu", "uat" and the fallback
                // get their own text.
                setButtonText(
                    requireView().findViewById<View>(ViewIds.authenticatorButton),
                    localization.get("nav_2fa_internal")
                )
            }
            else -> {
                // Any environment not matched above gets the production label, including an
                // unknown string.
                setButtonText(
                    requireView().findViewById<View>(ViewIds.authenticatorButton),
                    localization.get("nav_2fa_prod")
                )
            }
        }

        requireView().findViewById<View>(ViewIds.authenticatorButton).setOnClickListener {
            // All five session arguments are null. This opens the auth graph without notification
            // data, unlike the pending-notification path in onResume.
            navigateWithDirections(MenuDirections.toAuthGraph(null, null, null, null, null))
        }
        requireView().findViewById<View>(ViewIds.profileButton).setOnClickListener {
            navigateWithDirections(MenuDirections.toProfile())
        }
        requireView().findViewById<View>(ViewIds.invoicePadsButton).setOnClickListener {
            navigateWithDirections(MenuDirections.toInvoicePad())
        }
        requireView().findViewById<View>(ViewIds.templatesButton).setOnClickListener {
            // Unlike the new-invoice button, this starts the template mode before opening the same
            // tab, whose start screen then opens the template list.
            checkInProgressAndRun(
                notInProgress = {
                    CreateInvoiceState.instance.startTemplateMode()
                    (activity as? MainActivity)?.setSelectedTab(R.id.invoiceCreation, true)
                },
                inProgressAndOverride = {
                    CreateInvoiceState.instance.startTemplateMode()
                    (activity as? MainActivity)?.setSelectedTab(R.id.invoiceCreation, true)
                }
            )
        }
        requireView().findViewById<View>(ViewIds.technicalAnnulmentApprovalButton).setOnClickListener {
            navigateWithDirections(MenuDirections.toOsaAnnulmentApproval())
        }
        requireView().findViewById<View>(ViewIds.logoutButton).setOnClickListener {
            // Logout only happens after confirmation. The positive button restarts onboarding and
            // then dismisses the dialog; cancel only dismisses it.
            AlertDialog.Builder(it.context)
                .setTitle(R.string.lbl_logout)
                .setMessage(R.string.lbl_logout_alert)
                .setPositiveButton(R.string.lbl_logout) { dialog, _ ->
                    restartOnboarding(true)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.lbl_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
        }
    }

    fun bindUserDetails() {
        with(viewModel) {
            // The first access to viewModel here creates it through the lazy delegate. Both texts
            // are read from the same instance.
            requireView().findViewById<TextView>(ViewIds.fullNameTextView).text = fullName()
            requireView().findViewById<TextView>(ViewIds.usernameTextView).text = username()
        }
    }

    /**
     * The view is inflated without attaching to the container, because the fragment manager
     * attaches it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_menu, container, false)

    /**
     * The view model is scoped to this fragment through ViewModelProvider(this, ...), and the lazy
     * delegate caches it after the first read. Later reads return the same object.
     */
    val viewModel: MenuViewModel
        by lazy { ViewModelProvider(this, factory)[MenuViewModel::class.java] }

    companion object
}
