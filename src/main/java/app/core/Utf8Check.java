/*
 * Guesses whether a buffer holds UTF-8 text by decoding at most 16 code points from a copy of its
 * first 64 bytes, leaving the source buffer unread.
 */
package app.core;

import okio.Buffer;
import java.io.EOFException;

public final class Utf8Check {
    public static final boolean isProbablyUtf8(Buffer source) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = Math.min(source.size(), 64L);
            source.copyTo(prefix, 0L, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    return true;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tabs and newlines pass as whitespace; a NUL byte fails.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
