/*
 * Looks up a taxpayer by an eight-character identifier and shows the result in a list, or an
 * empty-state text when no taxpayer data comes back. A click on the search button hands a valid
 * identifier to the view model, observes the returned network resource against the view's
 * lifecycle, and passes a successful response to showResponse. showResponse switches between the
 * list and the text, and may add a not-suitable-partner snackbar.
 */
package nav.gov.hu.icon.ui.main.taxpayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BaseFragment
import app.core.ContentDescriptionFormatter
import app.core.TaxpayerBinding
import app.core.TaxpayerViewModel
import app.core.TaxpayerAdapter
import app.core.TaxpayerDataHolder
import app.core.handleNetworkResource
import app.core.hide
import app.core.show
import app.core.showSnackbar
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerResponse

class TaxpayerFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Built on first access, so the factory must already be injected by the time the search runs.
     */
    private val viewModel: TaxpayerViewModel by lazy {
        ViewModelProvider(this, factory)[TaxpayerViewModel::class.java]
    }
    private val adapter: TaxpayerAdapter by lazy { TaxpayerAdapter() }

    /**
     * Set in onCreateView; reading it before that throws.
     */
    lateinit var binding: TaxpayerBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TaxpayerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupSearchButton()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun setupSearchButton() {
        binding.apply {
            materialButton.setOnClickListener {
                if (textField.isValid()) {
                    // A null field text becomes an empty string, which fails the length check, so
                    // the click then does nothing.
                    val id = textField.textFieldText.orEmpty()
                    // For example, a valid seven-character entry is ignored, and only an entry of
                    // exactly eight characters starts a search.
                    if (id.length == 8) {
                        textField.clearFocus()
                        startSearch(id)
                    }
                }
            }
        }
    }

    private fun startSearch(id: String) {
        // Each search adds a new observer that ends when the view is destroyed; a success with a
        // null payload makes requireNotNull throw.
        viewModel.fetchTaxpayer(id).observe(this.viewLifecycleOwner) { resource ->
            handleNetworkResource(resource) { response ->
                showResponse(requireNotNull(response))
            }
        }
    }

    private fun showResponse(response: TaxpayerResponse) {
        if (response.taxpayerData != null) {
            adapter.setTaxpayer(
                TaxpayerDataHolder(
                    response.taxpayerData,
                    response.infoDate,
                    response.taxpayerValidity
                )
            )
            binding.textView.hide()
            binding.recyclerView.show()
            ContentDescriptionFormatter.announceFragmentLoaded(this)
        } else {
            // Reset the current adapter content
            adapter.clear()
            binding.textView.show()
            binding.recyclerView.hide()
        }

        // This check is separate from the branch above, so an empty result can show the snackbar
        // on top of the empty-state text.
        if (!hasValidTaxpayer(response)) {
            showSnackbar(getString(R.string.lbl_not_suitable_partner))
        }
    }

    private fun hasValidTaxpayer(response: TaxpayerResponse): Boolean {
        // False only when there is no taxpayer data and the validity is explicitly false; data
        // null with validity null counts as valid, so no snackbar appears.
        return (response.taxpayerData != null || response.taxpayerValidity != false)
    }
}
