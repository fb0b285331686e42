package app.core;

/**
 * Provides operations for message types.
 *
 * @param <T> the message type.
 */
public interface MessageSchema<T> {
  /** Returns a new instance of message type {@code T}. */
  T newInstance();

  /**
   * Returns {@code true} if {@code message} is initialized.
   *
   * @param message the message to check.
   */
  boolean isInitialized(T message);

  /**
   * Merges {@code other} into {@code message}.
   *
   * @param message the message to be merged.
   * @param other the message to merge.
   */
  void mergeMessages(T message, T other);

  /** Clears all fields of {@code message}. */
  void clearMessage(T message);

  /**
   * Populates the given message from the given byte array.
   *
   * @param message the message to be populated.
   * @param data the message to parse.
   * @param position the position to start parsing at.
   * @param limit one after the last byte (exclusive).
   * @param result the parse result reused between calls
   */
  void parseFrom(T message, byte[] data, int position, int limit, DecodeResult result)
      throws vw3;

  /**
   * Writes the given message data to the given {@link MessageWriter}.
   *
   * @param message the message to write.
   * @param writer the target for writing the message.
   */
  void writeTo(T message, MessageWriter writer) throws MessageOutput.WriteException;

  /**
   * Determines if {@code message} is equal to {@code other}
   *
   * @param message the first message.
   * @param other the second message.
   * @return {@code true} if the given messages are equal.
   */
  boolean areEqual(T message, T other);

  /**
   * Returns the hashcode for the given message.
   *
   * @param message the message to generate a hashcode.
   */
  int hashOf(T message);

  /**
   * Gets the number of bytes required to encode {@code message}.
   *
   * @param message the message being introspected.
   * @return the number of serialized bytes.
   */
  int getSerializedSize(T message);
}
