package app.core;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * An InvalidProtocolBufferException subtype that carries only a message.
 */
public final class ValidationException extends InvalidProtocolBufferException {

	/**
	 * @param msg the exception message
	 */
	public ValidationException(final String msg) {
		super(msg);
	}
}
