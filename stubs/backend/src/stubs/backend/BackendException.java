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

    BackendException(int status, String faultType, String message) {
        super(message);
        this.status = status;
        this.faultType = faultType;
    }
}
