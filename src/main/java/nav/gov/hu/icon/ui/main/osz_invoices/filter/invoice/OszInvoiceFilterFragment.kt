/*
 * Shows three conditions of the invoice list's filter in a bottom sheet and writes them back to
 * the activity's InvoiceEditorViewModel. onCreateDialog binds the layout and opens the sheet
 * expanded. onCreateView runs after the dialog exists: it wires the buttons, fills the fields from
 * the stored filter and starts listening for a picked partner. Filtering merges the fields into
 * the stored filter and applies it, while clearing resets it.
 */
package nav.gov.hu.icon.ui.main.osz_invoices.filter.invoice

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import app.core.FragmentOszInvoiceFilterDialogBinding
import app.core.InvoiceEditorViewModel
import app.core.InvoicePartnerViewModel as PartnerViewModel
import app.core.SelectorDirections.FACTORY as SelectorDirections
import app.core.ViewIds
import app.core.handleNetworkResource
import app.core.navigateWithDirections
import app.core.nullIfEmptyOrDash
import app.core.showMessage
import dagger.android.support.AndroidSupportInjection
import nav.gov.hu.icon.network.model.common.Context
import nav.gov.hu.icon.network.model.common.PaginationParams
import nav.gov.hu.icon.network.model.osz.partners.request.PartnersRequest
import nav.gov.hu.icon.ui.widget.AccessibleTextView

/**
 * The issued invoices' filter sheet: the invoice number and the partner's name and tax number,
 * typed or loaded from the partners. The filter lives in the activity's InvoiceEditorViewModel.
 */
class OszInvoiceFilterFragment : BottomSheetDialogFragment() {

  private lateinit var binding: FragmentOszInvoiceFilterDialogBinding

  @Inject lateinit var factory: ViewModelProvider.Factory
  /**
   * Both view models are activity-scoped, so the filter and the partner pick outlive the sheet.
   * They are lazy because factory is injected only in onAttach.
   */
  private val invoicesViewModel by lazy { ViewModelProvider(requireActivity(), factory)[InvoiceEditorViewModel::class.java] }
  private val partnerViewModel by lazy { ViewModelProvider(requireActivity(), factory)[PartnerViewModel::class.java] }

  override fun onAttach(context: android.content.Context) {
    super.onAttach(context)
    AndroidSupportInjection.inject(this)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
    binding = FragmentOszInvoiceFilterDialogBinding
        .bind(View.inflate(context, R.layout.fragment_osz_invoice_filter_dialog, null))!!
    dialog.setContentView(binding.root)
    // The behaviour sits on the container that the dialog wraps the content in, and that container
    // exists only after setContentView.
    BottomSheetBehavior.from(binding.root.parent as View).setState(BottomSheetBehavior.STATE_EXPANDED)
    return dialog
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding.root.findViewById<AccessibleTextView>(ViewIds.toolbarTitle).text = getString(R.string.lbl_filter)
    binding.root.findViewById<View>(ViewIds.backButton).setOnClickListener { dismiss() }
    // The toolbar's button clears the filter and shows the whole list again.
    binding.root.findViewById<Button>(ViewIds.sortButton).text = getString(R.string.lbl_invoice_data_exchange_filter_clear)
    binding.root.findViewById<Button>(ViewIds.sortButton).setOnClickListener {
      invoicesViewModel.resetInvoiceFilter()
      dismiss()
    }
    binding.filterButton.setOnClickListener {
      submitFilter()
      dismiss()
    }
    binding.loadPartnerDataButton.setOnClickListener {
      // The picker opens only when there is a partner to pick.
      partnerViewModel.loadPartners(PartnersRequest(PaginationParams(1, 100), context = Context())).observe(this) {
        handleNetworkResource(it, true, onSuccess = { partnersResponse ->
          if ((partnersResponse?.partners?.rows ?: emptyList()).isNotEmpty()) {
            // The pick comes back through partnerViewModel.selectedPartner, which
            // setupPartnerLookup reads.
            navigateWithDirections(SelectorDirections.showPartnerSelector("OSZ_SELECT_PARTNER_REQUEST_ID"))
          } else {
            getString(R.string.lbl_invoice_invoice_filter_customer_data_empty).showMessage()
          }
        })
      }
    }
    // Saved values go in first, and the pick observer fires once the sheet starts, so a pending
    // pick overwrites them: a saved name A with a pick B shows B.
    populateFields()
    setupPartnerLookup()
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  private fun populateFields() {
    // With no stored filter, the fields keep their layout values.
    invoicesViewModel.invoiceFilter.value?.let {
      binding.invoiceNumberText.textFieldText = it.invoiceNumber
      binding.partnerName.textFieldText = it.partnerName
      binding.partnerTaxNumber.textFieldText = it.partnerTaxNumber
    }
  }

  /** The list opens this sheet again once a partner is picked; the pick fills the partner's fields once. */
  private fun setupPartnerLookup() {
    partnerViewModel.selectedPartner.observe(this) {
      if (it != null) {
        binding.partnerName.textFieldText = it.partnerName
        binding.partnerTaxNumber.textFieldText = it.partnerTaxNumber
        // Clearing the pick keeps it from refilling the fields when the sheet opens again; the
        // null that follows is skipped by the check above.
        partnerViewModel.selectedPartner.postValue(null)
      }
    }
  }

  /** Keeps the filter's other fields and replaces the sheet's ones; an empty field sets no condition. */
  private fun submitFilter() {
    // The base is the stored filter, or the default when none is stored, so conditions the sheet
    // does not show are kept. A field whose text is null stays null.
    val model = (invoicesViewModel.invoiceFilter.value ?: invoicesViewModel.defaultInvoiceFilterUiModel()).copy(
      invoiceNumber = binding.invoiceNumberText.textFieldText?.nullIfEmptyOrDash(),
      partnerName = binding.partnerName.textFieldText?.nullIfEmptyOrDash(),
      partnerTaxNumber = binding.partnerTaxNumber.textFieldText?.nullIfEmptyOrDash()
    )
    // The value is set synchronously, so the new filter is in place before applyInvoiceFilter
    // runs.
    invoicesViewModel.invoiceFilter.value = model
    invoicesViewModel.applyInvoiceFilter()
  }
}
