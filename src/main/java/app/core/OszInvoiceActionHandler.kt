/*
 * Runs the user actions offered for one invoice: it shows confirmation dialogs, starts view-model
 * requests, observes their LiveData on the fragment's view lifecycle and unwraps each result
 * through handleNetworkResource. The handler holds one InvoicesItem that several methods change in
 * place (invoice, invoicePad, settledState). It shares data with the details screen by writing
 * view-model fields (invoice, correctionInvoice, invoicesItems, lineItems, aggregatedResponse)
 * before navigating there. Storno and correction pass through submitOperation, startCreateInvoice,
 * prepareAndNavigate and then openInvoiceCreation, which fills CreateInvoiceState and switches
 * tab. Opening details goes through startAppropriateFlow, which clears view-model state first and
 * then picks one of three fetch chains.
 */
package app.core

import android.annotation.SuppressLint
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import hu.gov.nav.szamlazo.R
import kotlinx.coroutines.launch
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadStatus
import nav.gov.hu.icon.network.model.osz.invoicepad.getMostRecentOpen
import nav.gov.hu.icon.network.model.osz.invoices.response.Invoice
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem
import nav.gov.hu.icon.network.model.osz.invoices.response.Operation
import nav.gov.hu.icon.network.model.osz.invoices.response.settledState
import nav.gov.hu.icon.ui.activities.MainActivity
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceOperation2
import nav.gov.hu.icon.ui.main.osz_invoices.details.OszInvoiceDetailsFragment

/**
 * One instance is bound to a single fragment and invoice record, so every request uses
 * invoicesItem's pad id and invoice id unless a method receives its own arguments.
 */
class OszInvoiceActionHandler(
    val fragment: Fragment,
    val viewModel: InvoiceEditorViewModel,
    val invoicesItem: InvoicesItem,
    val shareManager: ShareManager
) {

    //region Sending an invoice
    fun showSendOptions(invoiceItem: Invoice) {
        // Both vals are assigned in each branch: the message shows the current state and the
        // positive button offers the opposite one.
        val currentSetting: String
        val newSetting: String

        // Comparing with true sends a null flag to the else branch, so null is shown as off and
        // the button offers turning it on.
        if (invoiceItem.modifyWithoutMaster == true) {
            currentSetting =
                fragment.getString(R.string.lbl_oszinvoicelist_label_modify_without_master_on)
            newSetting = fragment.getString(R.string.lbl_oszinvoicelist_label_turn_off_mwm)
        } else {
            currentSetting =
                fragment.getString(R.string.lbl_oszinvoicelist_label_modify_without_master_off)
            newSetting = fragment.getString(R.string.lbl_oszinvoicelist_label_turn_on_mwm)
        }

        // The dialog has three outcomes: the positive button calls toggleModifyWithoutMaster, the
        // negative button calls sendInvoice with the flag left as it is, and the neutral button
        // only closes the dialog.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.lbl_osz_invoice_actions_send_title)
            .setMessage(
                fragment.getString(
                    R.string.lbl_oszinvoicelist_format_modify_without_master_warning,
                    currentSetting
                )
            )
            .setPositiveButton(
                fragment.getString(
                    R.string.lbl_oszinvoicelist_format_change_mwm_and_send,
                    newSetting
                )
            ) { _, _ -> toggleModifyWithoutMaster() }
            .setNegativeButton(R.string.lbl_oszinvoicelist_button_send_without_mwm_change) { _, _ ->
                sendInvoice()
            }
            .setNeutralButton(R.string.lbl_osz_invoice_actions_send_cancel, null)
            .create().show()
    }

    /**
     * Reads the flag from the held invoicesItem, not from the Invoice given to showSendOptions.
     */
    fun toggleModifyWithoutMaster() {
        val modifyWithoutMaster = invoicesItem.invoice.modifyWithoutMaster
        // A null flag sends nothing, because there is no value to negate; otherwise the request
        // carries the opposite value, for example true becomes false.
        if (modifyWithoutMaster != null) {
            viewModel.modifyFailedDataService(
                invoicesItem.invoicePad.id,
                invoicesItem.invoice.id,
                !modifyWithoutMaster
            ).observe(fragment.viewLifecycleOwner) { invoiceModificationResponseResource ->
                fragment.handleNetworkResource(invoiceModificationResponseResource) {
                    // The list is reloaded only on success, so the changed flag appears in it.
                    viewModel.reloadInvoices()
                }
            }
        }
    }

    fun sendInvoice() {
        // Each call adds a new observer on a fresh LiveData; the list is reloaded once the request
        // succeeds.
        return viewModel.cancelInvoice(invoicesItem.invoicePad.id, invoicesItem.invoice.id)
            .observe(fragment.viewLifecycleOwner) { modifyOperationCompleteWebResponseResource ->
                fragment.handleNetworkResource(modifyOperationCompleteWebResponseResource) {
                    viewModel.reloadInvoices()
                }
            }
    }
    //endregion

    //region Storno / modify
    @SuppressLint("StringFormatInvalid")
    fun showStornoDialog() {
        // The message is formatted with the invoice number, and an empty string is used when the
        // number is null.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.lbl_osz_invoice_storno_confirmation_title)
            .setMessage(
                fragment.getString(
                    R.string.lbl_osz_invoice_storno_confirmation_text,
                    invoicesItem.invoice.invoiceNumber ?: ""
                )
            )
            .setPositiveButton(
                R.string.lbl_osz_invoice_storno_dialog_positive_button_text
            ) { _, _ ->
                submitOperation(Operation.STORNO)
            }
            .setNegativeButton(R.string.lbl_osz_invoice_actions_send_cancel, null)
            .create().show()
    }

    /**
     * No confirmation here, unlike storno; the correction warning is shown later in
     * startCreateInvoice.
     */
    fun startCorrection() {
        submitOperation(Operation.CORRECTION)
    }

    /**
     * Chooses by category: CORRECTION goes to startCorrectionFlow, OFFLINE_CORRECTION to
     * loadForOfflineCorrection, and any other category (null included) to loadForEditing.
     */
    fun startAppropriateFlow() {
        val invoiceCategory = invoicesItem.invoice.category
        val isCorrection = (invoiceCategory == InvoiceOperation2.CORRECTION)
        val isOfflineCorrection = (invoicesItem.invoice.category == InvoiceOperation2.OFFLINE_CORRECTION)

        // Must run before any fetch, because the loaders append to viewModel.invoicesItems;
        // without the reset, lines of a previously opened invoice would be added to this one.
        clearState()

        if (isCorrection) {
            startCorrectionFlow()
        } else if (isOfflineCorrection) {
            loadForOfflineCorrection()
        } else {
            loadForEditing()
        }
    }

    fun submitOperation(operation: Operation) {
        // The aggregated invoice supplies the full Invoice for the new document; the !! throws if
        // the response or its invoice is null.
        viewModel.queryAggregatedInvoice(invoicesItem.invoicePad.id, invoicesItem.invoice.id)
            .observe(fragment.viewLifecycleOwner) { invoiceAggregatedWebResponseResource ->
                fragment.handleNetworkResource(invoiceAggregatedWebResponseResource) { invoiceAggregatedWebResponse ->
                    val invoice = invoiceAggregatedWebResponse?.invoice!!
                    // A new document cannot be added to a closed pad, so the most recent open pad
                    // is looked up first; an open pad skips that lookup.
                    if (invoicesItem.invoicePad.status == InvoicePadStatus.CLOSED) {
                        // The block runs for each value invoicePadLive emits while the view
                        // lifecycle is active, not only once.
                        viewModel.invoicePadLive.observe(fragment.viewLifecycleOwner) { invoicePadResponseWebResponseResource ->
                            fragment.handleNetworkResource(
                                invoicePadResponseWebResponseResource
                            ) { invoicePadResponseWebResponse ->
                                val newInvoicePad =
                                    invoicePadResponseWebResponse?.invoicePads?.getMostRecentOpen()

                                // With no open pad, the user is offered a dialog to create one,
                                // and the operation stops here.
                                if (newInvoicePad == null) {
                                    showMissingPadDialog()
                                    return@handleNetworkResource
                                }

                                // Changes the held item, so the copy made in startCreateInvoice
                                // and any later request use the open pad's id.
                                invoicesItem.invoicePad = newInvoicePad

                                startCreateInvoice(
                                    fragment,
                                    invoicesItem,
                                    invoice.invoice,
                                    operation
                                )
                                // Reloads the list after creation has started, so the list
                                // reflects the pad change.
                                viewModel.reloadInvoices()
                            }
                        }
                    } else {
                        startCreateInvoice(
                            fragment,
                            invoicesItem,
                            invoice.invoice,
                            operation
                        )
                    }
                }
            }
    }

    fun showMissingPadDialog() {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.lbl_osz_invoice_actions_missing_invoice_pad_dialog_title)
            .setMessage(R.string.lbl_osz_invoice_actions_missing_invoice_pad_dialog_message)
            .setPositiveButton(R.string.lbl_osz_invoice_actions_missing_invoice_pad_dialog_create) { _, _ ->
                fragment.navigateWithDirections(CreateInvoiceDetailsDirections.toNewInvoicePad())
            }
            .setNegativeButton(
                R.string.lbl_osz_invoice_actions_missing_invoice_pad_dialog_cancel,
                null
            )
            .create().show()
    }

    /**
     * The parameters shadow the class properties of the same name, so this method works on the
     * values passed in.
     */
    fun startCreateInvoice(
        fragment: Fragment,
        invoicesItem: InvoicesItem,
        invoiceItem: Invoice,
        operation: Operation
    ) {
        // CORRECTION maps to the CORRECTION category, and any other operation maps to STORNO.
        val invoiceOperationType =
            if (operation == Operation.CORRECTION) InvoiceOperation2.CORRECTION else InvoiceOperation2.STORNO

        // copy gives a new InvoicesItem and Invoice with the new category, so the held item keeps
        // its category; the other fields are shared with the original.
        val copiedInvoiceItem = invoicesItem.copy(
            invoice = invoicesItem.invoice.copy(
                category = invoiceOperationType
            )
        )

        // A correction waits until the user confirms the warning; storno goes ahead at once.
        if (operation == Operation.CORRECTION) {
            showCorrectionWarning {
                prepareAndNavigate(copiedInvoiceItem, invoiceItem, operation, fragment)
            }
        } else {
            prepareAndNavigate(copiedInvoiceItem, invoiceItem, operation, fragment)
        }
    }

    fun prepareAndNavigate(
        invoicesItem: InvoicesItem,
        invoiceItem: Invoice,
        operation: Operation,
        fragment: Fragment
    ) {
        // Takes the fields from the aggregated Invoice but keeps the category set by the copy. For
        // example, an aggregated category X with a copy category of STORNO gives STORNO here, and
        // X is stored in originalInvoiceCategory on the next line.
        invoicesItem.invoice = invoiceItem.copy(category = invoicesItem.invoice.category)
        invoicesItem.originalInvoiceCategory = invoiceItem.category

        // Whichever of its two callbacks checkInProgressAndRun invokes, the same
        // openInvoiceCreation call runs.
        fragment.checkInProgressAndRun({
            openInvoiceCreation(
                operation,
                invoicesItem,
                fragment
            )
        }, { openInvoiceCreation(operation, invoicesItem, fragment) })
    }

    fun showCorrectionWarning(onConfirm: () -> Unit) {
        // Only a positive button exists, so onConfirm runs only when it is pressed; closing the
        // dialog any other way drops the operation.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.lbl_osz_invoice_actions_correction_warning_title)
            .setMessage(R.string.lbl_osz_invoice_actions_correction_warning_message)
            .setPositiveButton(R.string.lbl_osz_invoice_actions_correction_warning_ok) { _, _ ->
                onConfirm()
            }
            .create().show()
    }

    /**
     * The chain runs in this order: aggregated invoice, then loadOriginalInvoice, then
     * fetchPreviousInvoices, which ends in saveAndShowDetails.
     */
    fun startCorrectionFlow() {
        // First, we need the aggregated invoice.
        getAggregatedInvoiceLive()
    }

    // endregion

    //region Fetching original, correction and other invoices
    fun loadForOfflineCorrection() {
        // First, we need the aggregated invoice, to find the original.
        viewModel.getAggregatedInvoiceLive(invoicesItem.invoicePad.id, invoicesItem.invoice.id)
            .observe(fragment.viewLifecycleOwner) { invoiceAggregatedWebResponseResource ->
                fragment.handleNetworkResource(invoiceAggregatedWebResponseResource) { invoiceAggregatedWebResponse ->

                    viewModel.aggregatedResponse = invoiceAggregatedWebResponse

                    // Throws if the response or its invoice is null.
                    val correctionInvoice: InvoicesItem = invoiceAggregatedWebResponse?.invoice!!
                    invoicesItem.invoice = correctionInvoice.invoice
                    // Matches the related invoice whose id equals the correction's parentId, and
                    // throws if none does.
                    val originalInvoice: InvoicesItem = findOriginalInvoice(correctionInvoice)

                    viewModel.invoice = correctionInvoice.invoice
                    // The original's Invoice and pad are stored in the correctionInvoice fields,
                    // while the correction itself goes to viewModel.invoice.
                    viewModel.correctionInvoice = originalInvoice.invoice
                    viewModel.correctionInvoicePad = originalInvoice.invoicePad
                    // Only the original is added, so saveAndShowDetails builds the line items from
                    // the original's lines alone.
                    viewModel.invoicesItems.add(originalInvoice)
                    viewModel.invoicePad = correctionInvoice.invoicePad
                    saveAndShowDetails()
                }
            }
    }

    fun loadOriginalInvoice() {
        // The original invoice is expected to be the first related invoice.
        val originalInvoice: InvoicesItem? = invoicesItem.relatedInvoices?.firstOrNull()

        // A missing first related invoice is only logged here; the null check below ends the
        // method.
        if (originalInvoice == null) {
            Log.e(
                TAG,
                "The original invoice for the correction invoice should be the first element of the relatedInvoices list."
            )
        }

        val originalInvoiceAndPadId = originalInvoice?.invoicePad?.id
        val originalId = originalInvoice?.invoice?.id
        val (originalInvoicePadId, originalInvoiceId) = originalInvoiceAndPadId to originalId
        // If either id is null, nothing is fetched and no navigation happens, so the current
        // screen stays as it is.
        if (originalInvoicePadId == null || originalInvoiceId == null) return

        viewModel.getAggregatedInvoiceLive(originalInvoicePadId, originalInvoiceId)
            .observe(fragment.viewLifecycleOwner) { invoiceAggregatedWebResponseResource ->
                fragment.handleNetworkResource(invoiceAggregatedWebResponseResource) { invoiceAggregatedWebResponse ->
                    val originalInvoice = invoiceAggregatedWebResponse?.invoice

                    // A null invoice skips storing the original, but the related-invoice check
                    // below still runs and sees an empty list.
                    if (originalInvoice != null) {
                        viewModel.correctionInvoice = originalInvoice.invoice
                        viewModel.correctionInvoicePad = originalInvoice.invoicePad
                        viewModel.aggregatedResponse = invoiceAggregatedWebResponse

                        // The order of invoicesItems sets the order of line items in
                        // saveAndShowDetails, so the original's lines come first.
                        viewModel.invoicesItems.add(originalInvoice)
                    }
                    val relatedInvoicesToCorrectionInvoice =
                        invoiceAggregatedWebResponse?.invoice?.relatedInvoices
                            ?: emptyList()

                    // The chain reaches saveAndShowDetails only through fetchPreviousInvoices;
                    // with no related invoices, no navigation happens.
                    if (relatedInvoicesToCorrectionInvoice.isNotEmpty()) {
                        fetchPreviousInvoices(relatedInvoicesToCorrectionInvoice)
                    }
                }
            }
    }

    fun getAggregatedInvoiceLive() {
        viewModel.getAggregatedInvoiceLive(invoicesItem.invoicePad.id, invoicesItem.invoice.id)
            .observe(fragment.viewLifecycleOwner) { invoiceAggregatedWebResponseResource ->
                fragment.handleNetworkResource(invoiceAggregatedWebResponseResource) { invoiceAggregatedWebResponse ->
                    viewModel.invoice = invoiceAggregatedWebResponse?.invoice?.invoice
                    // Both values stay nullable here; loadOriginalInvoice then works from the held
                    // invoicesItem's relatedInvoices, not from these values.
                    viewModel.invoicePad = invoiceAggregatedWebResponse?.invoice?.invoicePad

                    loadOriginalInvoice()
                }
            }
    }

    /**
     * The related list is expected in chronological order, since its position decides which
     * invoices count as earlier.
     */
    fun fetchPreviousInvoices(relatedInvoices: List<InvoicesItem>) {
        // Pad and invoice id pairs of the related invoices.
        val previousInvoices = relatedInvoices.map { related ->
            val invoicePadId = related.invoicePad.id
            val invoiceId = related.invoice.id
            invoicePadId to invoiceId
        }

        // Only the invoices before the current one are fetched.
        val index =
            previousInvoices.indexOfFirst { invoicesItem.invoice.id == it.second }
        // For related ids [A, B, C] and a current id of B, the index is 1 and only A is fetched; a
        // current id of A gives an empty list. The current id must appear in the list, because an
        // index of -1 makes subList throw.
        val invoicesToFetch = previousInvoices.subList(0, index)

        if (invoicesToFetch.isEmpty()) {
            // Nothing to fetch: save those collected so far and show the details.
            saveAndShowDetails()
            // With nothing to fetch, the screen opens with whatever invoicesItems already holds.
            return
        }


        // Receives the view lifecycle owner, the view model and the pad/invoice id pairs; fetch
        // takes a success callback and a failure callback with an optional message.
        val fetcher =
            PreviousInvoicesFetcher(fragment.viewLifecycleOwner, viewModel, invoicesToFetch)
        fetcher.fetch({
            saveAndShowDetails()
        }, {
            // A null failure message falls back to the generic network error text.
            val failedMessage = it ?: fragment.getString(R.string.network_error)
            fragment.showSnackbarMessage(failedMessage)
        })
    }

    fun findOriginalInvoice(correctionInvoice: InvoicesItem) =
        correctionInvoice.relatedInvoices!!.first { it.invoice.id == correctionInvoice.invoice.parentId }

    fun loadForEditing() {
        // Unlike the correction flows, the aggregated invoice itself becomes correctionInvoice and
        // correctionInvoicePad; each !! throws on a missing value.
        viewModel.getAggregatedInvoiceLive(invoicesItem.invoicePad.id, invoicesItem.invoice.id)
            .observe(fragment.viewLifecycleOwner) { invoiceAggregatedWebResponseResource ->
                fragment.handleNetworkResource(invoiceAggregatedWebResponseResource) { invoiceAggregatedWebResponse ->
                    viewModel.reloadInvoices()

                    invoicesItem.invoice = invoiceAggregatedWebResponse?.invoice?.invoice!!
                    viewModel.correctionInvoice =
                        invoiceAggregatedWebResponse.invoice?.invoice!!
                    viewModel.correctionInvoicePad =
                        invoiceAggregatedWebResponse.invoice?.invoicePad!!
                    viewModel.aggregatedResponse = invoiceAggregatedWebResponse

                    // Navigates without saveAndShowDetails, so when reached from
                    // startAppropriateFlow, lineItems stays as clearState left it.
                    fragment.navigateTo(R.id.showOszInvoiceDetailsFragment)
                }
            }
    }

    //endregion

    fun requestPdf() {
        // The PDF comes from the correction-data request; use closes the stream after it is read
        // into memory.
        viewModel.getCorrectionData(invoicesItem.invoicePad.id, invoicesItem.invoice.id)
            .observe(fragment.viewLifecycleOwner) { invoiceCorrectionResponseResource ->
                fragment.handleNetworkResource(invoiceCorrectionResponseResource) { invoiceCorrectionResponse ->
                    val pdfStream = invoiceCorrectionResponse?.stream()
                    val pdfData = pdfStream?.use { it.readBytes() }
                    // sharePdf returns Unit, which is not null, so the snackbar appears only when
                    // the response, the stream or the data is null.
                    pdfData?.let {
                        sharePdf(fragment, it)
                    } ?: fragment.showSnackbar(R.string.lbl_network_error)
                }
            }
    }

    fun sharePdf(fragment: Fragment, it: ByteArray, suffix: String = "") {
        val invoiceNumber = invoicesItem.invoice.invoiceNumber
        // For invoice number A-12 and an empty suffix this gives A-12.pdf; a null invoice number
        // gives null.pdf through string templating.
        val fileName = "$invoiceNumber$suffix.pdf"

        // The coroutine is tied to the fragment's lifecycleScope; when createSharePdfIntent
        // returns null, no activity is started.
        fragment.lifecycleScope.launch {
            shareManager.createSharePdfIntent(fileName, it)?.let {
                fragment.startActivity(it)
            }
        }
    }

    //region Marking as paid.
    fun getMarkAsPaidMessage(paid: Boolean): String {
        // Chooses the paid or unpaid success text from the state the server returned.
        val stringRes = if (paid) {
            R.string.msg_successful_invoice_mark_as_paid
        } else {
            R.string.msg_successful_invoice_mark_as_unpaid
        }

        return fragment.getString(stringRes)
    }

    fun toggleSettledState() {
        // Requests the opposite of the current settled state, for example false becomes true.
        val newSettledState = !invoicesItem.settledState
        viewModel.getAnnulmentStatus(
            invoicesItem.invoicePad.id,
            invoicesItem.invoice.id,
            newSettledState
        ).observe(fragment.viewLifecycleOwner) { annulmentWebRequestResource ->
            fragment.handleNetworkResource(annulmentWebRequestResource) { annulmentWebRequestResource ->
                if (annulmentWebRequestResource != null) {
                    // The message and the stored state use the value the server returned, not the
                    // value requested.
                    val message = getMarkAsPaidMessage(annulmentWebRequestResource)
                    message.showMessage()
                    // The local state changes only when the response is non-null, so a null
                    // success keeps the old state without showing any message.
                    invoicesItem.settledState = annulmentWebRequestResource
                }
            }
        }
    }
    //endregion

    fun showSendDialog() {
        // A plain confirmation that calls sendInvoice, unlike showSendOptions, which also offers
        // changing the flag.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.lbl_osz_invoice_actions_send_title)
            .setMessage(R.string.lbl_osz_invoice_actions_send_message)
            .setPositiveButton(R.string.lbl_osz_invoice_actions_send_send) { _, _ ->
                sendInvoice()
            }
            .setNegativeButton(R.string.lbl_osz_invoice_actions_send_cancel, null)
            .create().show()
    }

    //region Technical annulment
    fun showTechnicalAnnulmentDialog() {
        // On success the handler shows a message and refreshes the current view: on the details
        // fragment it reruns startAppropriateFlow, which clears and reloads the view-model state,
        // and anywhere else it reloads the list.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.lbl_osz_invoice_actions_technical_annulment_title)
            .setMessage(R.string.lbl_osz_invoice_actions_technical_annulment_message)
            .setPositiveButton(R.string.lbl_osz_invoice_actions_technical_annulment_send) { _, _ ->
                viewModel.removeInvoicePad(
                    invoicesItem.invoicePad.id,
                    invoicesItem.invoice.id
                ).observe(fragment.viewLifecycleOwner) { technicalAnnulmentCompleteResponseResource ->
                    fragment.handleNetworkResource(technicalAnnulmentCompleteResponseResource) {
                        val message =
                            fragment.getString(R.string.msg_successful_technical_annulment)
                        message.showMessage()
                        if (fragment is OszInvoiceDetailsFragment) {
                            startAppropriateFlow()
                        } else {
                            viewModel.reloadInvoices()
                        }
                    }
                }
            }
            .setNegativeButton(R.string.lbl_osz_invoice_actions_technical_annulment_cancel, null)
            .create().show()
    }
    //endregion


    fun saveAndShowDetails() {
        // Rebuilds lineItems from every entry of invoicesItems, in list order, adding each
        // invoice's mapped lines one after another.
        val lineItems = emptyList<ProductUiModel>().toMutableList()
        viewModel.invoicesItems.forEach {
            val invoice: Invoice = it.invoice
            if (ProductUiModel::class != ProductUiModel::class) {
                throw Exception("Invalid UI Model")
            }
            lineItems.addAll(InvoiceLineMapper.INSTANCE.invoiceLines(invoice))
        }
        viewModel.lineItems = lineItems
        // Navigates only after lineItems is set, so the details screen reads the finished list.
        fragment.navigateTo(R.id.showOszInvoiceDetailsFragment)
    }

    /**
     * Resets the fields the loaders fill; invoicePad and aggregatedResponse are left unchanged.
     */
    fun clearState() {
        viewModel.invoice = null
        viewModel.correctionInvoice = null
        viewModel.correctionInvoicePad = null
        viewModel.invoicesItems = mutableListOf()
        viewModel.lineItems = mutableListOf()
    }

    companion object {
        /**
         * Used as the log tag in loadOriginalInvoice.
         */
        val TAG: String = OszInvoiceActionHandler::class.java.simpleName

        /**
         * Kept in the companion, so it needs no handler instance; it loads the shared
         * CreateInvoiceState and then selects the invoice-creation tab, but only when the host
         * activity is a MainActivity.
         */
        fun openInvoiceCreation(
            operation: Operation,
            invoice: InvoicesItem,
            fragment: Fragment
        ) {
            // loadFromInvoice opens the invoice in correction mode; loadCorrection negates it in storno mode.
            if (operation == Operation.CORRECTION) {
                CreateInvoiceState.instance.loadFromInvoice(invoice)
            } else {
                CreateInvoiceState.instance.loadCorrection(invoice)
            }

            (fragment.requireActivity() as? MainActivity)?.setSelectedTab(
                R.id.invoiceCreation,
                true
            )
        }
    }
}
