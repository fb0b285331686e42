package app.core;

/**
 * Implementations write len bytes starting at off. Failures are reported as
 * ProtoException.WriteException.
 */
public abstract class ByteSink {

    /**
     * Writes bytes of the given array to this sink.
     *
     * @param b the bytes to write
     * @param off the start offset in the data
     * @param len the number of bytes to write
     */
    public abstract void write(byte[] b, int off, int len) throws ProtoException.WriteException;
}
