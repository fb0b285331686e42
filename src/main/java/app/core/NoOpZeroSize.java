/*
 * Singleton SizedBuffer holding nothing: flush does nothing and getSize returns zero.
 */
package app.core;

public final class NoOpZeroSize implements SizedBuffer {

    public static final NoOpZeroSize INSTANCE = new NoOpZeroSize();
    public static final int ZERO_SIZE = 0;

    @Override
    public void flush() { }

    @Override
    public int getSize() { return ZERO_SIZE; }

}
