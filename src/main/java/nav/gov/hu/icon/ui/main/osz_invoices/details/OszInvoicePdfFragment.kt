/*
 * Shows an invoice PDF fetched over the network and lets the user share it. onViewCreated reads
 * the navigation arguments and passes them to loadInvoicePdf, which observes the view model's
 * fetch and routes each delivered result through handleNetworkResource into displayPdf. displayPdf
 * reads the returned stream into bytes once, gives them to the PDF view, and makes the share
 * button build a share intent from those same bytes.
 */
package nav.gov.hu.icon.ui.main.osz_invoices.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.core.BaseFragment
import app.core.EmptyResult
import app.core.InvoicePdfViewModel
import app.core.OszInvoicePdfFragmentArgs
import app.core.ShareManager
import app.core.ViewIds
import app.core.handleNetworkResource
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import hu.gov.nav.szamlazo.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class OszInvoicePdfFragment : BaseFragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var shareManager: ShareManager

    /**
     * Lazy, so the lateinit factory is read only on first access, after injection; touching it
     * before injection throws.
     */
    val viewModel by lazy {
        ViewModelProvider(this, factory)[InvoicePdfViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_osz_invoice_pdf, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: OszInvoicePdfFragmentArgs by navArgs()
        loadInvoicePdf(args.pdfArguments)
    }

    fun loadInvoicePdf(arguments: PdfArguments) {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // displayPdf never runs against a missing view.
        viewModel.fetchInvoicePdf(arguments.invoicePadId, arguments.invoiceId)
            .observe(viewLifecycleOwner) { networkResource ->
                handleNetworkResource(networkResource) { result -> displayPdf(result, arguments.invoiceNumber) }
            }
    }

    private fun displayPdf(result: EmptyResult?, fileName: String) {
        val inputStream = result?.stream()
        // readBytes consumes the stream, so the bytes are kept here for both display and sharing
        // without a second fetch; a null result leaves content null.
        val content = inputStream?.readBytes()

        (view?.findViewById<View>(ViewIds.pdfView) as PDFView).fromBytes(content)
            .d(true)
            .a(true)
            .c(true)
            .b()

        (view?.findViewById<View>(ViewIds.sharePdfButton) as ExtendedFloatingActionButton).apply {
            setOnClickListener {
                // With null content the click does nothing.
                content?.let {
                    // For example, invoice number "A-1" gives the file name "A-1.pdf".
                    val pdfName = "$fileName.pdf"
                    lifecycleScope.launch {
                        // The coroutine is bound to the fragment's lifecycle; a null intent means
                        // no activity is started.
                        shareManager.createSharePdfIntent(pdfName, content)?.let {
                            startActivity(it)
                        }
                    }
                }
            }
        }
    }
}
