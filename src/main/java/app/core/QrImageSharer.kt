/*
 * Encodes the text with ZXing into a square matrix, turns it into a bitmap, and reports the result
 * to the callback on the caller's thread.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/** Draws a text as a QR code image, for the screens that show and share it. */
object QrImageSharer {

    interface Callback {
        fun onQrBitmapGenerated(bitmap: Bitmap?)

        fun onShareError(message: String)
    }

    private const val SIZE = 512

    fun share(text: String, callback: Callback) {
        val matrix = try {
            QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE)
        } catch (e: WriterException) {
            callback.onShareError(e.message ?: e.toString())
            return
        }
        // Row-major: index it is column it % SIZE, row it / SIZE, so index 513 is column 1, row 1.
        val pixels = IntArray(SIZE * SIZE) { if (matrix[it % SIZE, it / SIZE]) Color.BLACK else Color.WHITE }
        callback.onQrBitmapGenerated(Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888))
    }
}
