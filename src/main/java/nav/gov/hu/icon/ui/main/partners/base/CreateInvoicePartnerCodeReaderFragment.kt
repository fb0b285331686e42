/*
 * Scans a QR code, decodes its Base64 text as UTF-8 JSON and parses it with Gson into a
 * QRCustomerData. The result goes back through a shared MutableValue that arrives in the
 * navigation arguments. onViewCreated must run before handleBarcode so that the MutableValue is
 * bound. A valid result is written to it and the screen navigates back. An unreadable or empty
 * code instead opens a dialog whose approve button navigates back.
 */
package nav.gov.hu.icon.ui.main.partners.base

import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import hu.gov.nav.szamlazo.R
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import nav.gov.hu.icon.qrreader.common.CameraSourcePreview
import nav.gov.hu.icon.ui.main.partners.model.QRCustomerData
import app.core.Barcode2
import app.core.CodeReaderFragment
import app.core.CreateInvoicePartnerCodeReaderFragmentArgs
import com.google.gson.Gson
import app.core.MutableValue
import app.core.canNavigateBack as navigateBack

class CreateInvoicePartnerCodeReaderFragment : CodeReaderFragment() {
    /**
     * Bound in onViewCreated only when the navigation argument is present; handleBarcode writes
     * the parsed customer here for the screen that supplied it.
     */
    lateinit var qrCustomerLiveData: MutableValue<QRCustomerData>

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args: CreateInvoicePartnerCodeReaderFragmentArgs by navArgs()
        args.partnerCodeReaderFragmentArgument?.let { qrCustomerLiveData = it.qrCustomerLiveData }
    }

    /**
     * Called when a barcode has been detected in the image.
     * @param barcode detected barcode object
     */
    override fun handleBarcode(barcode: Barcode2) {

        val data = barcode.rawValue

        // The match ignores letter case, and returning before the stop call leaves the preview
        // running so a later detection can still be handled.
        if (data.startsWith("Unknown encoding", true)) {
            return
        }

        //Stop CameraSourcePreview.
        view?.findViewById<CameraSourcePreview>(R.id.cameraPreview)!!.stop()

        // Bad Base64, invalid JSON or any other exception becomes null and takes the empty-code
        // dialog path.
        val parsed: QRCustomerData? = try {
            val decoded: ByteArray = Base64.decode(data, Base64.DEFAULT)
            val value2 = String(decoded, StandardCharsets.UTF_8)
            val gson = Gson()

            gson.fromJson(value2, QRCustomerData::class.java)
        } catch (ex: Exception) {
            null
        }

        parsed?.run {
            // An object equal to a freshly constructed QRCustomerData carries no data and counts
            // as empty.
            if(parsed == QRCustomerData()) showEmptyQrDialog() // Handle empty QR code.
            else{
                qrCustomerLiveData.value = parsed
                navigateBack()
            }
        } ?: showEmptyQrDialog() // Handle empty QR code.
    }

    fun showEmptyQrDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        alertDialogBuilder.setTitle(getString(R.string.lbl_attention))
        alertDialogBuilder.setMessage(getString(R.string.lbl_digital_qr_is_empty))
        alertDialogBuilder.setPositiveButton(getString(R.string.lbl_approve)) { _, _ ->
            navigateBack()// Navigate back to the previous screen
        }
        val alertDialog: AlertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }
}
