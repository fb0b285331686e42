/*
 * Holds the root view of the create-invoice PDF preview layout and its PDF viewer, which is found
 * once by its id when the binding is built.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.barteksc.pdfviewer.PDFView
import hu.gov.nav.szamlazo.R

/** The views of the create-invoice PDF preview. */
class PdfPreviewBinding(val root: View) {
    /**
     * The layout must contain a view with the id pdfView, because this lookup runs once, in the
     * constructor.
     */
    val pdfView: PDFView = root.findViewById(R.id.pdfView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            PdfPreviewBinding(inflater.inflate(R.layout.fragment_create_invoice_pdf_preview, parent, attachToParent))
    }
}
