/*
 * Unchecked exception built from a Retrofit response, with the message "HTTP <code> <message>".
 */
package app.core;

import retrofit2.Response;
import java.util.Objects;

public class HttpResponseException extends RuntimeException {
    public HttpResponseException(Response<?> response) {
        super(formatMessage(response));
        response.code();
        response.message();
    }

    public static String formatMessage(Response<?> response) {
        // A null response fails here with "response == null" while the message is being built for
        // super.
        Objects.requireNonNull(response, "response == null");
        return "HTTP " + response.code() + " " + response.message();
    }
}
