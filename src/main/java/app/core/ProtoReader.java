/*
 * Defines an abstract reader for protobuf-encoded bytes with limit handling, a factory over a byte
 * array, and ZigZag decoding helpers.
 */
package app.core;

public abstract class ProtoReader {

    public ProtoReader() {
    }

    public ProtoReader(EmptyHolder8 marker) {
        this();
    }

    public abstract int getBytesUntilLimit();

    public abstract int pushLimit(int byteLimit) throws InvalidProtocolBufferException;

    public static ProtoReader newInstance(byte[] buf, int off, int len, boolean bufferIsImmutable) {
        ProtoReader reader = new CodedInputStreamImpl(buf, off, len, false, null);
        try {
            // The limit confines reads to len bytes; an InvalidProtocolBufferException is rethrown
            // unchecked as IllegalArgumentException.
            reader.pushLimit(len);
            return reader;
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // Reverses ZigZag encoding, mapping unsigned values back to signed ones.
    public static int decodeZigZag32(int n) {
        // Example: 3 gives 1 ^ -1 = -2, and 4 gives 2 ^ 0 = 2.
        return (n >>> 1) ^ (-(n & 1));
    }

    /**
     * Same mapping for 64-bit values; e.g. 1 gives 0 ^ -1 = -1.
     */
    public static long decodeZigZag64(long n) {
        return (n >>> 1) ^ (-(n & 1));
    }
}
