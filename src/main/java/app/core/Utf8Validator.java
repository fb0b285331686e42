package app.core;

/**
 * Base for UTF-8 processing over byte arrays.
 */
public abstract class Utf8Validator {
	public abstract int validateChars(CharSequence data, byte[] out, int pos, int max);

	/** Processes the bytes starting from the given state and returns the new state */
	public abstract int validateBytes(int state, byte[] data, int pos, int max);

	/** The range is valid when processing it from state 0 ends in state 0. */
	public final boolean isValid(byte[] data, int pos, int max) {
		// Starting from state 0 treats pos as a fresh boundary. Any nonzero end state makes the
		// range invalid.
		int state = validateBytes(0, data, pos, max);
		return state == 0;
	}
}
