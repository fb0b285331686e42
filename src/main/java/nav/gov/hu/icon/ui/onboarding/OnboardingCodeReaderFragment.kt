/*
 * Reads a pairing code during onboarding and routes on its result. A scanned payload is
 * Base64-decoded to UTF-8 JSON, while a manually entered one is parsed as JSON directly. Both are
 * parsed into a DevicePairingStartResponse that is posted to the activity-scoped PairingViewModel,
 * or null is posted when any step throws. Parsing also writes the relation id, environment, login
 * and tax number into UserDataManager. routeAfterScan then reads the view model's stored response
 * to choose between going back to an earlier screen, finalizing the pairing and showing the
 * failure screen.
 */
package nav.gov.hu.icon.ui.onboarding

import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.core.Barcode2
import app.core.CodeReaderFragment
import app.core.CodeReaderFragmentDirections
import app.core.PairingViewModel
import app.core.UserDataManager
import app.core.ViewIds
import app.core.canNavigateBack
import app.core.navigateWithBundle
import app.core.navigateWithDirections
import app.core.show
import com.google.gson.Gson
import hu.gov.nav.szamlazo.R
import java.nio.charset.StandardCharsets
import java.util.Locale
import javax.inject.Inject
import nav.gov.hu.icon.qrreader.common.CameraSourcePreview
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingStartResponse

class OnboardingCodeReaderFragment : CodeReaderFragment() {

    /**
     * Must be injected before viewModel is first read; the model is shared through the activity
     * with FinalizeConnectionFragment.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[PairingViewModel::class.java]
    }

    override fun handleBarcode(barcode: Barcode2) {
        val payload = barcode.rawValue
        // Unreadable codes are ignored and the camera keeps running, so the user can scan again.
        if (payload.equals("Unknown encoding", ignoreCase = true)) {
            return
        }

        (requireView().findViewById<CameraSourcePreview>(ViewIds.cameraPreview)).stop()
        // routeAfterScan reads the view model's response, so the payload is handled first.
        handleScannedPayload(payload)
        routeAfterScan()
    }

    private fun handleScannedPayload(payload: String) {
        viewModel.postResponse(
            try {
                // Bad Base64, bad JSON or any other failure lands in the catch, which posts null
                // instead of throwing.
                val decodedBytes = Base64.decode(payload, Base64.DEFAULT)
                val decodedPayload = String(decodedBytes, StandardCharsets.UTF_8)
                parseResponse(decodedPayload)
            } catch (exception: Exception) {
                null
            }
        )
    }

    internal fun handleManualPayload(payload: String) {
        viewModel.postResponse(
            try {
                parseResponse(payload)
            } catch (exception: Exception) {
                null
            }
        )
    }

    private fun parseResponse(payload: String): DevicePairingStartResponse {
        // Fields present in the JSON are stored in UserDataManager right away, before routing, and
        // null fields are skipped. The environment is lowercased with the default locale.
        val response = Gson().fromJson(payload, DevicePairingStartResponse::class.java)
        response.relationId?.let {
            UserDataManager.setRelationId(it)
        }
        response.environment?.let {
            UserDataManager.setEnvironment(it.lowercase(Locale.getDefault()))
        }
        response.login?.let {
            UserDataManager.resetLoginName(it)
        }
        response.taxIdentificationNumber?.let {
            UserDataManager.resetTaxIdentificationNumber(it)
        }
        return response
    }

    /**
     * After a pairing response has been stored, routes the user to the next destination.
     */
    internal fun routeAfterScan() {
        // Only the first saved account's environment is compared; with no saved accounts the
        // mismatch branch is skipped.
        val currentEnvironment = UserDataManager.userSavedDataList.userSavedDataList.firstOrNull()?.environment
        val newEnvironment = viewModel.pairingStartResponse?.environment
        // Example: a saved "prod" and a scanned "TEST" differ, so the user is sent back, while a
        // saved "test" and a scanned "TEST" match. A null new environment alongside a saved one
        // also counts as a mismatch.
        when {
            // The scanned code belongs to another environment than the saved account
            currentEnvironment != null && !currentEnvironment.equals(
                newEnvironment,
                ignoreCase = true
            ) -> {
                // Hands the new environment to the previous screen through its saved state under
                // environment_key before going back.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "environment_key",
                    newEnvironment
                )
                canNavigateBack()
            }
            // A pairing token is present, so the pairing can be finalized
            viewModel.pairingStartResponse?.pairingToken != null -> {
                navigateWithDirections(CodeReaderFragmentDirections.companion.toFinalizeConnection())
            }
            // No usable pairing token
            else -> {
                // The failure screen receives its message through the errorMessage argument.
                navigateWithBundle(
                    R.id.action_codeReaderFragment_to_connectionFailedFragment,
                    bundleOf(
                        "errorMessage" to getString(R.string.lbl_pairing_token_invalid_instruction)
                    )
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        if ("external" == "automata") {// AUTOMATA-ONLY
            requireView().findViewById<View>(ViewIds.hiddenButton).show()
            requireView().findViewById<View>(ViewIds.hiddenEditText).show()
            val hiddenButton = requireView().findViewById<View>(ViewIds.hiddenButton)
            hiddenButton.setOnClickListener(
                HiddenButtonClickListener(
                    hiddenButton,
                    this
                )
            )
        }// AUTOMATA-ONLY
    }
}
