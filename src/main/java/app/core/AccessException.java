/*
 * Checked exception wrapping an IllegalAccessException cause, which is null-checked after the
 * super call.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class AccessException extends Exception {
  public AccessException(@NotNull IllegalAccessException cause) {
    super(cause);
    Intrinsics.checkNotNull(cause, "cause");
  }
}
