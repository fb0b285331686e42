/*
 * Tracks a read window over a byte array for a protobuf-style reader. getTotalBytesRead measures
 * progress from the window start. pushLimit narrows the readable end to a nested length and
 * returns the previous limit. bytesPastLimit holds the bytes clipped off the window end, so the
 * true end can be recovered on the next push.
 */
package app.core;

public final class CodedInputStreamImpl extends ProtoReader {
    public int bufferEnd;
    public int bufferPos;
    public int bufferStart;
    public int bytesPastLimit;
    /**
     * Integer.MAX_VALUE means no limit has been pushed yet.
     */
    public int currentLimit = Integer.MAX_VALUE;

    public CodedInputStreamImpl(byte[] buffer, int offset, int length, boolean flag, ReaderMarker marker) {
        this(buffer, offset, length, flag);
    }

    public CodedInputStreamImpl(byte[] buffer, int off, int len, boolean flag) {
        super((ReaderMarker) null);
        this.bufferEnd = off + len;
        this.bufferPos = off;
        this.bufferStart = off;
    }

    @Override
    public final int getTotalBytesRead() {
        // Measured from bufferStart, not from index 0 of the array.
        return this.bufferPos - this.bufferStart;
    }

    @Override
    public final int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        if (byteLimit >= 0) {
            // The new limit is counted from bufferStart. A nested limit may not reach past the
            // current one; if it does, the data is reported as truncated.
            int endLimit = getTotalBytesRead() + byteLimit;
            int i = this.currentLimit;
            if (endLimit <= i) {
                this.currentLimit = endLimit;
                // Adds back any bytes clipped by an earlier push, restoring the true window end
                // before clipping again.
                int i2 = this.bufferEnd + this.bytesPastLimit;
                this.bufferEnd = i2;
                int amountDownToBufferEnd = i2 - this.bufferStart;
                // Example: start 0, true end 100, limit 40. amountPastBufferEnd is 60, bufferEnd
                // becomes 40, and 60 is kept in bytesPastLimit.
                if (amountDownToBufferEnd > endLimit) {
                    int amountPastBufferEnd = amountDownToBufferEnd - endLimit;
                    this.bytesPastLimit = amountPastBufferEnd;
                    this.bufferEnd = i2 - amountPastBufferEnd;
                } else {
                    this.bytesPastLimit = 0;
                }
                return i;
            }
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }
}
