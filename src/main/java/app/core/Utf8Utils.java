/*
 * Computes UTF-8 sizes for char sequences and checks or packs UTF-8 bytes. Validation and encoding
 * go to one validator chosen when the class loads. The remaining static helpers pack the final one
 * to three lead and continuation bytes of a byte range into a single int, or return -1 when the
 * bytes cannot start a valid sequence.
 */
package app.core;

public final class Utf8Utils {
  /**
   * The unsafe validator is used only when both unsafe array and unsafe buffer operations exist
   * and the code is not running on an Android device. In every other case the safe one is used.
   */
  public static final Utf8Validator impl = UnsafeAccess.hasUnsafeArrayOperations()
          && UnsafeAccess.hasUnsafeByteBufferOperations()
          && !AndroidRuntime.isOnAndroidDevice()
      ? new UnsafeUtf8Validator() : new SafeUtf8Validator();

  /**
   * Starts from one byte per char and adds the extra bytes. For "aé€", é adds 1 and € adds 2,
   * which gives 3 + 1 + 2 = 6.
   */
  public static int encodedLength(CharSequence sequence) {
    int utf16Length = sequence.length();
    int utf8Length = utf16Length;
    int i = 0;

    // This loop optimizes for pure ASCII.
    while (i < utf16Length && sequence.charAt(i) < 0x80) {
      i++;
    }

    // This loop optimizes for chars less than 0x800.
    for (; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        // For c = 0x7F, (0x7F - c) is 0 and adds nothing. For c = 0x80, it is -1, and the shift by
        // 31 adds 1.
        utf8Length += ((0x7f - c) >>> 31); // branch free!
      } else {
        // The general pass counts the rest of the sequence, so this loop stops here.
        utf8Length += encodedLengthGeneral(sequence, i);
        break;
      }
    }

    if (utf8Length < utf16Length) {
      // Necessary and sufficient condition for overflow because of maximum 3x expansion
      throw new IllegalArgumentException("UTF-8 length does not fit in int: "
          + (utf8Length + (1L << 32)));
    }
    return utf8Length;
  }

  /**
   * Returns only the extra bytes from start onward. The caller has already counted one byte per
   * char.
   */
  private static int encodedLengthGeneral(CharSequence sequence, int start) {
    int utf16Length = sequence.length();
    int utf8Length = 0;
    for (int i = start; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x800) {
        utf8Length += (0x7f - c) >>> 31; // branch free!
      } else {
        // A char at or above 0x800 becomes three bytes in total: its base byte plus these 2.
        utf8Length += 2;
        if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
          // Check that we have a well-formed surrogate pair.
          int cp = Character.codePointAt(sequence, i);
          if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
            throw new UnpairedSurrogateException(i, utf16Length);
          }
          // Skips the low surrogate. The pair then counts 2 base bytes plus the 2 added here, 4
          // bytes in all.
          i++;
        }
      }
    }
    return utf8Length;
  }

  public static boolean isValidUtf8(byte[] bytes) {
    // Checks the whole array. A null array throws here.
    return impl.isValid(bytes, 0, bytes.length);
  }

  public static boolean isValidUtf8Range(byte[] bytes, int index, int limit) {
    return impl.isValid(bytes, index, limit);
  }

  public static int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
    // Delegates directly to the chosen validator's validateChars.
    return impl.validateChars(in, out, offset, length);
  }

  public static int incompleteOneByteFlag(int b0) {
    return checkLeadByte(b0);
  }

  public static int packTwoBytesFrom(int b0, int b1) {
    return packTwoBytes(b0, b1);
  }

  public static int packThreeBytesFrom(int b0, int b1, int b2) {
    return packThreeBytes(b0, b1, b2);
  }

  public static int partialCodePointFrom(byte[] bytes, int index, int limit) {
    return partialCodePointAt(bytes, index, limit);
  }

  public static int packThreeBytes(int b0, int b1, int b2) {
    // The bytes are signed: -12 is 0xF4 and -65 is 0xBF. The lead byte must be at most 0xF4 and
    // each continuation byte at most 0xBF, or the result is -1.
    if (b0 > -12 || b1 > -65 || b2 > -65) {
      return -1;
    }

    // XOR puts b1 eight bits and b2 sixteen bits above b0.
    return b0 ^ (b1 << 8) ^ (b2 << 16);
  }

  public static int packTwoBytes(int b0, int b1) {
    if (b0 > -12 || b1 > -65) {
      return -1;
    }

    return b0 ^ (b1 << 8);
  }

  public static int checkLeadByte(int b0) {
    // Any lead byte above 0xF4 gives -1. Otherwise the byte itself is returned.
    return (b0 > -12) ? -1 : b0;
  }

  public static int partialCodePointAt(
      final byte[] bytes, int lastStart, int lastEnd) {

    // Reads the byte just before lastStart, so lastStart must be at least 1.
    final byte lastByte = bytes[lastStart - 1];
    // The number of bytes left picks the packing. For example, lastEnd - lastStart = 2 packs the
    // lead byte with bytes[lastStart] and bytes[lastStart + 1]. Three or more bytes left throws
    // AssertionError.
    switch (lastEnd - lastStart) {
      case 0:
        return incompleteOneByteFlag(lastByte);
      case 1:
        return packTwoBytesFrom(lastByte, bytes[lastStart]);
      case 2:
        return packThreeBytesFrom(lastByte, bytes[lastStart], bytes[lastStart + 1]);
      default:
        throw new AssertionError();
    }
  }
}
