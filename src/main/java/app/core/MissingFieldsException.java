package app.core;

/**
 * Indicates that a message failed to build because required fields were missing.
 */
public final class MissingFieldsException extends RuntimeException {

  /**
   * The message argument is neither used nor kept. The text is always the same.
   */
  public MissingFieldsException(ProtoMessage message) {
    super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
  }
}
