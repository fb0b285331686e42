/*
 * Runs a camera QR scanner that turns a scanned code into a new account and then routes the user
 * onward. The camera permission is requested in onCreate; scanning starts in onResume or once
 * permission is granted, and stops on pause, on view teardown and whenever a dialog or navigation
 * takes over. Each detected code goes through onBarcodeDetected, which may Base64-decode it, and
 * then handlePayload. handlePayload reads the payload as an otpauth URI when it has an authority
 * and otherwise as a JSON push payload. The account is built, handed to the
 * navigation-graph-scoped NewAccountViewModel, and the lookup result from that model picks a
 * dialog or destination.
 */
package nav.gov.hu.icon2fa.auth.ui.screens.newaccount

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.navigation.navGraphViewModels
import app.core.Barcode2
import app.core.BarcodeCallback
import app.core.BindingFragment
import app.core.DeviceInfo
import app.core.DuplicateMatch
import app.core.EmptyValue
import app.core.ExistingMatch
import app.core.FragmentQrReaderBinding
import app.core.HotpState
import app.core.InputValidator
import app.core.NewAccountViewModel
import app.core.NotFound
import app.core.QrCameraSource
import app.core.QrDirections
import app.core.ResourceIds
import app.core.SessionState
import app.core.ViewModelFactory
import app.core.canNavigateBack
import app.core.navigateTo
import app.core.navigateWithDirections
import app.core.showAccountOverriddenDialog
import app.core.showAlertDialog
import app.core.toHmacAlgorithm
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import nav.gov.hu.icon2fa.auth.R
import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm
import java.io.IOException
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import nav.gov.hu.icon2fa.auth.ui.model.push.PushData
import nav.gov.hu.icon2fa.auth.ui.model.push.PushQrContent
import nav.gov.hu.icon2fa.auth.ui.model.totp.AccountType
import nav.gov.hu.icon2fa.auth.ui.model.totp.NewAccountUIModel
import nav.gov.hu.icon2fa.auth.ui.model.totp.OTPConfig

class QRReaderFragment : BindingFragment<FragmentQrReaderBinding>(), BarcodeCallback.Listener {

    /**
     * Injected factory; it must be set before viewModel is first read, because factoryProducer is
     * only called at that point.
     */
    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Scoped to the new-account navigation graph, so the same instance is shared with the other
     * destinations of that graph.
     */
    private val viewModel: NewAccountViewModel by navGraphViewModels(
        navGraphId = ResourceIds.newAccountGraph,
        factoryProducer = { factory }

    )
    /**
     * Null until onCreate builds it; every stop call goes through a safe call so an unbuilt source
     * is ignored.
     */
    private var cameraSource: QrCameraSource? = null
    /**
     * Forwards detection results back to this fragment through onBarcodeDetected and onScanError.
     */
    private val barcodeDetector = BarcodeCallback(this)

    /**
     * Returns the part before the first colon only when a colon exists: "Bank:alice" gives "Bank",
     * "a:b:c" gives "a", and "alice" or null gives null.
     */
    private fun extractIssuer(issuerAndOrAccountName: String?): String? {
        val issuerAndOrAccountNameSplitList = issuerAndOrAccountName?.split(":")
        return if (issuerAndOrAccountNameSplitList != null && issuerAndOrAccountNameSplitList.size > 1) {
            issuerAndOrAccountNameSplitList[0]
        } else {
            null
        }
    }

    /**
     * A secret that InputValidator rejects becomes null, which makes buildOtpAccount return a NONE
     * account.
     */
    private fun extractSecret(uri: Uri): String? {
        val potentialSecret = uri.getQueryParameter("secret")

        return if (!InputValidator.INSTANCE.isValid(potentialSecret)) null else potentialSecret
    }


    override fun onDestroyView() {
        super.onDestroyView()
        cameraSource?.stop()
    }

    /**
     * A denied or cancelled request, which gives empty grantResults, leaves the screen instead of
     * showing a blank preview.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanning()
            } else {
                // Permission denied, navigate back
                canNavigateBack()
            }
        }
    }


    override fun inflateBinding(inflater: LayoutInflater): FragmentQrReaderBinding {
        return FragmentQrReaderBinding.inflate(inflater)
    }

    override fun observeData() {
    }

    override fun initViews() {
    }

    override fun setupListeners() {
    }

    /**
     * Scanning restarts on every resume because onPause stops the camera source.
     */
    override fun onResume() {
        super.onResume()
        startScanning()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.contentDescription = getString(R.string.cd_action_button_qrcode_scan)
    }

    private fun initCameraSource() {
        cameraSource = QrCameraSource(requireContext()).also {
            it.setBarcodeCallback(barcodeDetector)
        }
    }

    /**
     * The camera source is built even while permission is pending; startScanning checks the
     * permission again before attaching it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!hasCameraPermission()) {
            requestPermissions(
                getCameraPermissions(),
                REQUEST_CAMERA_PERMISSION
            )
        }

        initCameraSource()

    }

    override fun onPause() {
        super.onPause()
        cameraSource?.stop()
    }

    private fun getCameraPermissions(): Array<String> {
        return arrayOf(Manifest.permission.CAMERA)
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Payloads containing "Unknown encoding" are dropped silently, and the scanner keeps running.
     */
    override fun onBarcodeDetected(barcode: Barcode2) {
        val rawData = barcode.rawValue
        if (rawData.contains("Unknown encoding", ignoreCase = true)) {
            return
        }

        var decodedData: String? = rawData

        // When Base64 decoding succeeds, the decoded UTF-8 text replaces the raw value. When it
        // fails, the raw value is kept only if the exception message equals the
        // error_base_64_decode string; any other failure clears the data, so the failure dialog
        // below is shown.
        try {
            try {
                // Check if the data is Base64 encoded
                val decodedBytes =
                    Base64.decode(rawData, Base64.DEFAULT)
                decodedData = String(decodedBytes, StandardCharsets.UTF_8)
            } catch (e: Exception) {
                // Fall back to the raw value only for the known Base64 decoding error
                e.printStackTrace()
                val errorMessage = e.message
                if (errorMessage != getString(R.string.error_base_64_decode)) {
                    decodedData = null
                }
            }
        } catch (throwable: Throwable) {
            showErrorDialog(messageRes = R.string.error_qr_reader_failure)
            return
        }

        if (decodedData.isNullOrEmpty()) {
            showErrorDialog(messageRes = R.string.error_qr_reader_failure)
            return
        }

        handlePayload(decodedData)
    }

    private fun handlePayload(decodedData: String) {
        val uri = decodedData.toUri()


        var account: NewAccountUIModel? =
            if (uri.authority != null) {
                buildAccount(uri)
            } else {
                null
            }

        // An otpauth URI that fails validation still returns a non-null NONE account, so it never
        // reaches the JSON path and ends in the else branch below.
        if (account == null) {
            try {

                val pushQrContent = Gson().fromJson(
                    decodedData,
                    PushQrContent::class.java)

                // The parsed push content and its environment are stored globally before any
                // validation, so they are set even when a check below rejects the scan.
                PushData.qrContent = pushQrContent
                PushData.setAppEnvironment(pushQrContent.environment)

                // An empty stored user name stops the preview and shows a connection error whose
                // button navigates back instead of offering a rescan.
                if (viewModel.storedUserName.isEmpty()) {
                    binding.cameraPreview.stop()
                    showConnectionError()
                    return
                }

                if (SessionState.isBlocked()) {
                    showErrorDialog(messageRes = R.string.error_qr_reader_failure)
                    return
                }
                account = buildAccount(pushQrContent)

            } catch (exception: Exception) {
                exception.printStackTrace()
                showErrorDialog(messageRes = R.string.error_qr_reader_failure)
                return
            }
        }

        // Every invalid payload ends here as AccountType.NONE and gets the failure dialog plus a
        // reset of the user data set so far.
        when (account.type) {
            AccountType.TOTP, AccountType.HOTP -> {
                viewModel.setNewUserData(account)
                val itemState = viewModel.buildRequest()
                // With a new account, an issuer (isEnabled true) leads to validation and the
                // post-scan route. Without an issuer the user goes to QrDirections.action(). Item
                // states not covered by these branches take no action and leave the preview
                // running.
                if (itemState is NotFound || itemState is EmptyValue) {
                    binding.cameraPreview.stop()

                    if (viewModel.isEnabled) {
                        viewModel.isAccountValid()
                        navigateAfterScan()
                        return
                    }
                    navigateWithDirections(QrDirections.action()
                    )
                } else if (itemState is ExistingMatch) {
                    binding.cameraPreview.stop()
                    // Both buttons continue to the post-scan route, but only the negative one
                    // calls isAccountValid first.
                    showAccountOverriddenDialog(
                        onPositiveButtonClick = { navigateAfterScan() },
                        onNegativeButtonClick = {
                            viewModel.isAccountValid()
                            navigateAfterScan()
                        }
                    )
                } else if (itemState is DuplicateMatch) {
                    // The pending data is cleared before the dialog, so the duplicate is never
                    // kept in the view model.
                    viewModel.resetUserData()
                    binding.cameraPreview.stop()
                    showDuplicateAccountDialog()
                }
            }

            // Push accounts skip the duplicate lookup and go straight to the push password screen.
            AccountType.PUSH -> {
                viewModel.setNewUserData(account)
                binding.cameraPreview.stop()

                navigateTo(ResourceIds.action_QRReaderFragment_to_pushPasswordFragment)
                return
            }

            else -> {
                showErrorDialog(messageRes = R.string.error_qr_reader_failure)
                viewModel.resetUserData()
            }
        }
    }

    override fun onScanError(e: Exception) {
        binding.cameraPreview.stop()
        showErrorDialog(messageRes = R.string.error_qr_reader_failure)
    }

    private fun navigateAfterScan() {
        // A null camera flag counts as true when choosing the direction.
        val cameraFlag = SessionState.cameraFlag() ?: true
        navigateWithDirections(QrDirections.actionFor(cameraFlag))
    }

    /**
     * A Uri goes to the OTP builder. Any other argument is cast to PushQrContent, so a different
     * type throws ClassCastException.
     */
    private fun <T> buildAccount(tokenState: T): NewAccountUIModel {
        if (tokenState is Uri) {
            return buildOtpAccount(tokenState)
        }
        return buildPushAccount(tokenState as PushQrContent)
    }

    /**
     * Builds a TOTP/HOTP account model from an otpauth URI
     *
     */
    private fun buildOtpAccount(uri: Uri): NewAccountUIModel {
        // Null scheme and authority pass these checks; a null authority then yields HOTP.
        // handlePayload only calls this method with a non-null authority.
        if (uri.scheme != null && uri.scheme != "otpauth") {
            return NewAccountUIModel(AccountType.NONE)
        }

        if (uri.authority != null && uri.authority != "totp" && uri.authority != "hotp") {
            return NewAccountUIModel(AccountType.NONE)
        }

        val type =
            if (uri.authority == "totp") AccountType.TOTP else AccountType.HOTP

        val secret = extractSecret(uri) ?: return NewAccountUIModel(AccountType.NONE)

        // The path's leading slash is dropped: "/Bank:alice" gives the account name "Bank:alice".
        // Without an issuer parameter, the issuer then becomes "Bank".
        val userName = uri.path?.drop(1) ?: return NewAccountUIModel(AccountType.NONE)

        val issuer = uri.getQueryParameter("issuer") ?: extractIssuer(userName) ?: ""
        // Records whether an issuer was found; handlePayload reads this flag to choose where to
        // navigate.
        viewModel.isEnabled = issuer.isNotEmpty()

        // A missing or non-numeric digits value defaults to 6, and any value outside [minDigits,
        // maxDigits] from DeviceInfo.limits rejects the account.
        val digits = uri.getQueryParameter("digits")?.toIntOrNull() ?: 6
        val limits = DeviceInfo.limits
        val minDigits = limits.minDigits


        if (limits.maxDigits < digits || minDigits > digits) {
            return NewAccountUIModel(AccountType.NONE)
        }

        // Unparsable or missing values fall back to counter 0, period 30 and SHA1.
        val counter = uri.getQueryParameter("counter")?.toLongOrNull() ?: 0

        val period = uri.getQueryParameter("period")?.toLongOrNull() ?: 30

        val algorithm =
            uri.getQueryParameter("algorithm").toHmacAlgorithm() ?: HmacAlgorithm.SHA1

        return NewAccountUIModel(
            type,
            totpSecret = secret,
            accountName = userName,
            issuer = issuer,
            hotpState = HotpState.NEW_OR_REVEALED_CODE,
            otpConfig = OTPConfig(
                counter = counter,
                period = period,
                digits = digits,
                algorithm = algorithm
            )
        )
    }


    /**
     * All four fields must be non-blank, and the first blank one yields a NONE account.
     */
    private fun buildPushAccount(pushQrContent: PushQrContent): NewAccountUIModel {
        if (pushQrContent.baseUrl.isNullOrBlank()) {
            return NewAccountUIModel(AccountType.NONE)
        }

        if (pushQrContent.environment.isNullOrBlank()) {
            return NewAccountUIModel(AccountType.NONE)
        }

        if (pushQrContent.sessionToken.isNullOrBlank()) {
            return NewAccountUIModel(AccountType.NONE)
        }

        if (pushQrContent.login.isNullOrBlank()) {
            return NewAccountUIModel(AccountType.NONE)
        }

        return NewAccountUIModel(
            type = AccountType.PUSH,
            baseUrl = pushQrContent.baseUrl,
            environment = pushQrContent.environment,
            login = pushQrContent.login,
            sessionToken = pushQrContent.sessionToken
        )
    }

    private fun showDuplicateAccountDialog() {
        showAlertDialog(
            title = R.string.dialog_account_name_user_name_duplicated_title,
            message = R.string.dialog_account_duplicated_message,
            positiveButton = R.string.ok,
            onPositiveButtonClick = { navigateAfterScan() },
        )
    }

    private fun showConnectionError() {
        showAlertDialog(
            title = R.string.connection_error_title,
            message = R.string.connection_error_message,
            positiveButton = R.string.ok,
            onPositiveButtonClick = { canNavigateBack() },
        )

    }

    /**
     * Stops the preview before the dialog. Retry reattaches the camera source, while the negative
     * button leaves the screen.
     */
    private fun showErrorDialog(
        @StringRes titleRes: Int = R.string.error_qr_dialog_title,
        @StringRes messageRes: Int
    ) {
        binding.cameraPreview.stop()
        showAlertDialog(
            title = titleRes,
            message = messageRes,
            positiveButton = R.string.qr_dialog_positive_button_text,
            negativeButton = R.string.dialog_negative_button_text,
            onPositiveButtonClick = { startScanning() },
            onNegativeButtonClick = { canNavigateBack() }
        )
    }

    /**
     * Shows [binding.cameraPreview] and starts it with the camera source
     * when the camera permission is granted
     */
    private fun startScanning() {
        // Without permission nothing happens. An IOException while attaching the source stops it,
        // and the visible preview stays idle until the next resume or retry.
        if (hasCameraPermission()) {
            binding.cameraPreview.visibility = View.VISIBLE
            try {
                binding.cameraPreview.setCameraSource(cameraSource)
            } catch (ioException: IOException) {
                cameraSource?.stop()
            }
        }
    }

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to recognise the camera permission
         * reply.
         */
        const val REQUEST_CAMERA_PERMISSION = 1

    }
}
