package app.core;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Utility abstractions for handling low level utf-8 transformations.
 */
public abstract class Utf8Processor {

  /**
   * Returns {@code true} if the given byte range is valid Utf-8.
   */
  public final boolean isValidRange(byte[] bytes, int low, int size) {
    // Processing starts in state 0. Only a final state of 0 counts as valid, and any other
    // returned state rejects the range.
    return processBytes(0, bytes, low, size) == 0;
  }

  /**
   * Encodes the character sequence into the given byte buffer.
   */
  public abstract int encodeChars(
      CharSequence sequence, byte[] bytes, int index, int size);

  /**
   * Converts the provided Utf-8 byte-range to a Java string.
   *
   * @throws InvalidProtocolBufferException if the byte sequence cannot be decoded.
   */
  public abstract String decodeBytes(byte[] bytes, int offset, int length)
      throws InvalidProtocolBufferException;

  /**
   * Processes the next unit of utf8 data and returns the follow up state.
   */
  public abstract int processBytes(int state, byte[] bytes, int index, int limit);

}
