/*
 * Decodes one UTF-8 sequence of one to four bytes into UTF-16 chars at a given index of a caller's
 * array, throwing InvalidDataException on bad continuation bytes, overlong forms or out-of-range
 * values. Wrappers forward to the sequence methods, and predicates classify bytes using signed
 * comparisons.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

/**
 * Helpers for decoding UTF-8 byte sequences into chars.
 */
public final class Utf8Codec2 {
   public static void decodeFourBytes(byte b0, byte b1, byte b2, byte b3, @NotNull char[] dst, int dstIndex) throws InvalidDataException {
       decodeFourByteSequence(b0, b1, b2, b3, dst, dstIndex);
   }

   public static void decodeThreeBytes(byte b0, byte b1, byte b2, @NotNull char[] dst, int dstIndex) throws InvalidDataException {
       decodeThreeByteSequence(b0, b1, b2, dst, dstIndex);
   }

   public static void decodeTwoBytes(byte b0, byte b1, @NotNull char[] dst, int dstIndex) throws InvalidDataException {
       decodeTwoByteSequence(b0, b1, dst, dstIndex);
   }

   public static void decodeOneByte(byte b, @NotNull char[] dst, int dstIndex) {
       storeSingleByte(b, dst, dstIndex);
   }

   public static boolean isAscii(byte b) {
       return isAsciiByte(b);
   }

   /**
    * Decodes a four byte `UTF-8` sequence into a surrogate pair.
    *
    * @throws InvalidDataException if the sequence is malformed.
    */
   public static void decodeFourByteSequence(byte byte0, byte byte1, byte byte2, byte byte3, @NotNull char[] dst, int dstIndex) throws InvalidDataException {
      // bits puts the lead's low nibble at bit 28 and shifts the second byte so 0x90 gives 0;
      // results outside 0 to 2^30-1 are refused, e.g. F0 8F gives -1 (overlong) and F4 90 gives
      // 2^30 (above U+10FFFF).
      final int bits = (byte0 << 28) + (byte1 + 112);
      if (isNotTrailByte(byte1) || (bits >> 30) != 0 || isNotTrailByte(byte2) || isNotTrailByte(byte3)) {
         throw InvalidDataException.invalidUtf8();
      }
      final int codePoint = (
              ((byte0 & 0x7) << 18) |
              ((byte1 & 0x3F) << 12) |
              ((byte2 & 0x3F) << 6) |
              (byte3 & 0x3F)
      );

      // Writes a surrogate pair into two slots, so dst needs room at dstIndex + 1; U+10000 yields
      // 0xD800 then 0xDC00.
      dst[dstIndex] = (char)((codePoint >>> 10) + 0xD7C0);
      dst[dstIndex + 1] = (char)((codePoint & 0x3FF) + 0xDC00);
   }

   /**
    * Decodes a three byte `UTF-8` sequence.
    *
    * @throws InvalidDataException if the sequence is malformed.
    */
   public static void decodeThreeByteSequence(byte byte0, byte byte1, byte byte2, @NotNull char[] dst, int dstIndex) throws InvalidDataException {
      // Byte comparisons are signed; after lead E0 the second byte must be at least 0xA0, refusing
      // overlong forms such as E0 80 80.
      if (isNotTrailByte(byte1)
              || byte0 == (byte) 0xE0 && byte1 < (byte) 0xA0
              // Rejects encoded surrogates.
              || byte0 == (byte) 0xED && byte1 >= (byte) 0xA0
              || isNotTrailByte(byte2)) {

         throw InvalidDataException.invalidUtf8();
      }

      dst[dstIndex] = (char) (
              ((byte0 & 0xF) << 12) |
              ((byte1 & 0x3F) << 6) |
              (byte2 & 0x3F)
      );
   }

   /**
    * Decodes a two byte `UTF-8` sequence.
    *
    * @throws InvalidDataException if the sequence is malformed.
    */
   public static void decodeTwoByteSequence(byte byte0, byte byte1, @NotNull char[] dst, int dstIndex) throws InvalidDataException {
      // Refuses leads below 0xC2, which covers continuation bytes and C0/C1 (overlong only); C3 A9
      // decodes to U+00E9.
      if (byte0 < (byte) 0xC2 || isNotTrailByte(byte1)) {
         throw InvalidDataException.invalidUtf8();
      }

      dst[dstIndex] = (char) (
              ((byte0 & 0x1F) << 6) |
              (byte1 & 0x3F)
      );
   }

   public static void storeSingleByte(byte b, @NotNull char[] dst, int dstIndex) {
      dst[dstIndex] = (char) b;
   }

   public static boolean isTwoByteLeadByte(byte b) {
      return isTwoByteLead(b);
   }

   public static boolean isThreeByteLeadByte(byte b) {
      return isThreeByteLead(b);
   }
   public static boolean isAsciiByte(byte b) {
      return b >= 0;
   }
   /**
    * True for 0x80 to 0xDF and false for ASCII, so it separates lead types only among bytes
    * already known to be non-ASCII.
    */
   public static boolean isTwoByteLead(byte b) {
      return b < (byte) 0xE0;
   }
   public static boolean isThreeByteLead(byte b) {
      return b < (byte) 0xF0;
   }
   /**
    * Trail bytes are 0x80 to 0xBF, signed -128 to -65, so any byte above -65, ASCII included,
    * counts as not a trail byte.
    */
   public static boolean isNotTrailByte(byte b) {
      return b > (byte) 0xBF;
   }
}
