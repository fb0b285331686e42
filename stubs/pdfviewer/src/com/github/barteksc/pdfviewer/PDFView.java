// Stand-in for the PDF viewer library's view (its renderer is native code, which can't run here).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import java.io.IOException;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Takes a PDF's bytes and, once loaded, shows how many pages it has ("3 oldal"), or that it can't be
 * read. The configurator's switches (swipe, double tap, annotations: the calls' one-letter names)
 * change nothing here.
 */
public class PDFView extends TextView {
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    /** The loaded document's page count (0 before a load or for bytes that are no PDF). */
    public int getPageCount() {
        return pageCount;
    }

    public final class Configurator {
        private final byte[] bytes;

        Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator a(boolean enabled) {
            return this;
        }

        public Configurator c(boolean enabled) {
            return this;
        }

        public Configurator d(boolean enabled) {
            return this;
        }

        /** Loads the document. */
        public void b() {
            try (PDDocument document = Loader.loadPDF(bytes == null ? new byte[0] : bytes)) {
                pageCount = document.getNumberOfPages();
                setText(pageCount + " oldal");
            } catch (IOException e) {
                pageCount = 0;
                setText("A PDF nem olvasható");
            }
        }
    }
}
