/*
 * Turns strings into lowercase hex digests, maps an algorithm name to an HMAC algorithm, and picks
 * the field after the first colon. digestHex encodes the input as UTF-8, hashes it with the named
 * MessageDigest and writes each byte as two hex digits. sha512Hex only fixes the name to SHA-512.
 * Any throwable inside digestHex, checked ones included, leaves through rethrow unchanged.
 */
package app.core;

import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm;

import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class HashUtilsKt {
    /**
     * An unknown algorithm name makes getInstance throw NoSuchAlgorithmException, which reaches
     * the caller as is although nothing is declared. A null argument fails the same way through
     * the checks inside the try.
     */
    public static final String digestHex(String type, String input) {
        try {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(input, "input");
            MessageDigest messageDigest = MessageDigest.getInstance(type);
            byte[] bytes = input.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            final byte[] bytes1 = messageDigest.digest(bytes);
            // Two characters per byte, so a 64-byte SHA-512 digest gives exactly 128 characters.
            StringBuilder result = new StringBuilder(bytes1.length * 2);
            Intrinsics.checkNotNullExpressionValue(bytes1, "bytes");
            final byte[] bytes2 = bytes1;
            int length = bytes2.length;
            for (int index = 0; index < length; index++) {
                byte item = bytes2[index];
                String hex = "0123456789abcdef";
                // Widening to int sign-extends, and the 0x0F mask drops that extension. Byte 0xFF
                // is int -1, and -1 >> 4 is still -1, which masks to 15, so it prints "ff". Byte
                // 0x3A prints "3a".
                result.append(hex.charAt(((int) item >> 4) & 0x0F)).append(hex.charAt((int) item & 0x0F));
            }
            String string = result.toString();
            Intrinsics.checkNotNullExpressionValue(string, "result.toString()");
            return string;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final String sha512Hex(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        return digestHex("SHA-512", value);
    }

    /**
     * A null or unrecognised name falls back to SHA1. Upper-casing first makes "sha512" match
     * SHA512, while "SHA-512" with a dash gives SHA1.
     */
    public static final HmacAlgorithm toHmacAlgorithm(String value) {
        String name = value;
        String upperCased = null;
        if (name != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            upperCased = name.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCased, "(this as java.lang.String).toUpperCase(locale)");
        }
        String normalized = upperCased;
        return Intrinsics.areEqual(normalized, "SHA256") ? HmacAlgorithm.SHA256 : (Intrinsics.areEqual(normalized, "SHA512") ? HmacAlgorithm.SHA512 : HmacAlgorithm.SHA1);
    }

    public static final String secondPart(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        // Limit 0 keeps every piece, empty ones too. "a:b:c" gives "b", "a:" gives "", and a
        // string without a colon comes back whole.
        List parts = StringsKt.split(value, new String[]{":"}, false, 0);
        return parts.size() > 1 ? (String)parts.get(1) : value;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so nothing is
        // checked at run time and the original throwable propagates.
        throw (T) thrown;
    }
}
