package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.io.EOFException;

import org.jetbrains.annotations.NotNull;

public final class HeaderReader {
  public final BufferSource source;
  public long headerLimit;

  static {
    new Companion();
  }

  public HeaderReader(@NotNull BufferSource source) {
    super();
    Intrinsics.checkParameterIsNotNull(source, "source");

    this.source = source;
    // A budget of 262144 characters (256 KiB) shared by every line this reader reads.
    this.headerLimit = (long)262144;
  }

  /** Reads lines until an empty one and collects them as headers. */
  @NotNull
  public final Headers readHeaders() throws EOFException {
    Headers.HeadersBuilder result = new Headers.HeadersBuilder();

    while(true) {
      String line = this.readLine();
      // An empty line ends the header block. End of input before it surfaces as EOFException.
      if (line.length() == 0) {
        return result.build();
      }

      result.addLine(line);
    }
  }

  /** Reads one line and lowers the remaining limit by its length. */
  public final String readLine() throws EOFException {
    String line = this.source.readLine(this.headerLimit);
    // The limit is lowered by each line's length and never restored, so long earlier lines leave
    // less room for later ones.
    this.headerLimit -= (long)line.length();
    return line;
  }

  public static final class Companion {
    public Companion() {
    }
  }
}
