package app.core;

import com.github.barteksc.pdfviewer.exception.PageRenderingException;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.github.barteksc.pdfviewer.util.PageSizeCalculator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.SparseBooleanArray;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper class for keep track of useful PDF meta data. What pages are already opened and counting
 * the height and widths of each page to determine the maximum width and height to estimate the
 * "biggest" page.
 */
public class PdfPageLayout {

  public static final Object LOCK = new Object();

  public int pageCount = 0;

  public void close() {
    if (pdfiumCore != null && document != null) {
      pdfiumCore.closeDocument(document);
    }
    document = null;
    pageIndices = null;
  }

  /**
   * The native PdfiumCore Used to populate fields on this class and retrieve native document
   * pointers guarded by {@link #LOCK}
   */
  public PdfiumCore pdfiumCore;
  public PdfDocument document;

  /** The page index of each page */
  public int[] pageIndices;

  public List<Size> pageSizes = new ArrayList<>();
  public List<SizeF> scaledPageSizes = new ArrayList<>();

  public SparseBooleanArray openedPages = new SparseBooleanArray();

  public Size maxPageSize = new Size(0, 0);
  public Size maxHeightSize = new Size(0, 0);
  public SizeF viewSize = new SizeF(0, 0);
  public SizeF rotatedViewSize = new SizeF(0, 0);
  public List<Float> pageOffsets = new ArrayList<>();
  public List<Float> pageSpacings = new ArrayList<>();
  public float totalLength = 0;

  public final FitPolicy fitPolicy;

  public final boolean fitToBounds;

  public boolean vertical;

  public int pageSpacing;

  public boolean variableSpacing;

  public PdfPageLayout(
      PdfiumCore pdfiumCore,
      PdfDocument pdfDocument,
      FitPolicy fitPolicy,
      Size viewSize,
      int[] pageIndices,
      boolean isVertical,
      int pageSpacing,
      boolean variableSpacing,
      boolean fitEachPage) {
    this.pdfiumCore = pdfiumCore;
    this.document = pdfDocument;
    this.fitPolicy = fitPolicy;
    this.pageIndices = pageIndices;
    this.vertical = isVertical;
    this.pageSpacing = pageSpacing;
    this.variableSpacing = variableSpacing;
    this.fitToBounds = fitEachPage;
    loadPageSizes(viewSize);
  }

  /**
   * Map the requested page index [pageIndex] to the index of the page in the PDF Document, if the
   * requested page index wasn't in the bounds of the [pdfiumCore] document, -1 is returned.
   */
  public int mapToDocumentPage(int pageIndex) {
    int documentPageIndex = pageIndex;

    if (pageIndices != null) {
      if (pageIndex >= 0 && pageIndex < pageIndices.length) {
        documentPageIndex = pageIndices[pageIndex];
      } else {
        return -1;
      }
    }

    if (documentPageIndex >= 0 && pageIndex < getPageCount()) {
      return documentPageIndex;
    }
    return -1;
  }

  /** Clamps the given page index into the range of available pages. */
  public int clampPageIndex(int pageIndex) {
    if (pageIndex <= 0) {
      return 0;
    }
    if (pageIndices != null) {
      if (pageIndex < pageIndices.length) {
        return pageIndex;
      }
      return pageIndices.length - 1;
    }
    if (pageIndex < getPageCount()) {
      return pageIndex;
    }
    return getPageCount() - 1;
  }

  public final void loadPageSizes(Size viewSize) {
    if (pageIndices != null) {
      pageCount = pageIndices.length;
    } else {
      pageCount = pdfiumCore.getPageCount(document);
    }

    for (int i = 0; i < pageCount; i++) {
      int pageIndex = mapToDocumentPage(i);
      Size pageSize = pdfiumCore.getPageSize(document, pageIndex);

      if (pageSize.getWidth() > maxPageSize.getWidth()) {
        maxPageSize = pageSize;
      }
      if (pageSize.getHeight() > maxHeightSize.getHeight()) {
        maxHeightSize = pageSize;
      }
      pageSizes.add(pageSize);
    }

    updateLayout(viewSize);
  }

  public void updateLayout(Size size) {
    scaledPageSizes.clear();

    PageSizeCalculator pageSizeCalculator =
        new PageSizeCalculator(fitPolicy, maxPageSize, maxHeightSize, size, fitToBounds);
    rotatedViewSize = pageSizeCalculator.getOptimalMaxWidthPageSize();
    viewSize = pageSizeCalculator.getOptimalMaxHeightPageSize();

    for (Size s : pageSizes) {
      scaledPageSizes.add(pageSizeCalculator.calculate(s));
    }
    if (variableSpacing) {
      computeSpacing(size);
    }
    computeTotalLength();
    computeOffsets();
  }

  public final void computeSpacing(Size viewSize) {
    pageSpacings.clear();

    for (int i = 0; i < getPageCount(); i++) {
      SizeF pageSize = scaledPageSizes.get(i);
      float viewSideLength = vertical ? viewSize.getHeight() : viewSize.getWidth();
      float pageSideLength = vertical ? pageSize.getHeight() : pageSize.getWidth();
      float spacing = Math.max(0, viewSideLength - pageSideLength);
      if (i < getPageCount() - 1) {
        spacing += pageSpacing;
      }
      pageSpacings.add(spacing);
    }
  }

  /**
   * Sums the scaled length of every page along the scroll axis together with the spacing between
   * the pages to determine the total length of the document being viewed.
   */
  public final void computeTotalLength() {
    float length = 0.0f;
    for (int i = 0; i < getPageCount(); i++) {
      SizeF pageSize = scaledPageSizes.get(i);
      length += vertical ? pageSize.getHeight() : pageSize.getWidth();
      if (variableSpacing) {
        length += pageSpacings.get(i);
      } else if (i < getPageCount() - 1) {
        length += pageSpacing;
      }
    }
    totalLength = length;
  }

  /** Calculate the start offset of each page along the scroll axis. */
  public final void computeOffsets() {
    pageOffsets.clear();

    float offset = 0.0f;
    for (int i = 0; i < getPageCount(); i++) {
      SizeF pageSize = scaledPageSizes.get(i);
      float size = vertical ? pageSize.getHeight() : pageSize.getWidth();
      if (variableSpacing) {
        offset += pageSpacings.get(i) / 2.0f;
        if (i == 0) {
          offset -= pageSpacing / 2.0f;
        } else if (i == getPageCount() - 1) {
          offset += pageSpacing / 2.0f;
        }
        pageOffsets.add(offset);
        offset += size + pageSpacings.get(i) / 2.0f;
      } else {
        pageOffsets.add(offset);
        offset += size + pageSpacing;
      }
    }
  }

  public float scaleLength(float screenLength) {
    return totalLength * screenLength;
  }

  public float getViewWidth() {
    return getViewSize().getWidth();
  }

  public float getViewHeight() {
    return getViewSize().getHeight();
  }

  public SizeF getViewSize() {
    return vertical ? rotatedViewSize : viewSize;
  }

  /**
   * Determine the biggest dimension for calculating the document length and then determine the
   * amount of space on the other side of the screen. If there is space left over, then the document
   * should be centered so the gap is divided.
   */
  public float getCenterOffset(int pageIndex, float zoom) {
    SizeF pageSize = getPageSize(pageIndex);
    float offset = 0.0f;
    if (vertical) {
      offset = zoom * (getViewWidth() - pageSize.getWidth()) / 2.0f;
    } else {
      offset = zoom * (getViewHeight() - pageSize.getHeight()) / 2.0f;
    }
    return offset;
  }

  public RectF mapRectToDevice(
      int pageIndex,
      int startX,
      int startY,
      int sizeX,
      int sizeY,
      RectF rect) {
    int mappedIndex = mapToDocumentPage(pageIndex);
    return pdfiumCore.mapRectToDevice(
        document, mappedIndex, startX, startY, sizeX, sizeY, 0, rect);
  }

  public List<PdfDocument.Link> getPageLinks(int pageIndex) {
    int mappedIndex = mapToDocumentPage(pageIndex);
    return pdfiumCore.getPageLinks(document, mappedIndex);
  }

  public PdfDocument.Meta getMeta() {
    if (document == null) {
      return null;
    }
    return pdfiumCore.getDocumentMeta(document);
  }

  public List<PdfDocument.Bookmark> getBookmarks() {
    if (document == null) {
      return new ArrayList<>();
    }
    return pdfiumCore.getTableOfContents(document);
  }

  /**
   * Opens the requested page in Pdfium if it has not been requested before.
   *
   * @return true if the page was opened by this call, false if it was already requested before or
   *     the index does not map to a document page
   * @throws PageRenderingException Thrown when Pdfium failed to open the requested page.
   */
  public boolean ensurePageOpened(int requestedPageIndex) throws PageRenderingException {
    int pageIndex = mapToDocumentPage(requestedPageIndex);
    if (pageIndex < 0) {
      return false;
    }
    synchronized (LOCK) {
      // Do not open again if the requested page is already opened.
      if (openedPages.indexOfKey(pageIndex) < 0) {
        try {
          pdfiumCore.openPage(document, pageIndex);
          openedPages.put(pageIndex, true);
          return true;
        } catch (Exception e) {
          // Save the page was not opened because of an exception.
          openedPages.put(pageIndex, false);
          throw new PageRenderingException(requestedPageIndex, e);
        }
      }
    }
    return false;
  }

  // Returns true if the requested page has not been opened successfully.
  public boolean isPageUnopened(int pageIndex) {
    int mappedIndex = mapToDocumentPage(pageIndex);
    return !openedPages.get(mappedIndex, false);
  }

  public int getPageCount() {
    return pageCount;
  }

  public SizeF getScaledPageSize(int pageIndex, float zoom) {
    SizeF size = getPageSize(pageIndex);
    return new SizeF(size.getWidth() * zoom, size.getHeight() * zoom);
  }

  public SizeF getPageSize(int pageIndex) {
    int docPage = mapToDocumentPage(pageIndex);

    if (docPage < 0) {
      return new SizeF(0, 0);
    }

    return scaledPageSizes.get(pageIndex);
  }

  public float getPageOffset(int pageIndex, float zoom) {
    int docPage = mapToDocumentPage(pageIndex);

    if (docPage < 0) {
      return 0;
    }

    return zoom * pageOffsets.get(pageIndex);
  }

  public float getPageLength(int pageIndex, float zoom) {
    SizeF size = getPageSize(pageIndex);
    return (vertical ? size.getHeight() : size.getWidth()) * zoom;
  }

  public float getSpacing(int pageIndex, float zoom) {
    return (variableSpacing ? pageSpacings.get(pageIndex) : pageSpacing) * zoom;
  }

  /**
   * Returns the index of the last page whose zoomed offset, less half of its spacing, lies before
   * the given offset, or 0 if there is none.
   */
  public int findPageAtOffset(float offset, float zoom) {
    int currentPage = 0;
    for (int i = 0; i < getPageCount(); i++) {
      float off = zoom * pageOffsets.get(i) - getSpacing(i, zoom) / 2;
      if (off >= offset) {
        break;
      }
      currentPage++;
    }
    currentPage--;
    return currentPage >= 0 ? currentPage : 0;
  }

  public void renderPage(Bitmap bitmap, int pageIndex, Rect bounds, boolean annotationRendering) {
    int mappedIndex = mapToDocumentPage(pageIndex);
    pdfiumCore.renderPageBitmap(
        document,
        bitmap,
        mappedIndex,
        bounds.left,
        bounds.top,
        bounds.width(),
        bounds.height(),
        annotationRendering);
  }
}
