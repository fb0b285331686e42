package nav.gov.hu.icon.ui.main.accountmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.core.AccountItem
import app.core.AccountsListBinding
import app.core.NavigationDirections
import app.core.UserDataManager
import app.core.canNavigateBack
import app.core.hide
import app.core.navigateTo
import app.core.navigateWithBundle
import app.core.navigateWithDirections
import app.core.restartMainWithAuth
import app.core.restartMainWithSession
import app.core.show
import app.core.showBottomNavigation
import app.core.startOnboarding
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.logic.utils.user.UserSavedData
import nav.gov.hu.icon.ui.activities.MainActivity
import nav.gov.hu.icon.ui.activities.OnboardingActivity

/**
 * AccountsListFragment class to display and manage the list of user accounts.
 */
class AccountsListFragment: Fragment() {

    /** The account in use before a tap in MainActivity switched to another for its login. */
    private var accountBeforeSwitch: UserSavedData? = null

    /**
     * Binding for the accounts list view.
     */
    private var binding: AccountsListBinding? = null

    /**
     * Returns the binding for the accounts list view.
     *
     * @return The binding for the accounts list view.
     */
    private fun getBinding(): AccountsListBinding = binding!!

    /**
     * Adapter for handling account items.
     */
    private val itemAdapter = ItemAdapter<AccountItem>()

    /**
     * Fast adapter to manage the inflated views.
     */
    private val fastAdapter: FastAdapter<AccountItem> = FastAdapter.with(itemAdapter)

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored in to the view.
     *
     * @param view The view returned by onCreateView(LayoutInflater, ViewGroup?, Bundle?).
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back from the auth-change screen without a login, the account in use before the tap is
        // put back.
        accountBeforeSwitch?.let { UserDataManager.setUserData(it) }
        accountBeforeSwitch = null

        // Opening this list clears the restart flag that NewAccountAddedSuccessfullyFragment sets
        // before opening MainActivity.
        MainActivity.setRestartRequired(false)

        getBinding().recyclerView.layoutManager = LinearLayoutManager(context)
        getBinding().recyclerView.adapter = fastAdapter
        itemAdapter.set(getAccountItems())
        // The tapped account becomes the current user before it is opened; in MainActivity the
        // account in use is kept to be put back if its login is left. Returning true consumes
        // the click.
        fastAdapter.onClickListener = { _, _, item, _ ->
            if (isInMainActivity()) accountBeforeSwitch = UserDataManager.userDataCopy
            UserDataManager.setUserData(item.userSavedData)
            openAccount(item.userSavedData)
            true
        }

        getBinding().newAccountButton.setOnClickListener {
            if (this.activity is OnboardingActivity) {
                // Only during onboarding is the current user replaced by an empty UserSavedData.
                // In MainActivity the current user is kept.
                UserDataManager.setUserData(UserSavedData()) // reset the user data when adding an account during onboarding
            }
            navigateTo(R.id.action_accountsListFragment_to_newAccountOnboardingFragment)
        }
        getBinding().secondaryButton.setOnClickListener {
            navigateWithDirections(NavigationDirections.secondaryAction())
        }

        // Counts the stored accounts, not the adapter items. With none the screen is left, with
        // one it may open automatically, and with more it waits for a tap.
        val accounts = getAccounts()
        when (accounts.size) {
            0 -> navigateWhenEmpty()
            1 -> selectSingleAccount()
            else -> { /* no-op for multiple accounts */ }
        }

        // Runs on every path, including after navigation was started for zero or one account.
        applyAccountsLayout()
        showBottomNavigation()
    }

    /**
     * Applies the layout changes to the accounts list view based on the activity type.
     */
    private fun applyAccountsLayout() {
        // In MainActivity the description is pinned below the toolbar, the logos are hidden and
        // the toolbar is shown. Onboarding keeps the default layout.
        if (isInMainActivity()) {
            val constraintLayout = getBinding().constraintLayout
            ConstraintSet().apply {
                clone(constraintLayout)
                connect(R.id.descriptionContainer, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.BOTTOM)
                applyTo(constraintLayout)
            }
            getBinding().navLogo.hide()
            getBinding().oszLogo.hide()
            getBinding().toolbar.show()
        }
    }

    /**
     * Creates and returns the list of account items.
     *
     * @return The list of account items.
     */
    private fun getAccountItems(): List<AccountItem> {
        return this.getAccounts()
            .map { userSavedData -> AccountItem(userSavedData.copy()) }
    }

    /**
     * Returns the list of accounts.
     *
     * @return The list of accounts.
     */
    private fun getAccounts(): List<UserSavedData> {
        return UserDataManager.userSavedDataList.userSavedDataList
    }

    /**
     * Navigates when the account list is empty.
     * If in the MainActivity, starts the onboarding process; otherwise, navigates back to the previous screen.
     */
    private fun navigateWhenEmpty() {
        if (isInMainActivity()) {
            startOnboarding()
        } else {
            canNavigateBack()
        }
    }

    /**
     * Automatically selects the single account if conditions are met.
     */
    private fun selectSingleAccount() {
        // Auto-open happens only during onboarding and when no connection termination was
        // requested.
        if (shouldAutoSelect()) {
            // single() throws unless exactly one account is stored. It is reached only after the
            // size was checked to be 1.
            val selectedAccount = getAccounts().single()
            UserDataManager.setUserData(selectedAccount)
            openAccount(selectedAccount)
        }
    }

    /**
     * Determines whether an account should be automatically selected.
     *
     * @return True if an account should be automatically selected, false otherwise.
     */
    private fun shouldAutoSelect(): Boolean {
        return !isInMainActivity() && !isTerminatingConnection()
    }

    /**
     * Checks if the current connection is being terminated.
     *
     * @return True if the connection is being terminated, false otherwise.
     */
    private fun isTerminatingConnection(): Boolean {
        val onboardingActivity = this.activity as? OnboardingActivity
        // Reads the extra straight from the intent, which clearIntentExtras leaves in place. It is
        // false outside OnboardingActivity or when the extra is absent.
        return onboardingActivity?.intent?.getBooleanExtra("terminate_connection", false) == true
    }

    /**
     * Checks if the current activity is the MainActivity.
     *
     * @return True if the current activity is the MainActivity, false otherwise.
     */
    private fun isInMainActivity(): Boolean {
        return this.activity is MainActivity
    }

    /**
     * Navigates to the account change authentication screen.
     *
     * @param selectedAccount The selected user account.
     */
    private fun navigateToAuthChange(selectedAccount: UserSavedData) {
        val bundle = Bundle().apply {
            // The receiving screen must read the account under this exact key string.
            putSerializable("selectedUserDate", selectedAccount)
        }
        navigateWithBundle(R.id.action_accountsListFragment_to_accountChangeAuthFragment, bundle)
    }

    /**
     * Forwards the pending notification, if any, and navigates to the appropriate screen.
     */
    private fun forwardPendingNotification() {
        // With no pending notification, MainActivity restarts with authentication. Otherwise the
        // notification is handed to the session restart.
        when (val pn = OnboardingActivity.getPendingNotification()) {
            null -> restartMainWithAuth(true)
            else -> restartMainWithSession(pn)
        }
    }

    /**
     * Opens the selected account, navigating to the appropriate screen.
     *
     * @param selectedAccount The selected user account.
     */
    private fun openAccount(selectedAccount: UserSavedData) {
        // In MainActivity, switching account goes through the auth-change screen. During
        // onboarding MainActivity is restarted instead.
        if (isInMainActivity()) {
            navigateToAuthChange(selectedAccount)
        } else {
            forwardPendingNotification()
        }
    }

    /**
     * Called when the fragment is first created.
     *
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater The LayoutInflater object that can be used to inflate views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AccountsListBinding.inflate(inflater)
        return getBinding().root
    }
}
