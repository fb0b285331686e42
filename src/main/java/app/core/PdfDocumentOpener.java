/*
 * Strategy for opening a PDF through PdfiumCore from a source string, so callers can plug in
 * different ways of loading it.
 */
package app.core;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

public interface PdfDocumentOpener {
    PdfDocument openDocument(final Context context, final PdfiumCore pdfiumCore, final String source);
}
