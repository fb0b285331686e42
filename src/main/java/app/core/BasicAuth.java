/*
 * Builds an HTTP Basic header value by joining username and password with a colon, encoding that
 * text in the given charset, Base64-encoding the bytes through okio's ByteString, and prefixing
 * "Basic ".
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.nio.charset.Charset;

public final class BasicAuth {

    static {
        new BasicAuth();
    }

    // Builds the value of an HTTP Basic authorization header.
    public static final String basicAuth(String username, String password, Charset charset) {
        // Each argument is checked before any encoding, so a null value fails here.
        Intrinsics.checkParameterIsNotNull(username, "username");
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(charset, "charset");
        return "Basic " + okio.ByteString.Companion.encodeString(username + ':' + password, charset).base64();
    }
}
