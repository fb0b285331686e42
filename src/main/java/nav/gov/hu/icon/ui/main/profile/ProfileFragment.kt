/*
 * Shows the issuer profile held by a ProfileViewModel shared at activity scope. Each issuer state
 * decides which view is visible: the progress indicator, the issuer content group or the error
 * view. onCreateView must inflate the binding first, because onViewCreated then wires listeners
 * and the observer onto it. The three buttons open the QR, edit and sync screens through separate
 * listener classes. Pull-to-refresh and the error view's retry both call loadIssuer, and on
 * success the response is bound into the layout while three boolean flags become a joined tag
 * line.
 */
package nav.gov.hu.icon.ui.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.issuer.response.IconCustomer
import nav.gov.hu.icon.network.model.osz.issuer.response.IssuerResponse
import app.core.BaseFragment
import app.core.ContentDescriptionFormatter
import app.core.IssuerProfileBindingBase
import app.core.ProfileViewModel
import app.core.ResourceStatus
import app.core.ViewIds
import app.core.hide
import app.core.hideProgress
import app.core.joinTagNames
import app.core.setTextIfNotEmpty
import app.core.show
import app.core.showNetworkError
import app.core.showProgress
import app.core.showResourceError

class ProfileFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView; reading it before that throws, so setupListeners and
     * observeViewModel must run only after inflation.
     */
    lateinit var binding: IssuerProfileBindingBase

    /**
     * Scoped to the activity, so ProfileQrFragment and ProfileSyncFragment, which request the same
     * class from the activity, get this same instance and its loaded issuer.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[ProfileViewModel::class.java]
    }

    override fun onRefresh() {
        viewModel.loadIssuer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        binding.businessCardButton.setOnClickListener(ProfileFragmentFirstActionListener(binding.businessCardButton, this))
        binding.modifyButton.setOnClickListener(ProfileFragmentSecondActionListener(binding.modifyButton, this))
        // The sync button is looked up by id on the root view rather than through the binding, and
        // the same view is found twice: once to attach the listener and once to pass into it.
        requireView().findViewById<View>(ViewIds.syncProfileButton).setOnClickListener(ProfileFragmentThirdActionListener(requireView().findViewById<View>(ViewIds.syncProfileButton), this))
        binding.errorView.setActionListener { viewModel.loadIssuer() }
    }

    private fun observeViewModel() {
        viewModel.issuerResource().observe(viewLifecycleOwner) { resource ->
            when (resource.state) {
                ResourceStatus.LOADING -> {
                    showProgress()
                    binding.issuerGroup.hide()
                    binding.errorView.hide()
                }
                ResourceStatus.SUCCESS -> {
                    hideProgress()
                    // Without resetting isRefreshing here and in both error branches, the
                    // pull-to-refresh spinner would keep turning after the reload finishes.
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.issuerGroup.show()
                    binding.errorView.hide()
                    ContentDescriptionFormatter.announceFragmentLoaded(this)
                    showIssuer(resource.data)
                }
                ResourceStatus.ERROR -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.issuerGroup.hide()
                    binding.errorView.show()
                    showResourceError(resource)
                }
                ResourceStatus.NETWORK -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    binding.issuerGroup.hide()
                    binding.errorView.show()
                    showNetworkError()
                }
                else -> {}
            }
        }
    }

    private fun showIssuer(issuer: IssuerResponse?) {
        binding.setResponse(issuer)
        // A null response or a null issuer gives an empty list rather than null, so joinTagNames
        // always receives a list.
        val labels = issuer?.issuer?.let { buildProfileLabels(it) }.orEmpty()
        binding.profileTags.setTextIfNotEmpty(joinTagNames(labels))
    }

    private fun buildProfileLabels(customer: IconCustomer): List<String> {
        val labels = mutableListOf<String>()
        // Only flags that are exactly true add a label, so null counts the same as false. For
        // example, selfEmployed true, cashAccounting null and smallTaxpayer true give two labels,
        // in that order.
        if (customer.selfEmployed == true) labels.add(getString(R.string.lbl_profile_self_employed))
        if (customer.cashAccounting == true) labels.add(getString(R.string.lbl_profile_cash_accounting))
        if (customer.smallTaxpayer == true) labels.add(getString(R.string.lbl_profile_small_taxpayer))
        return labels
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile,
            container,
            false
        )
        return binding.root
    }
}
