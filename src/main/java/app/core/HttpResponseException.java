package app.core;

import java.util.Objects;

public class HttpResponseException extends RuntimeException {
    public HttpResponseException(ApiResponse<?> response) {
        super(formatMessage(response));
        response.code();
        response.message();
    }

    public static String formatMessage(ApiResponse<?> response) {
        Objects.requireNonNull(response, "response == null");
        return "HTTP " + response.code() + " " + response.message();
    }
}
