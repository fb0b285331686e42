/*
 * Lets the user start a profile sync on the ProfileViewModel shared with the other profile
 * screens. The button's listener reaches the private startSync through the companion's
 * onSyncClicked. startSync starts the sync and then observes its result, running canNavigateBack
 * inside handleNetworkResource. The binding is created in onCreateView and holds the layout's
 * root.
 */
package nav.gov.hu.icon.ui.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import app.core.BaseFragment
import app.core.ProfileViewModel
import app.core.ToolbarLayoutBinding
import app.core.ViewIds
import app.core.canNavigateBack
import app.core.handleNetworkResource

class ProfileSyncFragment : BaseFragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    lateinit var binding: ToolbarLayoutBinding

    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[ProfileViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSyncButton()
    }

    private fun setupSyncButton() {
        requireView().findViewById<View>(ViewIds.syncProfileButton)
            .setOnClickListener(ProfileSyncClickListener(
                requireView().findViewById<View>(ViewIds.syncProfileButton),
                this
            ))
    }

    private fun startSync() {
        // sync() is called before syncResult() is read. If syncResult() returns null, no observer
        // is attached and nothing further happens on this screen.
        viewModel.sync()
        viewModel.syncResult()?.observe(viewLifecycleOwner) { resource ->
            handleNetworkResource(resource) {
                canNavigateBack()
            }
        }
    }

    companion object {
        fun onSyncClicked(fragment: ProfileSyncFragment) = fragment.startSync()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns the lateinit binding, typed as ToolbarLayoutBinding, which must be set before
        // anything reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_sync, container, false)
        return binding.root
    }
}
