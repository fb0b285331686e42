/*
 * Turns a scanned pairing QR code into navigation. The raw value is Base64-decoded and parsed as
 * JSON into a DevicePairingStartResponse. Its environment is then compared with that of the first
 * saved account. On a mismatch, the scanned environment is handed to the previous screen through
 * its SavedStateHandle and the fragment returns there. Otherwise a response carrying a pairing
 * token opens the pairing flow, and anything else opens the invalid-token error.
 */
package nav.gov.hu.icon.ui.main.accountmanager

import android.util.Base64
import app.core.Barcode2
import app.core.CodeReaderFragment
import com.google.gson.Gson
import app.core.PairingDirections
import app.core.UserDataManager
import app.core.ViewIds
import androidx.navigation.fragment.findNavController
import app.core.canNavigateBack as navigateBack
import app.core.navigateWithDirections
import hu.gov.nav.szamlazo.R
import java.nio.charset.StandardCharsets
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingStartResponse
import nav.gov.hu.icon.qrreader.common.CameraSourcePreview

class NewAccountCodeReaderFragment : CodeReaderFragment() {

    override fun handleBarcode(barcode: Barcode2) {
        // A raw value equal to "Unknown encoding", in any case, is ignored, and the camera keeps
        // running for another scan.
        if (barcode.rawValue.equals("Unknown encoding", ignoreCase = true)) {
            return
        }
        // The preview stops before decoding, so every branch below leaves the camera off. The !!
        // throws if the view is already gone.
        view?.findViewById<CameraSourcePreview>(ViewIds.cameraPreview)!!.stop()

        // Any decode or JSON failure becomes null instead of an exception. Flag 0 is
        // Base64.DEFAULT.
        val response = try {
            val decodedString = Base64.decode(barcode.rawValue, 0)
            Gson().fromJson(String(decodedString, StandardCharsets.UTF_8), DevicePairingStartResponse::class.java)
        } catch (e: Exception) {
            null
        }

        val userData = UserDataManager.userSavedDataList.userSavedDataList.firstOrNull()
        val userEnvironment = userData?.environment
        // This check applies only when a saved account has an environment. The comparison ignores
        // case, so "Test" matches "TEST". A null response also counts as a mismatch here, and then
        // null is written to the previous screen.
        if (userEnvironment != null && !userEnvironment.equals(response?.environment, ignoreCase = true)) {
            // Different environment, let's just notify the user
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    NewAccountOnboardingFragment.ENVIRONMENT_KEY, response?.environment
            )
            navigateBack()
        } else if (response != null) {
            // A response that parses but has no token gets the same error as an unreadable code.
            if (response.pairingToken == null) {
                // Error message, navigate to the error
                navigateWithDirections(PairingDirections.fromError(getString(R.string.lbl_pairing_token_invalid_instruction)))
            } else {
                navigateWithDirections(PairingDirections.fromResponse(response))
            }
        } else {
            navigateWithDirections(PairingDirections.fromError(getString(R.string.lbl_pairing_token_invalid_instruction)))
        }
    }
}
