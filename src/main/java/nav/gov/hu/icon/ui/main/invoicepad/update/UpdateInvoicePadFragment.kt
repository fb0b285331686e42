/*
 * Edits the note of an existing invoice pad that is passed in through navigation arguments. The
 * prefix and current note are shown from the argument's relatedItem. On a valid save, a copy of
 * that item with the new note goes to InvoicePadViewModel.update, and success navigates back. The
 * binding lives only between onCreateView and onDestroyView.
 */
package nav.gov.hu.icon.ui.main.invoicepad.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.BaseFragment
import app.core.FragmentUpdateInvoicePadBinding
import app.core.InvoicePadViewModel
import app.core.Resource
import app.core.UpdateInvoicePadFragmentArgs
import app.core.canNavigateBack
import app.core.handleNetworkResource
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadResponse
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadType

class UpdateInvoicePadFragment : BaseFragment() {

    @javax.inject.Inject
    lateinit var factory: ViewModelProvider.Factory
    private var binding: FragmentUpdateInvoicePadBinding? = null
    private val viewModel: InvoicePadViewModel by lazy {
        ViewModelProvider(this, factory).get(InvoicePadViewModel::class.java)
    }
    /**
     * Parsed from the fragment arguments on first access; relatedItem is the pad being edited.
     */
    private val actionDataHolder by navArgs<UpdateInvoicePadFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateFields()
        setupSaveButton()
    }

    private fun buildInvoicePadType(): InvoicePadType {
        // copy keeps every other field of the original item, the prefix included, so only the note
        // can change.
        return actionDataHolder.relatedItem.copy(
            note = getBinding().invoicePadNotes.textInputEditText.text.toString()
        )
    }

    private fun getBinding() = binding!!

    private fun setupSaveButton() {
        getBinding().saveButton.setOnClickListener {
            // Only the notes field is validated; the prefix field's text is never read back.
            if (getBinding().invoicePadNotes.isValid()) submit()
        }
    }

    private fun populateFields() {
        getBinding().invoicePadPrefix.setText(actionDataHolder.relatedItem.prefix)
        // A null note is shown as an empty field.
        getBinding().invoicePadNotes.textInputEditText.setText(actionDataHolder.relatedItem.note.orEmpty())
    }

    private fun submit() {
        viewModel.update(buildInvoicePadType())
            .observe(viewLifecycleOwner) { handleUpdateResult(it) }
    }

    private fun handleUpdateResult(resource: Resource<InvoicePadResponse>) {
        // Only a success callback is passed, and it navigates back without looking at the returned
        // payload.
        handleNetworkResource(resource, onSuccess = { _ ->
            canNavigateBack()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateInvoicePadBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; getBinding after this point throws.
        binding = null
    }
}
