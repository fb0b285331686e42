package app.core

import androidx.lifecycle.LifecycleOwner

/**
 * Loads the invoices that came before a correction (pad and invoice id pairs), one after the other
 * in the given order, into the view model's invoicesItems; then onDone, or onError with the
 * backend's message on the first failure.
 */
class PreviousInvoicesFetcher(
    private val owner: LifecycleOwner,
    private val viewModel: InvoiceEditorViewModel,
    private val invoices: List<Pair<String, String>>
) {
    fun fetch(onDone: () -> Unit, onError: (String?) -> Unit, index: Int = 0) {
        if (index >= invoices.size) return onDone()
        val (padId, invoiceId) = invoices[index]
        viewModel.getAggregatedInvoiceLive(padId, invoiceId).observe(owner) { resource ->
            when (resource.state) {
                ResourceStatus.SUCCESS -> {
                    resource.data?.invoice?.let { viewModel.invoicesItems.add(it) }
                    fetch(onDone, onError, index + 1)
                }
                ResourceStatus.ERROR, ResourceStatus.NETWORK -> onError(resource.error?.message)
                else -> Unit
            }
        }
    }
}
