package nav.gov.hu.icon.ui.main.accountmanager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AccountManagerBinding
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.adapters.ItemAdapter
import app.core.ManagedAccountItem
import com.mikepenz.fastadapter.FastAdapter
import app.core.UserDataManager
import app.core.canNavigateBack
import app.core.restartOnboarding
import app.core.showToast
import hu.gov.nav.szamlazo.R
import nav.gov.hu.icon.logic.utils.user.UserSavedData
import nav.gov.hu.icon.ui.activities.MainActivity

/**
 * AccountManagerFragment class to handle account management and interaction.
 */
class AccountManagerFragment : Fragment() {

    /**
     * Binding for the account manager view.
     */
    private var binding: AccountManagerBinding? = null

    /**
     * Returns the binding for the account manager view.
     *
     * @return The binding for the account manager view.
     */
    private fun getBinding(): AccountManagerBinding = binding!!

    /**
     * Adapter for handling account items.
     */
    private val itemAdapter = ItemAdapter<ManagedAccountItem>()

    /**
     * Fast adapter to manage the inflated views.
     */
    private val fastAdapter: FastAdapter<ManagedAccountItem> = FastAdapter.with(itemAdapter)

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored in to the view.
     *
     * @param view The view returned by onCreateView(LayoutInflater, ViewGroup?, Bundle?).
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBinding() throws unless onCreateView has already stored the binding.
        getBinding().recyclerView.layoutManager = LinearLayoutManager(context)
        getBinding().recyclerView.adapter = fastAdapter
        itemAdapter.set(buildAccountItems())
        // Clicks are bound to rowContainer of ManagedAccountItem rows only. Other view holders
        // return null, so they get no click view.
        fastAdapter.addEventHook(object : ClickEventHook<ManagedAccountItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return (viewHolder as? ManagedAccountItem.ViewHolder)?.binding?.rowContainer
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ManagedAccountItem>,
                item: ManagedAccountItem
            ) {
                showRemoveDialog(item.userSavedData)
            }
        })
    }

    /**
     * Creates and returns the list of account items.
     *
     * @return The list of account items.
     */
    private fun buildAccountItems(): List<ManagedAccountItem> {
        // One item per saved account, in the stored order.
        val accounts = UserDataManager.userSavedDataList.userSavedDataList
        val accountItems = mutableListOf<ManagedAccountItem>()
        for (account in accounts) {
            accountItems.add(ManagedAccountItem(account))
        }
        // With no accounts the screen is left, but the empty list is still returned and set on the
        // adapter.
        if (accountItems.isEmpty()) {
            canNavigateBack()
        }
        return accountItems
    }

    /**
     * Navigates back to the previous screen or restarts the onboarding process.
     */
    private fun navigateBack() {
        // In MainActivity, removing the last account restarts onboarding. Anywhere else the user
        // is simply sent back.
        if (this.activity is MainActivity) {
            restartOnboarding(true)
        } else {
            canNavigateBack()
        }
    }

    /**
     * Displays a dialog to confirm the removal of an account.
     *
     * @param selectedUser The user data of the account to be removed.
     */
    private fun showRemoveDialog(selectedUser: UserSavedData) {
        // An explicit fragment reference is used inside the nested dialog and removal callbacks.
        val fragment = this
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.lbl_remove_account_title))
            .setMessage(getString(R.string.lbl_remove_account_message, selectedUser.customerName, selectedUser.displayName))
            .setPositiveButton(getString(R.string.lbl_remove))
            { dialog, _ ->
                UserDataManager.removeUserData(selectedUser) {
                        // The success toast is shown for every removal, before deciding where to
                        // go next.
                        isUserListEmpty -> getString(R.string.msg_successful_taxpayer_removal).showToast()
                    // If no accounts remain, leave the screen. Otherwise rebuild the items from
                    // stored data and refresh the adapter.
                    if (isUserListEmpty) fragment.navigateBack()
                    else{
                        fragment.itemAdapter.set(fragment.buildAccountItems())
                        fragment.fastAdapter.notifyAdapterDataSetChanged()
                    }
                }
                // The dialog is dismissed right after removeUserData is called. The list refresh
                // happens in its callback.
                dialog.dismiss()
            }
            .setNegativeButton(R.string.lbl_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater The LayoutInflater object that can be used to inflate views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored before returning the root so getBinding() works in onViewCreated.
        binding = AccountManagerBinding.inflate(inflater)
        return getBinding().root
    }
}
