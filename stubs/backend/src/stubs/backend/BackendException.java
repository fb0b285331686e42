// Stand-in for the app's backend (user service); used by tests and the start command.
package stubs.backend;

/**
 * A refused request: the HTTP status and the BackendError fields the app reads
 * (faultType is a name from the app's FaultType enum, or null).
 */
final class BackendException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int status;
    final String faultType;
    /** The BackendError's "error": what failed, where the fault names several things (else null). */
    final com.google.gson.JsonElement error;

    BackendException(int status, String faultType, String message) {
        this(status, faultType, message, null);
    }

    BackendException(int status, String faultType, String message, com.google.gson.JsonElement error) {
        super(message);
        this.status = status;
        this.faultType = faultType;
        this.error = error;
    }
}
