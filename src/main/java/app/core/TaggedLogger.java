/*
 * Logs through android.util.Log with an optional prefix put before each message. Each level method
 * gates on Log.isLoggable for the tag given at construction, but it writes to the logTag argument.
 * The tag that is checked and the tag that is written can therefore differ.
 */
package app.core;

import android.util.Log;

public final class TaggedLogger {

  public final String tag;
  public final String prefix;

  public TaggedLogger(String tag, String prefix) {
    com.google.android.gms.common.internal.Preconditions.checkNotNull(tag, "log tag cannot be null");
    com.google.android.gms.common.internal.Preconditions.checkArgument(tag.length() <= 23,
        "tag \"%s\" is longer than the %d character maximum", tag, 23);
    this.tag = tag;
    // An empty prefix is stored as null, so withPrefix returns the message unchanged.
    if (prefix != null && prefix.length() > 0) {
      this.prefix = prefix;
    } else {
      this.prefix = null;
    }
  }

  public final boolean isLoggable(int level) {
    return Log.isLoggable(tag, level);
  }

  public final void debug(String logTag, String message) {
    // The levels 2 to 6 used here are the values of Log.VERBOSE, DEBUG, INFO, WARN and ERROR.
    if (isLoggable(3)) {
      Log.d(logTag, withPrefix(message));
    }
  }

  public final void error(String logTag, String message) {
    if (isLoggable(6)) {
      Log.e(logTag, withPrefix(message));
    }
  }

  public final void errorWithCause(String logTag, String message, Throwable cause) {
    if (isLoggable(6)) {
      Log.e(logTag, withPrefix(message), cause);
    }
  }

  public final void info(String logTag, String message) {
    if (isLoggable(4)) {
      Log.i(logTag, withPrefix(message));
    }
  }

  public final void verbose(String logTag, String message) {
    if (isLoggable(2)) {
      Log.v(logTag, withPrefix(message));
    }
  }

  public final void warn(String logTag, String message) {
    if (isLoggable(5)) {
      Log.w(logTag, withPrefix(message));
    }
  }

  public final String withPrefix(String message) {
    // No separator is added: prefix "[sync] " and message "done" give "[sync] done".
    return prefix == null ? message : prefix.concat(message);
  }
}
