/*
 * Decodes UTF-8 byte sequences of one to four bytes into Java chars at a given offset, and throws
 * InvalidUtf8Exception on malformed input. The classifiers compare signed bytes, so each one is
 * meaningful only after the earlier checks have failed: first ASCII, then two-byte, then
 * three-byte, and anything else is treated as four-byte. Every Checked method delegates unchanged
 * to its plain counterpart.
 */
package app.core;

public final class Utf8Decoder {

    public static boolean isAsciiByte(byte value) {
        return value >= 0;
    }

    /**
     * Also true for ASCII and continuation bytes, since 0xE0 as a signed byte is -32, so the ASCII
     * test must run first.
     */
    public static boolean isTwoByteLead(byte value) {
        return value < (byte) 0xE0;
    }

    public static boolean isThreeByteLead(byte value) {
        return value < (byte) 0xF0;
    }

    /**
     * Helper method for the invalid trail byte tests
     */
    public static boolean isInvalidContinuation(byte value) {
        // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed values. Anything greater than
        // -65 is rejected, which includes 0xC0 to 0xFF and every ASCII byte.
        return value > (byte) 0xBF;
    }

    public static boolean isAsciiByteChecked(byte value) {
        return isAsciiByte(value);
    }

    public static boolean isTwoByteLeadChecked(byte value) {
        return isTwoByteLead(value);
    }

    public static boolean isThreeByteLeadChecked(byte value) {
        return isThreeByteLead(value);
    }

    public static void decodeThreeByte(byte b1, byte b2, byte b3, char[] chars, int offset)
            throws InvalidUtf8Exception {
        // Besides checking the continuation bytes, rejects an overlong E0 prefix with a second
        // byte below 0xA0 and the surrogate range ED A0 and above.
        if (isInvalidContinuation(b2)
                || (b1 == (byte) 0xE0 && b2 < (byte) 0xA0)
                || (b1 == (byte) 0xED && b2 >= (byte) 0xA0)
                || isInvalidContinuation(b3)) {
            throw InvalidUtf8Exception.invalidUtf8();
        }
        // For example, E2 82 AC gives (2 << 12) | (2 << 6) | 0x2C = 0x20AC.
        chars[offset] = (char) (((b1 & 0x0F) << 12) | ((b2 & 0x3F) << 6) | (b3 & 0x3F));
    }
    public static void decodeThreeByteChecked(byte b1, byte b2, byte b3, char[] chars, int offset)
            throws InvalidUtf8Exception {
        decodeThreeByte(b1, b2, b3, chars, offset);
    }

    public static void decodeTwoByte(byte b1, byte b2, char[] chars, int offset)
            throws InvalidUtf8Exception {
        // Lead bytes C0 and C1 could only encode overlong forms, so any lead byte below C2 is
        // rejected.
        if (b1 < (byte) 0xC2 || isInvalidContinuation(b2)) {
            throw InvalidUtf8Exception.invalidUtf8();
        }
        // For example, C3 A9 gives (3 << 6) | 0x29 = 0xE9.
        chars[offset] = (char) (((b1 & 0x1F) << 6) | (b2 & 0x3F));
    }
    public static void decodeTwoByteChecked(byte b1, byte b2, char[] chars, int offset)
            throws InvalidUtf8Exception {
        decodeTwoByte(b1, b2, chars, offset);
    }

    public static void decodeFourByte(
            byte b1, byte b2, byte b3, byte b4, char[] chars, int offset) throws InvalidUtf8Exception {
        // Accepts only lead and second-byte pairs in the range U+10000 to U+10FFFF. For F0 8F, the
        // check gives (0 + (-113 + 0x70)) >> 30 = -1, which is rejected as overlong. For F4 90, it
        // gives (0x40000000 + 0) >> 30 = 1, which is rejected as above 0x10FFFF.
        if (isInvalidContinuation(b2)
                || (((b1 << 28) + (b2 + 0x70)) >> 30) != 0
                || isInvalidContinuation(b3)
                || isInvalidContinuation(b4)) {
            throw InvalidUtf8Exception.invalidUtf8();
        }
        int codepoint =
                ((b1 & 0x07) << 18)
                        | ((b2 & 0x3F) << 12)
                        | ((b3 & 0x3F) << 6)
                        | (b4 & 0x3F);
        // high surrogate base already accounts for the 0x10000 offset
        chars[offset] = (char) ((codepoint >>> 10) + 0xD7C0);
        // For example, code point 0x1F600 gives 0x7D + 0xD7C0 = 0xD83D for the high surrogate and
        // 0x200 + 0xDC00 = 0xDE00 for the low one. Both offset and offset + 1 must fit in the
        // array.
        chars[offset + 1] = (char) ((codepoint & 0x03FF) + 0xDC00);
    }
    public static void decodeFourByteChecked(
            byte b1, byte b2, byte b3, byte b4, char[] chars, int offset) throws InvalidUtf8Exception {
        decodeFourByte(b1, b2, b3, b4, chars, offset);
    }

    public static void decodeOneByte(byte b1, char[] chars, int offset) {
        // For a byte from 0 to 0x7F, the char equals the byte value.
        chars[offset] = (char) b1;
    }
    public static void decodeOneByteChecked(byte b1, char[] chars, int offset) {
        decodeOneByte(b1, chars, offset);
    }
}
