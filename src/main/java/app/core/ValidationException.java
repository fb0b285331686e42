package app.core;

/**
 * An InvalidUtf8Exception subtype that carries only a message.
 */
public final class ValidationException extends InvalidUtf8Exception {

	/**
	 * @param msg the exception message
	 */
	public ValidationException(final String msg) {
		super(msg);
	}
}
