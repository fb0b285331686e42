package app.core;

import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public final class NullChecks {
  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param obj an object reference
   * @return {@code obj} if not null
   * @throws NullPointerException if {@code obj} is null
   */
  @NonNullDecl
  public static <T> T requireNonNullValue(@NonNullDecl T obj) {
    // A null argument throws NullPointerException. Otherwise the same reference is returned
    // unchanged.
    Objects.requireNonNull(obj);
    return obj;
  }
}
