/*
 * Shows a form for a new invoice pad and fills in a default postfix built from the current year.
 * On a valid submit, it sends the prefix and notes to InvoicePadViewModel.create. The returned
 * result is observed for the lifetime of the view: a 422 shows a duplicate-prefix snackbar, other
 * errors go to showResourceError, and success shows a message and navigates back. The binding
 * exists only between onCreateView and onDestroyView, and getBinding throws outside that window.
 */
package nav.gov.hu.icon.ui.main.invoicepad.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.BaseFragment
import app.core.FragmentCreateInvoicePadBinding
import app.core.InvoicePadViewModel
import app.core.Resource
import app.core.areGroupFieldsValid
import app.core.canNavigateBack
import app.core.handleNetworkResource
import app.core.hideProgress
import app.core.showSnackbar
import app.core.showMessage
import app.core.showResourceError
import hu.gov.nav.szamlazo.R
import java.util.Calendar
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadResponse

class CreateInvoicePadFragment : BaseFragment() {

    @javax.inject.Inject
    lateinit var factory: ViewModelProvider.Factory
    private var binding: FragmentCreateInvoicePadBinding? = null
    /**
     * Lazy, so the injected factory is already set by the time it is first used; accessing it
     * before injection would throw because factory is lateinit.
     */
    private val viewModel: InvoicePadViewModel by lazy {
        ViewModelProvider(this, factory).get(InvoicePadViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initForm()
        setupSubmitButton()
    }

    private fun submitForm() {
        // The field texts are read at click time, and each click observes the result of its own
        // create call, tied to viewLifecycleOwner.
        viewModel.create(
            getBinding().invoicePadPrefix.textInputEditText.text.toString(),
            getBinding().invoicePadNotes.textInputEditText.text.toString(),
        )
            .observe(viewLifecycleOwner) { handleCreateResult(it) }
    }

    private fun handleCreateResult(resource: Resource<InvoicePadResponse>) {
        handleNetworkResource(
            resource,
            onError = {
                hideProgress()
                when (resource.code) {
                    // A 422 is taken to mean the prefix is already in use; the progress indicator
                    // is hidden first for every error code.
                    422 -> showSnackbar(R.string.lbl_error_invoice_pad_prefix_already_exists)
                    else -> showResourceError(resource)
                }
            },
            onSuccess = {
                it?.let {
                    getString(R.string.invoice_pad_creation_success).showMessage()
                }
                canNavigateBack()
            }
        )
    }

    private fun getBinding() = binding!!

    private fun setDefaultPostfix() {
        // Uses the device's default calendar and time zone; only the postfix field is prefilled.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        getBinding().invoicePadNumberPostfix.setText(getString(R.string.lbl_invoice_pad_postfix, year))
    }

    private fun setupSubmitButton() {
        getBinding().createButton.setOnClickListener {
            // Submits only when every field in the form group passes validation; otherwise nothing
            // is sent.
            if (getBinding().form.areGroupFieldsValid()) submitForm()
        }
    }

    private fun initForm() {
        setDefaultPostfix()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateInvoicePadBinding.inflate(inflater, container, false)
        return getBinding().view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive; getBinding after this point
        // throws.
        binding = null
    }
}
