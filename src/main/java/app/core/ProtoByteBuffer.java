/*
 * Wraps a fixed-size byte array in a CodedOutput writer. Callers write through getWriter, then
 * build turns the array into a ByteString.
 */
package app.core;

/**
 * Helper for building up a buffer of bytes.
 */
public final class ProtoByteBuffer {
  
  public final byte[] buffer;
  
  public final CodedOutput stream;

  public ProtoByteBuffer(int size) {
    buffer = new byte[size];
    stream = CodedOutput.newInstance(buffer);
  }

  public final CodedOutput getWriter() {
    return stream;
  }

  public final ByteString build() {
    // The array must be filled exactly; for example, size 10 with 8 bytes written leaves 2 and
    // throws.
    if (stream.spaceLeft() != 0) {
      throw new IllegalStateException("Did not write as much data as expected.");
    }
    return new ArrayByteString(buffer);
  }
}
