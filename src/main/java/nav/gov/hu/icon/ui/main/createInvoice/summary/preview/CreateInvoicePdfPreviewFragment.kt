/*
 * Shows a PDF preview of the invoice being created. The request is built from the shared
 * CreateInvoiceState singleton and the preview type from the navigation args. It is fetched
 * through the view model with the pad ID, and the returned stream's bytes are loaded into pdfView.
 * The binding exists only between onCreateView and onDestroyView.
 */
package nav.gov.hu.icon.ui.main.createInvoice.summary.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.core.BaseFragment
import app.core.CreateInvoiceState
import app.core.EmptyResult
import app.core.InvoiceRequestMapper
import app.core.PdfPreviewArgs
import app.core.PdfPreviewBinding
import app.core.PdfPreviewViewModel
import app.core.Resource
import app.core.handleNetworkResource
import javax.inject.Inject
import nav.gov.hu.icon.ui.main.createInvoice.PdfPreviewType

class CreateInvoicePdfPreviewFragment : BaseFragment() {

	@Inject
	lateinit var factory: ViewModelProvider.Factory
	private var binding: PdfPreviewBinding? = null

	private val viewModel: PdfPreviewViewModel by lazy {
		ViewModelProvider(this, factory).get(PdfPreviewViewModel::class.java)
	}

	private val args by navArgs<PdfPreviewArgs>()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		loadPdf(args.invoicePadId, args.previewType)
	}

	private fun loadPdf(invoicePadId: String, previewType: PdfPreviewType) {
		val request = InvoiceRequestMapper.toRequest(
			state = CreateInvoiceState.instance,
			previewType = previewType
		)

		// Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
		// binding!! in showPdf is not reached after onDestroyView has set the binding to null.
		viewModel.getPdf(invoicePadId, request).observe(viewLifecycleOwner) { handlePdfDownloadResponse(it) }
	}

	private fun showPdf(emptyResult: EmptyResult?) {
		// The whole stream is read into memory, and a null result passes null bytes to fromBytes.
		binding!!.pdfView.fromBytes(emptyResult?.stream?.readBytes())
			.d(true)
			.a(true)
			.c(true)
			.b()
	}

	private fun handlePdfDownloadResponse(resource: Resource<EmptyResult>) {
		handleNetworkResource(resource) { showPdf(it) }
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = PdfPreviewBinding.inflate(inflater, container, false)
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

}
