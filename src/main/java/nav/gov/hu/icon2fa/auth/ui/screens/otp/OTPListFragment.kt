/*
 * Shows the user's OTP entries in a RecyclerView and reacts to events that the list adapter writes
 * into the view model's shared events LiveData. initViews wires the scroll listener, the
 * permission dialogs, the list and the event observer in that order. Each handled event is then
 * overwritten with ActionConsumed, so a value delivered again does nothing. Each list change
 * follows one pattern: a view-model call returns the new list, which is submitted to the adapter
 * and stored back into viewModel.items. An empty list sends the user to the new-account flow, or,
 * after the last removal, to a confirmation screen.
 */
package nav.gov.hu.icon2fa.auth.ui.screens.otp

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.core.BindingFragment
import app.core.Dialogs
import app.core.ItemSpacingDecoration2
import app.core.OtpListAdapter
import app.core.OtpListDirections
import app.core.OtpListViewModel
import app.core.ViewModelFactory
import app.core.SessionState
import app.core.hide
import app.core.show
import app.core.navigateTo
import app.core.navigateWithDirections
import javax.inject.Inject
import app.core.ToolbarViewModel
import app.core.TotpListFragmentBinding
import app.core.isBackgroundRestricted2
import app.core.notificationsEnabled
import app.core.openNotificationSettings
import nav.gov.hu.icon2fa.auth.R
import nav.gov.hu.icon2fa.auth.ui.model.totp.ActionConsumed
import nav.gov.hu.icon2fa.auth.ui.model.totp.ItemClickEvent
import nav.gov.hu.icon2fa.auth.ui.model.totp.ListEvents
import nav.gov.hu.icon2fa.auth.ui.model.totp.OTPListItem
import nav.gov.hu.icon2fa.auth.ui.model.totp.RemoveEvent
import nav.gov.hu.icon2fa.auth.ui.model.totp.UpdateCounterEvent
import nav.gov.hu.icon2fa.auth.ui.model.totp.UpdateTOTPCode

class OTPListFragment : BindingFragment<TotpListFragmentBinding>() {
    /**
     * Lazy, so the provider is first asked only after the injected factory is set; touching
     * viewModel before injection fails on the uninitialized factory.
     */
    private val viewModel : OtpListViewModel by lazy {
        ViewModelProvider(this, factory)[OtpListViewModel::class.java]
    }
    /**
     * Set in setupRecyclerView; updateList, confirmRemove and onItemChanged all use it, so no
     * event may be handled before that call.
     */
    private lateinit var adapter: OtpListAdapter
    @Inject
    lateinit var factory: ViewModelFactory

    override fun inflateBinding(inflater: LayoutInflater): TotpListFragmentBinding {
        return TotpListFragmentBinding.inflate(inflater)
    }

    override fun setupListeners() {
        // The navArgs delegate reads the fragment's arguments only when args is first used.
        val args by navArgs<ToolbarViewModel>()
        binding.toolbar.title.text = getString(R.string.otp_list_toolbar_title)
        val menuButton = binding.toolbar.menuButton
        // The menu button is always hidden here, while the settings button follows
        // args.isSettingsVisible().
        menuButton.hide()
        if (args.isSettingsVisible()) {
            val settingsButton = binding.toolbar.settingsButton
            settingsButton.show()
        } else {
            val settingsButton = binding.toolbar.settingsButton
            settingsButton.hide()
        }
    }

    private fun observeEvents() {
        viewModel.events.observe(viewLifecycleOwner) { evt ->
           onListEvent(evt)
        }
    }

    /**
     * The when is used as an expression, so the run block below executes after every branch,
     * including else.
     */
    private fun onListEvent(events: ListEvents) = when (events) {
        is UpdateTOTPCode -> updateList()
        is RemoveEvent -> confirmRemove(events.index)
        is UpdateCounterEvent -> onItemChanged(events.index)
        is ItemClickEvent -> onItemChanged(events.index)
        else ->{}
    }.run {
      // Setting ActionConsumed runs this observer again with ActionConsumed, which falls to else;
      // this guard stops a second set and an endless loop, and an observer attached later receives
      // ActionConsumed instead of replaying the old event.
      if(viewModel.events.value !is ActionConsumed)
          viewModel.events.value = ActionConsumed
    }

    private fun setupRecyclerView() {
        val context = requireContext()
        val events = viewModel.events
        val items = viewModel.items
        adapter = OtpListAdapter(context, events, items)
        with(binding.totpList) {
            itemAnimator = null
            // views of type 1 are never kept for recycling
            recycledViewPool.setMaxRecycledViews(1, 0)
            setHasFixedSize(true)
            adapter = this@OTPListFragment.adapter
            val verticalDimen = this@OTPListFragment.resources.getDimensionPixelSize(R.dimen.list_item_padding_vertical)
            val horizontalDimen =
                this@OTPListFragment.resources.getDimensionPixelSize(R.dimen.list_item_padding_horizontal)
            // Spacing comes from two dimension resources converted to pixels.
            addItemDecoration(ItemSpacingDecoration2(verticalDimen,horizontalDimen))
        }
        val list = viewModel.takeItems()
        // With no accounts, the screen leaves for the new-account graph instead of showing an
        // empty list.
        if(list.isNotEmpty()) {
            this.adapter.submitList(list)
            viewModel.items.value = list
        } else {
            navigateTo(R.id.action_TOTPListFragment_to_newAccountGraph_with_pop)
        }
    }

    private fun updateList() {
        val list = viewModel.takeItems()
        adapter.submitList(list)
        viewModel.items.value = list
    }

    private fun confirmRemove(c: Int) {
        // c is the position reported in the RemoveEvent, so items.value must already hold a list
        // with that index.
        val item = viewModel.items.value?.get(c) as OTPListItem
        val context = requireContext()
        Dialogs.showRemoveConfirmation(
            context,
            item.parentName,
            item.userName,
            { _, _ ->
                val list = viewModel.removeItemAt(c)
                // Removing the last account leaves the list screen entirely.
                if (list.isEmpty()) {
                    val flag = SessionState.pendingFlag()
                    // A null pendingFlag is passed on as true.
                    val direction = OtpListDirections.actionToRemoveConfirm(flag ?: true)
                    navigateWithDirections(direction)
                } else {
                    adapter.submitList(list)
                    viewModel.items.value = list
                }
            })
    }

    override fun initViews() {
       // setupRecyclerView must run before observeEvents, because event handlers use the adapter
       // it creates.
       setupScrollListener()
        showPermissionPrompts()
        setupRecyclerView()
        observeEvents()

    }
    private fun setupScrollListener() {
        binding.totpList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Positive dy means the content moved toward the end, so the button shrinks; dy of
                // 0 or, for example, -12 extends it.
                if (dy > 0) {
                    binding.addAccountButton.shrink()
                } else {
                    binding.addAccountButton.extend()
                }
            }
        })
    }

    private fun showPermissionPrompts() {
        // Prompts show only when connected; the two checks are independent, so both dialogs can
        // appear.
        if (viewModel.isConnected()) {
            if (!notificationsEnabled())
                Dialogs.showTwoButtonDialog(
                    requireContext(),
                    { _, _ ->
                        openNotificationSettings()
                    },
                    onNegativeButtonClickListener = { _, _ ->
                        viewModel.setLoading(false)
                    }
                )
            // Restricted background work opens the general system settings screen.
            if (isBackgroundRestricted2()) {
                Dialogs.showSettingsDialog(
                    requireContext(),
                    { _, _ ->
                        startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
                    },
                    onNegativeButtonClickListener = { _, _ ->
                        viewModel.setLoading(false)
                    }
                )
            }
        }
    }

    override fun observeData() {
        // Method references work here because both handlers take a View, matching the click
        // listener signature.
        binding.addAccountButton.setOnClickListener(this::onNewAccountClicked)
        binding.toolbar.settingsButton.setOnClickListener(this::onSettingsClicked)
    }

    fun onNewAccountClicked(view: View) {
        navigateTo(R.id.action_TOTPListFragment_to_newAccountGraph)
    }

    fun onSettingsClicked(view: View) {
        navigateTo(R.id.action_TOTPListFragment_to_settingsFragment)
    }

    private fun onItemChanged(adapterPosition: Int) {
        val list = viewModel.refreshHotpCode(adapterPosition)
        // A copy is submitted, so the adapter gets a list instance distinct from the one stored in
        // items.
        adapter.submitList(list.toList())
        viewModel.items.value = list
        // Runs once on the main thread after 5000 ms and uses the same position that was passed
        // in.
        Handler(Looper.getMainLooper()).postDelayed({
            refreshItems(adapterPosition)
        }, 5 * 1000L)// runs once after 5 seconds
    }
    private fun refreshItems(adapterPosition: Int) {
        // The list returned by revealHotpCode becomes both the adapter content and the stored
        // items.
        val item = viewModel.revealHotpCode(adapterPosition)
        adapter.submitList(item)
        // postValue schedules the LiveData update on the main thread instead of setting it
        // immediately.
        viewModel.items.postValue(item)
    }
}
