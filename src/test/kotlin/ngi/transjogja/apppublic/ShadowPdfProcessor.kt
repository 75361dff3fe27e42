/*
 * Stands in for the platform's hidden PDF processor so PdfRenderer works under Robolectric. create
 * reads the whole file into a PDFBox document kept in one field. The page count and page size
 * calls read from that document, and renderPage draws a page into the caller's bitmap.
 * ensurePdfDestroyed closes and drops the document. Every other call needs create to have run
 * first, or its !! throws.
 */
package ngi.transjogja.apppublic

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's PDF engine behind android.graphics.pdf.PdfRenderer (pdfium on a phone, absent under Robolectric):
 * PDFBox reads the document, gives its page sizes and draws a page into the bitmap.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class ShadowPdfProcessor {
    /**
     * Null until create runs and again after ensurePdfDestroyed.
     */
    private var document: PDDocument? = null

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        document = Loader.loadPDF(FileInputStream(input.fileDescriptor).readBytes())
    }

    @Implementation
    fun getNumPages() = document!!.numberOfPages

    @Implementation
    fun getPageWidth(page: Int) = document!!.getPage(page).mediaBox.width.toInt()

    @Implementation
    fun getPageHeight(page: Int) = document!!.getPage(page).mediaBox.height.toInt()

    /**
     * Left empty because the whole document already sits in memory from create.
     */
    @Implementation
    fun retainPage(page: Int) {}

    @Implementation
    fun releasePage(page: Int) {}

    @Implementation
    fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, renderFormFields: Boolean) {
        // The scale is bitmap width over page width in points. For example, a 612-point page drawn
        // into a 1224-pixel bitmap renders at scale 2. Clip, transform and params are ignored.
        val image = PDFRenderer(document).renderImage(page, bitmap.width / document!!.getPage(page).mediaBox.width)
        // Only the overlap of image and bitmap is copied, so a rounding difference of a pixel
        // cannot overrun either one.
        val w = minOf(image.width, bitmap.width)
        val h = minOf(image.height, bitmap.height)
        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h)
    }

    @Implementation
    fun ensurePdfDestroyed() {
        document?.close()
        document = null
    }
}
