package app.core

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm
import nav.gov.hu.icon2fa.auth.R

/** Where QRReaderFragment goes after a scanned TOTP/HOTP account. */
object QrDirections {
    /** The account has no issuer yet: it is asked for by hand. */
    fun action(): NavDirections = AuthAction(R.id.action_QRReaderFragment_to_TOTPAccountFragment)

    fun actionFor(isSettingsVisible: Boolean): NavDirections =
        AuthAction(R.id.action_QRReaderFragment_to_TOTPListFragment, bundleOf("needToShowSettings" to isSettingsVisible))
}

/** The otpauth URI's algorithm parameter ("SHA1", "SHA256", "SHA512"), or null when unknown. */
fun String?.toHmacAlgorithm(): HmacAlgorithm? = HmacAlgorithm.values().firstOrNull { it.name.equals(this, ignoreCase = true) }
