package app.core;

import java.nio.charset.Charset;

public final class BasicAuth {

    static {
        new BasicAuth();
    }

    // Builds the value of an HTTP Basic authorization header.
    public static final String basicAuth(String username, String password, Charset charset) {
        Checks.checkParameterIsNotNull(username, "username");
        Checks.checkParameterIsNotNull(password, "password");
        Checks.checkParameterIsNotNull(charset, "charset");
        return "Basic " + ByteString.READER.encodeString(username + ':' + password, charset).base64();
    }
}
