/*
 * Unchecked exception with an optional message and no added fields.
 */
package app.core;

public final class ProcessingException extends RuntimeException {

    public ProcessingException() {}

    public ProcessingException(String message) {
        super(message);
    }
}
