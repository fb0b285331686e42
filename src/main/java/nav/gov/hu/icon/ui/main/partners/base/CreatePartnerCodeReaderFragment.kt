/*
 * Scans a QR code, decodes its Base64 text as UTF-8 JSON and parses it with Gson into a
 * QRCustomerData. The customer is posted to a PartnerViewModel2 shared at activity scope, and then
 * the screen navigates back. Codes that cannot be parsed, or that parse to an empty object, open a
 * dialog whose approve button navigates back instead.
 */
package nav.gov.hu.icon.ui.main.partners.base

import android.util.Base64
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import hu.gov.nav.szamlazo.R
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import nav.gov.hu.icon.qrreader.common.CameraSourcePreview
import nav.gov.hu.icon.ui.main.partners.model.QRCustomerData
import app.core.Barcode2
import app.core.CodeReaderFragment
import app.core.PartnerViewModel2
import app.core.canNavigateBack as navigateBack

class CreatePartnerCodeReaderFragment : CodeReaderFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * can read the posted customer; the injected factory must be set before first access.
     */
    val viewModel by lazy { ViewModelProvider(requireActivity(), factory).get(PartnerViewModel2::class.java) }

    /**
     * Called when a barcode has been detected in the image.
     * @param barcode detected barcode object
     */
    override fun handleBarcode(barcode: Barcode2) {

        val data = barcode.rawValue

        // The match ignores letter case, and returning before the stop call leaves the preview
        // scanning for another code.
        if (data.startsWith("Unknown encoding", true)) {
            return
        }

        //Stop CameraSourcePreview.
        view?.findViewById<CameraSourcePreview>(R.id.cameraPreview)!!.stop()

        // Any decoding or parsing exception yields null and so reaches the empty-code dialog.
        val parsed: QRCustomerData? = try {
            val decoded: ByteArray = Base64.decode(data, Base64.DEFAULT)
            val value2 = String(decoded, StandardCharsets.UTF_8)
            val gson = Gson()

            gson.fromJson(value2, QRCustomerData::class.java)
        } catch (ex: Exception) {
            null
        }

        parsed?.run {
            if(parsed == QRCustomerData()) showEmptyQrDialog() // Handle empty QR code.
            else{
                viewModel.postQrCustomer(parsed)
                navigateBack()
            }
        } ?: showEmptyQrDialog() // Handle empty QR code.
    }

    fun showEmptyQrDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setTitle(getString(R.string.lbl_attention))
        alertDialogBuilder.setMessage(getString(R.string.lbl_digital_qr_is_empty))
        alertDialogBuilder.setPositiveButton(getString(R.string.lbl_approve)) { _, _ ->
            navigateBack() // Navigate back to the previous screen
        }
        val alertDialog: AlertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }
}
