/*
 * Writes a bitmap as PNG or raw PDF bytes into the app's external Downloads directory and returns
 * a send intent carrying a FileProvider content URI for that file. The directory is looked up once
 * at construction; when it is unavailable both suspend functions return null without writing
 * anything. File work runs on Dispatchers.IO, and the intent grants the receiving app read and
 * write access to the URI.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ShareManager(private val appContext: Context) {

    private val downloadsDir: File? = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

    /**
     * Save PNG bitmap and generate share intent
     */
    suspend fun createShareBitmapAsPdfIntent(fileName: String, bitmap: Bitmap): Intent? {
        val dir = downloadsDir ?: return null

        return withContext(Dispatchers.IO) {
            val file = resolveFile(fileName, dir)
            saveBitmap(file, bitmap)
            val uri = getUriForFile(appContext, file)
            // buildShareIntent sets the PDF type, so this apply replaces it with the PNG type
            // after the intent is built.
            buildShareIntent(uri).apply { type = "image/png" }
        }
    }

    /**
     * Save PDF bytes and generate share intent
     */
    suspend fun createSharePdfIntent(fileName: String, pdfBytes: ByteArray): Intent? {
        val dir = downloadsDir ?: return null

        return withContext(Dispatchers.IO) {
            val pdfFile = resolveFile(fileName, dir)
            savePdf(pdfFile, pdfBytes)
            val uri = getUriForFile(appContext, pdfFile)
            buildShareIntent(uri)
        }
    }

    /**
     * The file name is appended as a path, so a name containing slashes places the file in
     * subfolders of the directory.
     */
    private fun resolveFile(fileName: String, directory: File): File =
        File("${directory.absolutePath}/$fileName")

    private fun saveBitmap(file: File, bitmap: Bitmap) {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, it)
        }
    }

    private fun savePdf(file: File, bytes: ByteArray) {
        // An invoice number such as "SZLA/4" names a folder too.
        file.parentFile?.mkdirs()
        // createNewFile returns false for an existing file, and writeBytes then replaces that
        // file's contents.
        file.createNewFile()
        file.writeBytes(bytes)
    }

    /**
     * The authority is the package name plus ".provider"; FileProvider throws
     * IllegalArgumentException if no provider with that authority covers the file's location.
     */
    private fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, "${context.packageName}.provider", file)

    private fun buildShareIntent(uri: Uri): Intent =
        Intent().apply {
            `setAction`(Intent.ACTION_SEND)
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
}
