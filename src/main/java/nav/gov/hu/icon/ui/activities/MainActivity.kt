/*
 * Hosts the app's five bottom-navigation tabs on a main navigation graph, and handles back
 * presses, push-notification intents and session checks. Companion state outlives any single
 * instance, so a recreated activity resumes the same tab configurations, tab history and pending
 * flags; reset rebuilds these from scratch. Once the view model reports AUTHENTICATED, onCreate
 * consumes the notification extras, registers the Firebase token and starts a repeating login
 * refresh. onPause stops that loop, and onResume either restarts it or sends the user to the auth
 * screen. A back press goes first to the registered handler, then to a pending dialog, then to the
 * tab history.
 */
package nav.gov.hu.icon.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging

import dagger.android.support.DaggerAppCompatActivity

import hu.gov.nav.szamlazo.R

import javax.inject.Inject

import nav.gov.hu.icon.IconApplication
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.login.LoginResponse
import nav.gov.hu.icon.network.model.login.SendFirebaseTokenRequest
import nav.gov.hu.icon.network.model.login.SendFirebaseTokenResponse
import nav.gov.hu.icon.ui.modules.auth.AuthViewModel
import nav.gov.hu.icon2fa.auth.ui.model.NotificationData
import nav.gov.hu.icon2fa.auth.ui.model.push.PushData

import app.core.BackPressHost
import app.core.BuildFlags
import app.core.AppContextWrapper
import app.core.FcmHelper
import app.core.LanguageHelper
import app.core.MainViewModel
import app.core.NavHostConfig
import app.core.Ready
import app.core.ResourceStatus
import androidx.lifecycle.Observer
import app.core.RootDetector
import app.core.UserDataManager
import app.core.VersionNumber
import app.core.ViewIds
import app.core.NetworkErrorDisplayKt.handleResult
import app.core.hide
import app.core.NetworkErrorDisplayKt.isLoading
import app.core.NetworkErrorDisplayKt.setLoading
import app.core.setVisible
import app.core.showUpdateRequiredDialog

class MainActivity : DaggerAppCompatActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener, BackPressHost {

    /**
     * Set only by setSelectedTab and cleared only by clearTabSelectionSilent, so it stays true
     * across any number of tab changes in between.
     */
    var tabSelectionSilent = false
        private set
    /**
     * When this is set and reports isReady, onBackPressed returns at once and skips every other
     * step.
     */
    override var backPressHandler: Ready? = null
    /**
     * Maps a tab index to its bottom-menu item id. The reverse lookup uses values.indexOf, so
     * entry order must match navItems. For example, R.id.products gives index 3, and an unknown id
     * gives -1.
     */
    private val tabIdMap: Map<Int, Int> = mapOf(
        0 to R.id.oszInvoicesFragment,
        1 to R.id.partners,
        2 to R.id.invoiceCreation,
        3 to R.id.products,
        4 to R.id.menuFragment
    )

    companion object {
        // One NavHostConfig per tab, in tabIdMap order. It lives in the companion, so each tab's
        // stack survives activity recreation until reset.
        var navItems = arrayOf(
            NavHostConfig.create(R.layout.content_invoice, R.id.invoiceNavHost),
            NavHostConfig.create(R.layout.content_partner, R.id.partnerNavHost),
            NavHostConfig.create(R.layout.content_create_invoice, R.id.invoiceCreationNavHost),
            NavHostConfig.create(R.layout.content_products, R.id.productsNavHost),
            NavHostConfig.create(R.layout.content_menu, R.id.menuNavHost)
        ).toList()
        // Tab history used by onBackPressed. mutableSetOf keeps insertion order, so last() is the
        // newest distinct tab, and re-adding an index already present does not move it.
        var selectedTabs: MutableSet<Int> = mutableSetOf()

        // If either of these flags or languageChangePending is true when onCreate runs,
        // syncSelectedTab opens the menu tab.
        var hasPendingAuth = false
        var hasPendingPush = false
        // Overwritten on every handleIntent, and null when the intent carries no recognised
        // extras.
        var pendingNotification: NotificationData? = null
        /** Set while MainActivity restarts in a newly chosen language; it then opens the menu tab. */
        var languageChangePending = false

        fun setLanguageChanged(changed: Boolean) {
            languageChangePending = changed
        }

        /** Set when an added account is opened; the accounts list clears it. */
        var restartPending = false

        fun setRestartRequired(required: Boolean) {
            restartPending = required
        }

        /** A restart that an added account asked for starts the tabs anew. */
        fun resetRestartRequired() {
            // Only rebuilds the tabs; restartPending itself stays as it was.
            if (restartPending) reset()
        }

        /** Set when an account has logged in elsewhere (another account, or a pairing); the next MainActivity starts authenticated. */
        var accountChangePending = false

        fun setAccountChanged(changed: Boolean) {
            accountChangePending = changed
        }

        fun resetNavigation() = reset()

        // Clears the history and creates fresh NavHostConfig instances, which drops every tab's
        // stack; the next onCreate seeds the history with tab 0 again.
        fun reset() {
            selectedTabs = mutableSetOf()
            navItems = arrayOf(
                NavHostConfig.create(R.layout.content_invoice, R.id.invoiceNavHost),
                NavHostConfig.create(R.layout.content_partner, R.id.partnerNavHost),
                NavHostConfig.create(R.layout.content_create_invoice, R.id.invoiceCreationNavHost),
                NavHostConfig.create(R.layout.content_products, R.id.productsNavHost),
                NavHostConfig.create(R.layout.content_menu, R.id.menuNavHost)
            ).toList()
        }
    }

    // Refreshes the login every minute and asks for an update when the required minimum version is newer than 1.10.1
    private val versionCheckTask = object : Runnable {
        // Each run adds a new lifecycle-bound observer to the LiveData that refreshLogin returns.
        // The reschedule at the end runs synchronously, so the loop continues until
        // removeCallbacks is called.
        override fun run() {
            val refreshToken = UserDataManager.refreshToken
            viewModel.refreshLogin(refreshToken).observe(this@MainActivity, Observer { data ->
                if (data.state == ResourceStatus.SUCCESS) {
                    val loginResponse = data.data as? LoginResponse
                    // A null at any link of this chain skips the update check for this response.
                    val minVersion = loginResponse?.sessionData?.versions?.minAppVersionAndroid
                    if (minVersion != null &&
                        VersionNumber(minVersion) > VersionNumber("1.10.1") &&
                        !rootWarningShown
                    ) {
                        // Blocks a second update dialog while one is open; the dialog's callback
                        // clears the flag. The return skips only the ERROR check below, because
                        // the next run has already been scheduled.
                        rootWarningShown = true
                        showUpdateRequiredDialog(this@MainActivity) { rootWarningShown = false }
                        return@Observer
                    }
                }
                // Any failed refresh sends the user to the auth screen, which also sets the
                // loading marker.
                if (data.state == ResourceStatus.ERROR) {
                    navigateToAuth()
                }
            })
            mainHandler.postDelayed(this, 60000)
        }
    }

    /**
     * Supplied by Dagger injection during onCreate, so viewModel must not be touched before then.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    var alertDialog: AlertDialog? = null

    /**
     * Built on first access, which must come after injection; attachBaseContext never touches it.
     */
    val viewModel by lazy {
        ViewModelProvider(this, factory).get(MainViewModel::class.java)
    }

    /**
     * Used only by versionCheckTask, to stop the update dialog from stacking.
     */
    var rootWarningShown: Boolean = false
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Locale language taken from the unwrapped base context. On API levels below O, onCreate
     * compares it with the locale that remains after wrapping.
     */
    var language = ""

    /**
     * Read by showPendingDialog. When it is false, the next back press discards the pending dialog
     * instead of showing it.
     */
    var dialogCancelable = true

    /**
     * Becomes true after the first AUTHENTICATED state. Until then, onResume does not start the
     * refresh loop.
     */
    private var versionCheckStarted = false

    /**
     * Turns the menu id back into a tab index by its position in the map. Returning true lets the
     * bar mark the item as selected; this path does not add to selectedTabs.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val index = tabIdMap.values.indexOf(item.itemId)
        viewModel.selectedTab = index
        return true
    }

    /**
     * The language wrapper is applied first and the app wrapper around it. The language is read
     * from newBase before any wrapping.
     */
    override fun attachBaseContext(newBase: android.content.Context?) {
        val wrapped = LanguageHelper.wrapContext(newBase)
        super.attachBaseContext(AppContextWrapper.wrap(wrapped))
        newBase?.let { language = it.resources.configuration.locales[0].language }
    }

    /**
     * Takes a View so a layout click attribute can call it; it runs the same chain as a hardware
     * back press.
     */
    fun back(view: View) {
        onBackPressed()
    }

    /**
     * Once the token has been sent, it only marks the helper as registered and does not fetch
     * again.
     */
    fun initAuthentication() {
        if (UserDataManager.isFirebaseTokenSent) {
            FcmHelper.setRegistered(true)
        } else {
            fetchFcmToken()
        }
    }

    /**
     * A failed token task is ignored. The sent flag is saved only after a successful response, so
     * a failed send is retried on the next authentication.
     */
    private fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    viewModel.sendFirebaseToken(
                        SendFirebaseTokenRequest(UserDataManager.deviceToken.orEmpty(), task.result, Context())
                    ).observe(
                        this,
                        Observer { resource ->
                            handleResult(
                                this, resource, null,
                                { _: SendFirebaseTokenResponse ->
                                    FcmHelper.setRegistered(true)
                                    UserDataManager.setFirebaseTokenSent(true)
                                }
                            )
                        }
                    )
                }
            }
    }

    fun clearTabSelectionSilent() {
        tabSelectionSilent = false
    }

    /**
     * An authCode takes priority. For example, an intent with both authCode and sessionToken
     * yields authCode data only. The session case needs all four extras, and it applies the
     * environment (the extra, or else the stored one) before building the data.
     */
    private fun parseNotificationIntent(intent: Intent): NotificationData? {
        return when {
            intent.getStringExtra("authCode") != null -> {
                val authCode = intent.getStringExtra("authCode")!!
                NotificationData(authCode = authCode)
            }
            intent.getStringExtra("sessionToken") != null
                    && intent.getStringExtra("login") != null
                    && intent.getStringExtra("sessionTokenValidTo") != null
                    && intent.getStringExtra("requestId") != null -> {
                val environment =
                    intent.getStringExtra("environment") ?: UserDataManager.environment
                PushData.setAppEnvironment(environment)
                NotificationData(
                    sessionToken = intent.getStringExtra("sessionToken")!!,
                    login = intent.getStringExtra("login")!!,
                    sessionTokenValidTo = intent.getStringExtra("sessionTokenValidTo")!!,
                    requestId = intent.getStringExtra("requestId")!!
                )
            }
            else -> null
        }
    }

    /**
     * Serves both the launch intent and onNewIntent. The extras are removed after parsing, so a
     * later AUTHENTICATED emission with the same intent finds nothing to parse.
     */
    private fun handleIntent(intent: Intent?) {
        intent?.let { it ->
            pendingNotification = parseNotificationIntent(it)
            pendingNotification?.let {
                // Takes the menu tab back to its start screen before selecting it.
                selectTab(R.id.menuFragment)
                findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).selectedItemId =
                    R.id.menuFragment
            }
            intent.removeExtra("sessionToken")
            intent.removeExtra("login")
            intent.removeExtra("sessionTokenValidTo")
            intent.removeExtra("requestId")
            intent.removeExtra("environment")
            intent.removeExtra("authCode")
        }
    }

    override fun onBackPressed() {
        if (backPressHandler?.isReady == true) {
            return
        }
        if (showPendingDialog()) {
            return
        }
        // Reached only when neither the handler nor a dialog has taken the press.
        val navController = Navigation.findNavController(this, R.id.mainNavHost)

        // On the login auth screen, back closes the activity instead of leaving authentication.
        if (navController.currentDestination?.id == R.id.loginAuthFragment) {
            finish()
            return
        }

        // When the selected tab is already at its start, the back press steps back through the tab history.
        if (navItems[viewModel.selectedTab].isAtStart()) {
            // For example, with history [0, 3, 1] and tab 1 at its start, 1 is removed and
            // products (3) is selected. With only one entry, the system handles back.
            if (selectedTabs.size > 1) {
                selectedTabs.remove(selectedTabs.last())
                val previousTab = selectedTabs.last()
                viewModel.selectedTab = previousTab
                findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).selectedItemId =
                    tabIdMap[previousTab] ?: R.id.home
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Screenshots are blocked outside debug builds and the fit environment
        if ("release" != "debug" && UserDataManager.environment != "fit") {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).setOnNavigationItemSelectedListener(
            this
        )
        findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).setOnNavigationItemReselectedListener(
            this
        )

        // If wrapping changed the locale on these older API levels, the activity restarts through
        // a language-wrapped context and finishes the whole task. The return skips the rest of
        // setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (language != resources.configuration.locales[0].language) {
                startActivity(Intent(LanguageHelper.wrapContext(this), MainActivity::class.java))
                finishAffinity()
                return
            }
        }

        // Seeds the history with the first tab, so onBackPressed always finds at least one entry.
        if (selectedTabs.isEmpty()) {
            selectedTabs.add(0)
        }
        syncSelectedTab()

        // Shows a label for known non-production environments and hides it in every other case.
        if (BuildFlags.SHOW_ENVIRONMENT) {
            when (UserDataManager.environment) {
                "dev" -> findViewById<TextView>(ViewIds.flavorTextView).text = getString(R.string.dev_flavor)
                "edu" -> findViewById<TextView>(ViewIds.flavorTextView).text = getString(R.string.edu_flavor)
                "fit" -> findViewById<TextView>(ViewIds.flavorTextView).text = getString(R.string.fit_flavor)
                "uat" -> findViewById<TextView>(ViewIds.flavorTextView).text = getString(R.string.uat_flavor)
                else -> {
                    findViewById<TextView>(ViewIds.flavorTextView).hide()
                }
            }
        } else {
            findViewById<TextView>(ViewIds.flavorTextView).hide()
        }

        // The account just logged in on the account change screen or in the pairing.
        if (accountChangePending) {
            // Cleared at once, so a later onCreate does not authenticate again.
            accountChangePending = false
            // Cleared before onResume reads it: a logout before the pairing set the auth-required marker.
            setLoading(false)
            viewModel.setAuthenticated()
        }
        // The order matters: loading is cleared before handleIntent, and setAuthFinished is called
        // last. Every AUTHENTICATED emission repeats this block.
        viewModel.authState.observe(this) { authState ->
            if (authState == AuthViewModel.AuthState.AUTHENTICATED) {
                mainHandler.postDelayed(versionCheckTask, 60000)
                versionCheckStarted = true
                setLoading(false)
                handleIntent(intent)
                FcmHelper.registerDevice(UserDataManager.deviceToken)
                initAuthentication()
                viewModel.setAuthFinished()
            }
        }

        // Hides the bottom bar on both auth destinations and shows it everywhere else.
        Navigation.findNavController(this, R.id.mainNavHost)
            .addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
                findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).setVisible(
                    !arrayOf(
                        R.id.loginAuthFragment,
                        R.id.accountChangeAuthFragment,
                    ).contains(destination.id)
                )
            }
    }

    /**
     * Reselecting the current tab takes it back to its start screen.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        selectTab(item.itemId)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Stops the refresh loop while the activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        mainHandler.removeCallbacks(versionCheckTask)
    }

    override fun onResume() {
        super.onResume()
        // The root warning is skipped for the internal and automata flavors
        if ("external" != "internal"
            && "external" != "automata"
            && RootDetector.isRooted()
        ) {
            showRootDetectionWarning()
        }
        // The loading marker counts as "auth still needed". need_auth is removed so that it
        // triggers only once.
        if (isSessionExpired() || isLoading() || intent.getBooleanExtra("need_auth", false)) {
            intent.removeExtra("need_auth")
            navigateToAuth()
        } else if (versionCheckStarted) {
            // Removing the callback first leaves exactly one pending run of the loop.
            mainHandler.removeCallbacks(versionCheckTask)
            mainHandler.postDelayed(versionCheckTask, 60000)
        }
    }

    private fun syncSelectedTab() {
        if (hasPendingPush || hasPendingAuth || languageChangePending) {
            findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).selectedItemId =
                R.id.menuFragment
        }
    }

    /**
     * Background time from 0 to 60000 ms inclusive counts as still valid. For example, 30000 gives
     * false, while 60001 or any negative value gives true.
     */
    fun isSessionExpired(): Boolean {
        val backgroundDuration =
            (application as IconApplication).backgroundDuration
        if (backgroundDuration in 0L..60000L)
            return false
        return true
    }

    /**
     * The loading flag also serves as the auth-required marker that onResume reads through
     * isLoading.
     */
    fun markAuthRequired() {
        setLoading(true)
    }

    /**
     * Ids missing from the map are ignored. This only resets the tab's stack; it never changes the
     * selection.
     */
    fun selectTab(itemId: Int) {
        tabIdMap.values.indexOf(itemId).takeIf { it != -1 }?.let {
            navItems[it].resetToStart()
        }
    }

    fun setSelectedTab(itemId: Int, silent: Boolean) {
        // The flag stays set until clearTabSelectionSilent is called. It is set, and the tab taken
        // back to its start, before the tab is selected: its start screen reads the flag as it opens.
        tabSelectionSilent = silent
        if (silent) selectTab(itemId)
        findViewById<BottomNavigationView>(ViewIds.bottomNavigationView).selectedItemId = itemId
    }

    /**
     * Returns true when the dialog is shown, which consumes the back press. A non-cancelable
     * dialog is dropped and the flag reset, so the press continues.
     */
    fun showPendingDialog(): Boolean {
        val d = alertDialog ?: return false

        if (!dialogCancelable) {
            alertDialog = null
            dialogCancelable = true
            return false
        }

        d.show()
        return true
    }

    /**
     * Marks auth as required before navigating, so onResume keeps returning here until auth clears
     * the loading flag.
     */
    fun navigateToAuth() {
        markAuthRequired()
        Navigation.findNavController(this, R.id.mainNavHost)
            .navigate(R.id.showAuthFragment)
    }

    /**
     * Dismissed only by its button, and shown again on every onResume while RootDetector reports
     * root.
     */
    private fun showRootDetectionWarning() {
        AlertDialog.Builder(this)
            .setTitle(R.string.lbl_attention)
            .setMessage(R.string.lbl_root_detection_text)
            .setPositiveButton(R.string.lbl_approve) { d, _ -> d.dismiss() }
            .create().show()
    }
}
