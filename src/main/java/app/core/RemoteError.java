/*
 * Error status whose HTTP status code and message go to ErrorStatus, with a numeric error code,
 * timestamp, message and details kept alongside.
 */
package app.core;

public final class RemoteError extends ErrorStatus {
    public final int errorCode;
    public final long timestamp;
    public final String message;
    public final String details;
    public RemoteError(int httpStatusCode, String httpMessage, int errorCode,
                       long timestamp, String message, String details) {
        super(httpStatusCode, httpMessage);
        this.errorCode = errorCode;
        this.timestamp = timestamp;
        this.message = message;
        this.details = details;
    }
}
