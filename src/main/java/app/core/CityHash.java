/*
 * Computes a 64-bit hash of a whole byte array. cityHash64 picks a path by length: arrays of up to
 * 16, 17 to 32 and 33 to 64 bytes each have a helper. Longer arrays run a loop over 64-byte chunks
 * that carries two 16-byte states in v and w, then mix the last 64 bytes and fold the states with
 * hashLen16. Every multi-byte read is little-endian, through readLongLe or readIntLe.
 */
package app.core;

import static java.lang.Long.rotateRight;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * CityHash64 for byte arrays.
 */
public final class CityHash {

  private static final long k0 = 0xc3a5c85c97cb3127L;
  private static final long k1 = 0xb492b66fbe98f273L;
  private static final long k2 = 0x9ae16a3b2f90404fL;

  /** Hash function for a byte array. */
  public static long cityHash64(byte[] bytes) {
    int len = bytes.length;
    if (len < 0 || len > bytes.length) {
      throw new IndexOutOfBoundsException(
          String.format("Out of bound index with offput: %d and length: %d", 0, len));
    }
    // Example: a 20-byte array goes to hashLen17to32, a 64-byte array to hashLen33to64, and a
    // 65-byte array falls through to the chunk loop.
    if (len <= 32) {
      if (len <= 16) {
        // len [0, 16]
        return hashLen0to16(bytes);
      } else {
        // len [17, 32]
        return hashLen17to32(bytes, len);
      }
    } else if (len <= 64) {
      // len [33, 64]
      return hashLen33to64(bytes, len);
    }

    // len > 64: process 64-byte chunks, then the last 64 bytes
    long x = 2480279821605975764L;
    long y = 1390051526045402406L;
    long[] v = new long[2];
    long[] w = new long[2];
    long z = readLongLe(bytes, 0) + 95310865018149119L;
    // After the decrement, lastOffset is the original length minus 64, so the tail step rehashes
    // exactly the final 64 bytes. Example with 100 bytes: len becomes 99, end 64, tailLength 35
    // and lastOffset 36. For 128 bytes, end is 64, so the last full chunk is left to the tail step
    // rather than the loop.
    len--;
    int end = (len / 64) << 6;
    int tailLength = len & 0x3f;
    int lastOffset = end + tailLength - 63;
    int pos = 0;
    while (true) {
      long a = rotateRight(z + x + v[0] + readLongLe(bytes, pos + 8), 37) * k1;
      long b = rotateRight(x + v[1] + readLongLe(bytes, pos + 48), 42) * k1;
      long mixed = a ^ w[1];
      x = b + (v[0] + readLongLe(bytes, pos + 40));
      z = rotateRight(y + w[0], 33) * k1;
      weakHashLen32WithSeeds(bytes, pos, v[1] * k1, mixed + w[0], v);
      weakHashLen32WithSeeds(bytes, pos + 32, z + w[1], x + readLongLe(bytes, pos + 16), w);
      pos += 64;
      if (pos == end) {
        long mul = ((0xffL & mixed) << 1) + k1;
        w[0] += (long) tailLength;
        v[0] += w[0];
        w[0] += v[0];
        long c = rotateRight(z + x + v[0] + readLongLe(bytes, lastOffset + 8), 37) * mul;
        long d = rotateRight(x + v[1] + readLongLe(bytes, lastOffset + 48), 42) * mul;
        // Multiplication binds tighter than XOR, so this computes c ^ (w[1] * 9).
        long tailX = c ^ w[1] * 9L;
        long tailY = d + (v[0] * 9L + readLongLe(bytes, lastOffset + 40));
        long tailZ = rotateRight(mixed + w[0], 33) * mul;
        weakHashLen32WithSeeds(bytes, lastOffset, v[1] * mul, tailX + w[0], v);
        weakHashLen32WithSeeds(bytes, lastOffset + 32, w[1] + tailZ,
            readLongLe(bytes, lastOffset + 16) + tailY, w);
        return hashLen16(hashLen16(v[0], w[0], mul) + shiftMix(tailY) * k0 + tailX,
            hashLen16(v[1], w[1], mul) + tailZ, mul);
      }
      y = mixed;
    }
  }

  // Return an 8-byte hash for 0 to 16 bytes.
  private static long hashLen0to16(byte[] s) {
    int len = s.length;
    long a, b;
    if (len >= 8) {
      // len [8, 16]
      long mul = k2 + (len << 1);
      a = readLongLe(s, 0) + k2;
      // a and b are the first and last 8 bytes; they overlap for lengths under 16 and are the same
      // word at length 8.
      b = readLongLe(s, len - 8);
      long c = rotateRight(b, 37) * mul + a;
      long d = (rotateRight(a, 25) + b) * mul;
      return hashLen16(c, d, mul);
    } else if (len >= 4) {
      // len [4, 7]
      long mul = k2 + (len << 1);
      a = readIntLe(s, 0) & 0xffffffffL;
      // Masking with 0xffffffffL keeps each int read unsigned; the first and last 4 bytes overlap
      // for lengths 5 to 7.
      return hashLen16(len + (a << 3), readIntLe(s, len - 4) & 0xffffffffL, mul);
    } else if (len > 0) {
      // Lengths 1 to 3 sample the first, middle and last bytes; at length 1 all three are index 0,
      // and since * binds before ^ the next line computes (y * k2) ^ (z * k0) in long.
      int y = (s[0] & 0xff) + ((s[len >> 1] & 0xff) << 8);
      int z = len + ((s[len - 1] & 0xff) << 2);
      return shiftMix(y * k2 ^ z * k0) * k2;
    } else {
      // len [0]
      return k2;
    }
  }

  private static long hashLen17to32(byte[] s, int len) {
    long mul = k2 + (len << 1);
    long a = readLongLe(s, 0) * k1;
    long b = readLongLe(s, 8);
    long c = readLongLe(s, len - 8) * mul;
    long d = readLongLe(s, len - 16) * k2;
    return hashLen16(
        rotateRight(a + b, 43) + rotateRight(c, 30) + d, a + rotateRight(b + k2, 18) + c, mul);
  }

  // Return a 16-byte hash for 48 bytes.  Quick and dirty.
  public static void weakHashLen32WithSeeds(byte[] s, int pos, long a, long b, long[] output) {
    // Reads four longs from pos to pos + 31, so pos + 32 must not exceed the array length, and it
    // writes two results into output, which needs at least two slots.
    long w = readLongLe(s, pos);
    long x = readLongLe(s, pos + 8);
    long y = readLongLe(s, pos + 16);
    long z = readLongLe(s, pos + 24);

    a += w;
    b = rotateRight(b + a + z, 21);
    long c = a;
    a += x;
    a += y;
    b += rotateRight(a, 44);
    output[0] = a + z;
    output[1] = b + c;
  }

  // Return an 8-byte hash for 33 to 64 bytes.
  private static long hashLen33to64(byte[] bytes, int len) {
    long mul = k2 + (len << 1);

    // The first round mixes the first and last 16 bytes into y and z, which then seed a second
    // round over bytes 16 to 31 and len - 32 to len - 17.
    long a = readLongLe(bytes, 0) * k2;
    long b = readLongLe(bytes, 8);
    long c = readLongLe(bytes, len - 8) * mul;
    long d = readLongLe(bytes, len - 16) * k2;
    long y = rotateRight(a + b, 43) + rotateRight(c, 30) + d;
    long z = hashLen16(y, a + rotateRight(b + k2, 18) + c, mul);

    long e = readLongLe(bytes, 16) * mul;
    long f = readLongLe(bytes, 24);
    long g = (y + readLongLe(bytes, len - 32)) * mul;
    long h = (z + readLongLe(bytes, len - 24)) * mul;
    return hashLen16(
        rotateRight(e + f, 43) + rotateRight(g, 30) + h, e + rotateRight(f + a, 18) + g, mul);
  }

  public static long hashLen16(long u, long v, long mul) {
    long a = (u ^ v) * mul;
    a ^= (a >>> 47);
    long b = (v ^ a) * mul;
    b ^= (b >>> 47);
    b *= mul;
    return b;
  }

  private static long shiftMix(long val) {
    return val ^ (val >>> 47);
  }

  public static long readLongLe(byte[] s, int pos) {
    // ByteBuffer.wrap throws IndexOutOfBoundsException when pos + 8 exceeds the array, and the
    // buffer's default big-endian order is switched before getLong reads at pos.
    ByteBuffer buffer = ByteBuffer.wrap(s, pos, 8);
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    return buffer.getLong();
  }

  public static int readIntLe(byte[] bytes, int index) {
    // The & 0xff stops a negative byte from sign-extending into the higher bytes; the assembled
    // int is still signed, so callers mask it with 0xffffffffL.
    return (bytes[index] & 0xff)
        | ((bytes[index + 1] & 0xff) << 8)
        | ((bytes[index + 2] & 0xff) << 16)
        | ((bytes[index + 3] & 0xff) << 24);
  }
}
