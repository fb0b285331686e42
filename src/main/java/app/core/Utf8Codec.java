/*
 * Checks and writes UTF-8 in byte arrays. validateUtf8 treats length as an end index, not a count.
 * It returns 0 for well-formed input, -1 for a malformed sequence, or a nonzero pending state when
 * the input stops inside a sequence. encodeUtf8 fills out from offset up to offset + length and
 * returns the end index.
 */
package app.core;

import java.nio.ByteBuffer;

public final class Utf8Codec extends Utf8Processor {

    @Override
    public final int validateUtf8(int partialCount, byte[] buffer, int offset, int length) {
        // Fast path over leading ASCII bytes, which are non-negative as signed Java bytes; an
        // all-ASCII input returns 0 right after this loop.
        int i = offset;
        for (; i < length && buffer[i] >= 0; i++) {
        }
        if (i >= length) {
            return 0;
        }
        while (i < length) {
            byte b = buffer[i++];
            if (b < 0) {
                // Process non-ASCII byte sequence.
                if (b < (byte) 0xE0) {
                    // Two-byte sequence.
                    if (i >= length) {
                        // For a truncated two-byte sequence, the lead byte itself is the pending
                        // state; it is never -1 because it lies below 0xE0.
                        return b;
                    }
                    // These are signed compares. Leads below 0xC2 (the overlong 0xC0 and 0xC1, or
                    // stray continuations) fail. The follower passes only when it is 0x80 to 0xBF,
                    // the only bytes that compare <= (byte) 0xBF.
                    if (b >= (byte) 0xC2 && buffer[i++] <= (byte) 0xBF) {
                        continue;
                    }
                    return -1;
                } else if (b < (byte) 0xF0) {
                    // Three-byte sequences.
                    if (i >= length - 1) {
                        // Fewer than two bytes follow the three-byte lead, so the pending state
                        // comes from Utf82.incompleteState.
                        return Utf82.incompleteState(buffer, i, length);
                    }
                    byte b2 = buffer[i++];
                    if (b2 > (byte) 0xBF
                            // Overlong three-byte sequence
                            || (b == (byte) 0xE0 && b2 < (byte) 0xA0)
                            // UTF-16 surrogate code points U+D800 to U+DFFF encoded in UTF-8.
                            || (b == (byte) 0xED && b2 >= (byte) 0xA0)
                            || buffer[i++] > (byte) 0xBF) {
                        return -1;
                    }
                } else {
                    // 4-byte sequence.
                    if (i >= length - 2) {
                        return Utf82.incompleteState(buffer, i, length);
                    }
                    byte b2 = buffer[i++];
                    // Range test for U+10000 to U+10FFFF. Lead 0xF0 with 0x90 sums to 0 and
                    // passes. 0xF0 with 0x80 sums to -16, which shifts to -1 and fails as
                    // overlong. 0xF4 with 0x90 gives 0x40000000, which shifts to 1 and fails as
                    // too high.
                    if (b2 > (byte) 0xBF
                            // Code point must lie in U+10000..U+10FFFF
                            || ((b << 28) + (b2 + 0x70)) >> 30 != 0
                            || buffer[i++] > (byte) 0xBF || buffer[i++] > (byte) 0xBF) {
                        return -1;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public final int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        int utf16Length = in.length();
        int j = offset;
        int i = 0;
        int limit = offset + length;

        for (char c; i < utf16Length && i + j < limit && (c = in.charAt(i)) < 0x80; i++) {
            out[j + i] = (byte) c;
        }
        if (i == utf16Length) {
            return j + utf16Length;
        }
        j += i;
        for (char c; i < utf16Length; i++) {
            c = in.charAt(i);
            if (c < 0x80 && j < limit) {
                out[j++] = (byte) c;
            } else if (c < 0x800 && j <= limit - 2) { // 11 bits, two UTF-8 bytes
                // 0x3C0 truncates to the 0xC0 marker; for example, 'é' (U+00E9) becomes the bytes
                // 0xC3 0xA9.
                out[j++] = (byte) ((0xF << 6) | (c >>> 6));
                out[j++] = (byte) (0x80 | (0x3F & c));
            } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c) && j <= limit - 3) {
                // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
                out[j++] = (byte) ((0xF << 5) | (c >>> 12));
                out[j++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                out[j++] = (byte) (0x80 | (0x3F & c));
            } else if (j <= limit - 4) {
                // Minimum code point represented by a surrogate pair is 0x10000, 17 bits,
                // four UTF-8 bytes
                final char low;
                // A valid low surrogate is consumed by advancing i; a lone or mismatched surrogate
                // raises UnpairedSurrogateException.
                if (i + 1 == in.length() || !Character.isSurrogatePair(c, (low = in.charAt(++i)))) {
                    throw new UnpairedSurrogateException(i - 1, utf16Length);
                }
                int codePoint = Character.toCodePoint(c, low);
                out[j++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                out[j++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                out[j++] = (byte) (0x80 | (0x3F & codePoint));
            } else {
                // With no room left, an unpaired surrogate is still reported as such before the
                // bounds failure.
                if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE && (i + 1 == in.length() || !Character.isSurrogatePair(c, in.charAt(i + 1)))) {
                    throw new UnpairedSurrogateException(i, utf16Length);
                }
                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + j);
            }
        }
        return j;
    }

    @Override
    public final void encodeUtf8Buffer(CharSequence in, ByteBuffer out) {
        Utf8Processor.encodeToBuffer(in, out);
    }
}
