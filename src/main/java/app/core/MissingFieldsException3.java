/*
 * Unchecked exception with a fixed message about missing required fields; toErrorResponse wraps
 * that same message in an ErrorResponse.
 */
package app.core;

public class MissingFieldsException3 extends RuntimeException {
    public MissingFieldsException3(MessageLite messageLite) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public ErrorResponse toErrorResponse() {
        return new ErrorResponse(getMessage());
    }
}
