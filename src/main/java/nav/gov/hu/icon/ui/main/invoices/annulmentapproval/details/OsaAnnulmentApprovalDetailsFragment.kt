/*
 * Shows one annulment request: its header comes from the navigation argument, and its item list
 * and decision fields come from a fetch keyed by the request id. Setup runs in onViewCreated in a
 * fixed order: read the argument, bind it, wire the list and the approve/reject buttons, then
 * load. Each load observes the view model's resource and routes every state through handleState.
 * On success, showContent chooses between the list and the empty view and shows the approve/reject
 * area only when the status needs approval. After approve or reject, the details are loaded again
 * so the screen shows the new status.
 */
package nav.gov.hu.icon.ui.main.invoices.annulmentapproval.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.core.AnnulmentApprovalHelper
import app.core.BaseFragment
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.core.ContentDescriptionFormatter as FragmentLoadNotifier
import app.core.FragmentOsaAnnulmentApprovalDetailsBinding
import app.core.InvoiceWarningsDirections.Companion as InvoiceWarningsDirections
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import app.core.OsaAnnulmentApprovalDetailsArgs
import app.core.OsaAnnulmentApprovalDetailsViewModel
import app.core.OsaAnnulmentDetailsItem
import app.core.Resource
import app.core.ResourceStatus
import com.mikepenz.fastadapter.FastAdapter
import app.core.createFastItemAdapter as attachAdapter
import app.core.formatZonedDateTime
import app.core.hideProgress
import app.core.navigateWithDirections
import app.core.setVisible
import app.core.showResourceError as showErrorMessage
import app.core.showMessage
import app.core.showNetworkError
import app.core.showOnly
import app.core.showProgress
import com.google.android.material.button.MaterialButton
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import nav.gov.hu.icon.network.model.osa.annulment.details.AnnulmentDetailsResponse
import nav.gov.hu.icon.network.model.osa.annulment.isApprovalOperationNeeded
import nav.gov.hu.icon.ui.main.invoicedataexchange.warnings.DataExchangeWarningsUiModel
import nav.gov.hu.icon.ui.main.invoices.annulmentapproval.OsaAnnulmentUiModel

class OsaAnnulmentApprovalDetailsFragment : BaseFragment() {

  @Inject
  lateinit var factory: ViewModelProvider.Factory

  /**
   * Built lazily on first use in setupAdapter, so the injected factory must be set before
   * onViewCreated runs.
   */
  private val viewModel by lazy {
    ViewModelProvider(this, factory).get(OsaAnnulmentApprovalDetailsViewModel::class.java)
  }
  private lateinit var binding: FragmentOsaAnnulmentApprovalDetailsBinding
  /**
   * Set from the navigation argument before setupAdapter, which hands it to the approval helper.
   */
  private lateinit var annulment: OsaAnnulmentUiModel

  private lateinit var annulmentsAdapter: FastItemAdapter<OsaAnnulmentDetailsItem>

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_osa_annulment_approval_details,
      container,
      false
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val args: OsaAnnulmentApprovalDetailsArgs by navArgs()

    annulment = args.arguments
    binding.setUiModel(annulment)

    setupAdapter()
    loadDetails(annulment.invoiceRequestId)
  }

  private fun setupAdapter() {
    annulmentsAdapter = attachAdapter(requireView().findViewById<RecyclerView>(R.id.recyclerView))
    annulmentsAdapter.addEventHook(object : ClickEventHook<OsaAnnulmentDetailsItem>() {
      // Attaches the click only to the details button of matching view holders; any other holder
      // yields null and gets no click.
      override fun onBind(viewHolder: RecyclerView.ViewHolder) =
        (viewHolder as? OsaAnnulmentDetailsItem.ViewHolder)?.itemView?.findViewById<MaterialButton>(R.id.detailsButton)

      override fun onClick(
        view: View,
        position: Int,
        fastAdapter: FastAdapter<OsaAnnulmentDetailsItem>,
        item: OsaAnnulmentDetailsItem
      ) {
        // When all three result lists are null or empty, only a message is shown; if even one has
        // entries, the dialog opens with all three, including the empty ones.
        if (item.model.evaluationResult.isNullOrEmpty() &&
          item.model.validationResult.isNullOrEmpty() &&
          item.model.constructionResult.isNullOrEmpty()
        ) {
          getString(R.string.lbl_invoice_details_no_warnings).showMessage()
        } else {
          navigateWithDirections(
            InvoiceWarningsDirections.showWarningsDialog(
              DataExchangeWarningsUiModel(
                evaluationResult = item.model.evaluationResult,
                validationResult = item.model.validationResult,
                constructionResult = item.model.constructionResult,
              )
            )
          )
        }
      }
    })

    // The reject and approve callbacks reload the details after the helper finishes, so the status
    // and the button area are updated.
    val actionHandler = AnnulmentApprovalHelper(this, viewModel, annulment)
    requireView().findViewById<MaterialButton>(R.id.rejectButton).setOnClickListener {
      actionHandler.reject {
        loadDetails(annulment.invoiceRequestId)
      }
    }
    requireView().findViewById<MaterialButton>(R.id.approveButton).setOnClickListener {
      actionHandler.approve {
        loadDetails(annulment.invoiceRequestId)
      }
    }
  }

  private fun loadDetails(invoiceRequestId: String) {
    // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed, even
    // though every reload adds another observer.
    viewModel.fetchDetails(invoiceRequestId).observe(viewLifecycleOwner) { resource ->
      handleState(resource)
    }
  }

  /**
   * Rebuilt from the current view on each access, so it is never kept from an older view.
   */
  private val stateViews: List<View>
    get() = listOf(
      requireView().findViewById<RecyclerView>(R.id.recyclerView),
      requireView().findViewById<View>(R.id.emptyView),
      requireView().findViewById<View>(R.id.errorView),
    )

  private fun handleState(state: Resource<AnnulmentDetailsResponse>) {
    when (state.state) {
      ResourceStatus.LOADING -> {
        showProgress()
      }

      ResourceStatus.SUCCESS -> {
        hideProgress()
        // A SUCCESS without data throws here instead of drawing an empty screen.
        showContent(requireNotNull(state.data))
        FragmentLoadNotifier.announceFragmentLoaded(this)
      }

      ResourceStatus.ERROR -> {
        stateViews.showOnly(requireView().findViewById<View>(R.id.errorView))
        showErrorMessage(state)
      }

      // Only the network error is shown; the list, empty and error views stay as they were.
      ResourceStatus.NETWORK -> {
        showNetworkError()
      }
    }
  }

  private fun showContent(response: AnnulmentDetailsResponse) {
    // Inside run, this is the status itself; a null status hides the operations area.
    response.annulmentConfirmationStatus.run {
      requireView().findViewById<View>(R.id.operationsContainer).setVisible(
        this != null && this.isApprovalOperationNeeded()
      )
    }
    // A null list counts as empty; then bindDetails is skipped and the decision fields are not
    // updated from this response.
    if (response.invoiceRequestItemList.invoiceRequestItem.isNullOrEmpty()) {
      stateViews.showOnly(requireView().findViewById<View>(R.id.emptyView))
    } else {
      stateViews.showOnly(requireView().findViewById<RecyclerView>(R.id.recyclerView))
      bindDetails(response)
    }
  }

  private fun bindDetails(response: AnnulmentDetailsResponse) {
    binding.annulmentDecisionUserField.value = response.annulmentDecisionUser
    // The date is formatted the same way as in the list model, and a missing date stays null.
    binding.annulmentDecisionDateField.value = response.annulmentDecisionDate?.formatZonedDateTime()
    binding.annulmentStatusField.value = (
      response.annulmentConfirmationStatus?.let {
        getString(it.stringRes)
      }
    )
    // Replaces the whole list; orEmpty only guards the call, since the empty case was already sent
    // to the empty view.
    annulmentsAdapter.setNewList(response.invoiceRequestItemList.invoiceRequestItem.orEmpty().map { item ->
      OsaAnnulmentDetailsItem(
        OsaAnnulmentDetailsUiModel.create(
          requireContext(),
          item
        )
      )
    })
  }

}
