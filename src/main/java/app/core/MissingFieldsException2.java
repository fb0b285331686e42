/*
 * Unchecked exception with a fixed message saying required fields were missing but could not be
 * named.
 */
package app.core;

public final class MissingFieldsException2
    extends RuntimeException {

  public MissingFieldsException2(SourceHandle source) {
    super("Message was missing required fields.  (Lite runtime could not"
        + " determine which fields were missing).");
  }

}
