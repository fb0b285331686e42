/*
 * Copies bytes into a new array of length end, reading end bytes from original starting at index
 * start; original must hold start + end bytes.
 */
package app.core;

public final class ByteArrayCopier implements RangeCopier {
  public ByteArrayCopier() {}

  public ByteArrayCopier(CopierTag tag) {
    this();
  }

  @Override
  public final byte[] copyRange(byte[] original, int start, int end) {
    byte[] output = new byte[end];
    System.arraycopy(original, start, output,0, end);
    return output;
  }
}
