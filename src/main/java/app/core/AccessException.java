package app.core;

import org.jetbrains.annotations.NotNull;

public final class AccessException extends Exception {
  public AccessException(@NotNull IllegalAccessException cause) {
    super(cause);
    Intrinsics.checkNotNull(cause, "cause");
  }
}
