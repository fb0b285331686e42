/*
 * Shows a camera preview for reading codes and passes each detected barcode to the overridable
 * handleBarcode. onCreate asks for the CAMERA permission when it is missing and always builds the
 * camera source. onResume and a granted permission result both attach that source to the preview
 * view, while onPause and onStop stop it. Detections arrive through the BarcodeCallback listener
 * registered in createCameraSource, and scan errors are ignored.
 */
package app.core

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import hu.gov.nav.szamlazo.R
import java.io.IOException
import nav.gov.hu.icon.qrreader.common.CameraSourcePreview

open class CodeReaderFragment : BaseFragment(), BarcodeCallback.Listener {
    companion object {
        /**
         * Request code checked in onRequestPermissionsResult, so only the camera request made in
         * onCreate is handled there.
         */
        private const val REQUEST_CODE = 1
    }

    private var cameraSource: QrCameraSource? = null

    override fun onPause() {
        super.onPause()
        cameraSource?.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return

        // An empty grantResults, as when the request is cancelled, counts as a denial. Only one
        // permission is requested, so index 0 is CAMERA.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCameraPreview()
        } else {
            canNavigateBack()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume. Without permission startCameraPreview does nothing, so after
        // a pending request the first preview start comes from onRequestPermissionsResult.
        startCameraPreview()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.contentDescription = getString(R.string.cd_action_button_qrcode_scan)
        hideBottomNavigation()
    }

    private fun createCameraSource() {
        cameraSource = QrCameraSource(context)
        // The fragment is the listener, so detections reach onBarcodeDetected and then
        // handleBarcode.
        cameraSource!!.setBarcodeCallback(BarcodeCallback(this))
    }

    private val cameraPermissions: Array<String>
        get() = arrayOf(Manifest.permission.CAMERA)

    private val hasCameraPermission: Boolean
        get() {
            val permission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            )
            return permission == PackageManager.PERMISSION_GRANTED
        }

    private fun startCameraPreview() {
        if (hasCameraPermission) {
            (view?.findViewById<View>(ViewIds.cameraPreview) as CameraSourcePreview).visibility =
                View.VISIBLE
            try {
                (view?.findViewById<View>(ViewIds.cameraPreview) as CameraSourcePreview)
                    .setCameraSource(cameraSource)
            } catch (e: IOException) {
                // The preview was already made visible above, so a failed attach leaves it visible
                // with the source stopped.
                cameraSource?.stop()
            }
        }
    }

    override fun onScanError(e: Exception) {}

    override fun onBarcodeDetected(barcode: Barcode2) {
        handleBarcode(barcode)
    }

    /**
     * Empty hook that subclasses override to act on a detected code.
     */
    open fun handleBarcode(barcode: Barcode2) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!hasCameraPermission) {
            requestPermissions(
                cameraPermissions,
                REQUEST_CODE
            )
        }
        // The source is built even while permission is still pending; it is only attached to the
        // preview by startCameraPreview.
        createCameraSource()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_code_reader,
            container,
            false
        )
    }

    override fun onStop() {
        super.onStop()
        cameraSource?.stop()
    }
}
