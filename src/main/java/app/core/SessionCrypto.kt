/*
 * Recovers a plain session token from Base64 text encrypted with AES-GCM. The key is the SHA-256
 * digest of the device id, 32 bytes, so AES-256 is used. The nonce is the SHA-256 digest of the
 * request id. A failed decryption or tag check yields null.
 */
package app.core

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

// --- Titkosítás/SHA-256 segédek ---

class SessionCrypto {
    companion object {
        private fun sha256(s: String): ByteArray =
            MessageDigest.getInstance("SHA-256").digest(s.toByteArray(StandardCharsets.UTF_8))

        fun decryptSessionToken(
            sessionToken: String,
            userDeviceId: String,
            requestId: String,
        ): String? {
            val key = sha256(userDeviceId)
            val iv = sha256(requestId)
            // Invalid Base64 throws here, outside the try, so it reaches the caller instead of
            // becoming null.
            val encrypted = Base64.decode(sessionToken, Base64.DEFAULT)
            return try { decryptAes(encrypted, key, iv) } catch (e: AppException) { null }
        }

        /**
         * Any exception, including a tag mismatch, is rethrown as AppException, which
         * decryptSessionToken turns into null. Per GCM, the 16-byte tag is expected at the end of
         * the encrypted bytes.
         */
        private fun decryptAes(encrypted: ByteArray, key: ByteArray, nonce: ByteArray): String =
            try {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    SecretKeySpec(key, "AES"),
                    GCMParameterSpec(128, nonce),   // hitelesítési tag hossza
                )
                String(cipher.doFinal(encrypted), StandardCharsets.UTF_8)
            } catch (e: Exception) {
                throw AppException()
            }
    }
}
