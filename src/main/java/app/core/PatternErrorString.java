/*
 * Error value holding an optional message id and a required message string; equals, hashCode and
 * toString compare or print both.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PatternErrorString extends ErrorBase {
  public final Integer messageId;
  public final String messageString;

  public PatternErrorString(Integer messageId, String messageString) {
    super(messageId, null);
    // Runs after super, so a null messageString throws only once the base constructor has already
    // run.
    Intrinsics.checkNotNullParameter(messageString, "messageString");
    this.messageId = messageId;
    this.messageString = messageString;
  }

  @Override
  public Integer getMessageId() {
    return this.messageId;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PatternErrorString)) {
      return false;
    }
    PatternErrorString patternErrorString = (PatternErrorString) obj;
    return Intrinsics.areEqual(getMessageId(), patternErrorString.getMessageId()) &&
        Intrinsics.areEqual(this.messageString, patternErrorString.messageString);
  }

  @Override
  public int hashCode() {
    // A null id counts as 0, so an error with a null id and string s hashes to s.hashCode().
    return ((getMessageId() == null ? 0 : getMessageId().hashCode()) * 31) +
        this.messageString.hashCode();
  }

  @Override
  public String toString() {
    return "PatternErrorString(message=" + getMessageId() + ", messageString=" +
        this.messageString + ')';
  }

  /**
   * Bit 1 of defaultsMask replaces messageId by null and marker is ignored. Example: mask 1 with
   * id 7 builds an error whose id is null.
   */
  public PatternErrorString(Integer messageId, String messageString, int defaultsMask, EmptyMarker3 marker) {
    this((defaultsMask & 1) != 0 ? null : messageId, messageString);
  }
}
