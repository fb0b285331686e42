/*
 * Pairs a fixed-size byte array with a CodedOutputStream that writes into it, then wraps that same
 * array as a ByteSequence. Call finish only after all writes, because it calls N on the wrapper
 * before wrapping.
 */
package app.core;

public final class ByteOutputBuffer {

    public final byte[] bytes;
    public final CodedOutputStream wrapper;

    public ByteOutputBuffer( int size ) {

        bytes = new byte[size];
        wrapper = CodedOutputStream.newInstance( bytes );
    }

    public final ByteSequence finish() {

        wrapper.N();
        return new ArrayByteSequence( bytes );
    }

    public final CodedOutputStream getWrapper() {

        return wrapper;
    }

    /**
     * The marker argument is ignored; this only forwards the size.
     */
    public ByteOutputBuffer( int size, AccessMarker marker ) {

        this( size );
    }
}
