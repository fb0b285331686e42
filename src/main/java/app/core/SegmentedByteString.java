/*
 * Byte string whose bytes are spread across several arrays and read without joining them into one.
 * The directory has two halves. Entry s in the first half is the cumulative byte count up to the
 * end of segment s. Entry segmentCount + s is where that segment's data starts in its own array.
 * For example, directory {3, 8, 2, 0} means 8 bytes in total: 3 from segment 0 starting at index
 * 2, then 5 from segment 1 starting at index 0. Comparisons, hashing, digests and writes walk the
 * segments in place. Text and lowercase conversions first flatten into a new contiguous
 * ByteString2.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SegmentedByteString extends ByteString2 {

  /**
   * Transient fields are skipped by default Java serialization.
   */
  public final transient byte[][] segments;
  public final transient int[] directory;

  public SegmentedByteString(byte[][] segments, int[] directory) {
    // The inherited data array is the empty one. The contents live only in segments and directory,
    // which is why the size, read and conversion methods here read from them.
    super(ByteString2.EMPTY.getData());
    this.segments = segments;
    this.directory = directory;
  }

  /** Returns the segments themselves as an array of byte arrays. */
  public final byte[][] getSegments() {
    return this.segments;
  }

  /**
   * Returns the directory: first the cumulative byte count at the end of each segment,
   * then the start position of the data within each segment.
   */
  public final int[] getDirectory() {
    return this.directory;
  }

  /**
   * utf8, base64, toAsciiLowercase and toString each flatten all bytes into a new array first, so
   * they cost a full copy on every call.
   */
  @Override
  public String utf8() {
    return toByteString().utf8();
  }

  @Override
  public byte[] toByteArray() {
    return toByteArrayInternal();
  }

  @Override
  public String base64() {
    return toByteString().base64();
  }

  @Override
  public int getSize() {
    // The last cumulative entry is the total byte count, e.g. 8 for directory {3, 8, 2, 0}.
    return getDirectory()[getSegments().length - 1];
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    var isEquals = true;
    if (obj != this) {
      if (obj instanceof ByteString2) {
        var other = (ByteString2) obj;
        // Any ByteString2 with the same size and bytes is equal, whether or not it is segmented.
        if (other.size() != size() || !rangeEquals(0, other, 0, size())) {
          isEquals = false;
        }
      } else {
        isEquals = false;
      }
    }
    return isEquals;
  }

  @Override
  public ByteString2 digest(String algorithm) {
    try {
      var digest = MessageDigest.getInstance(algorithm);

      var segmentCount = getSegments().length;
      var pos = 0;
      for (var s = 0; s < segmentCount; s++) {
        var segmentPos = getDirectory()[segmentCount + s];
        var nextSegmentOffset = getDirectory()[s];
        // The byte count for segment s is its cumulative end minus the previous end, e.g. 8 - 3 =
        // 5 for the second segment in the overview example.
        digest.update(getSegments()[s], segmentPos, nextSegmentOffset - pos);
        pos = nextSegmentOffset;
      }
      var result = digest.digest();
      return new ByteString2(result);
    } catch (NoSuchAlgorithmException e) {
      // sneakyThrow rethrows the checked NoSuchAlgorithmException unchanged, without a wrapper or
      // a throws clause.
      throw sneakyThrow(e);
    }
  }

  @Override
  public int hashCode() {
    // 0 stands for a hash not yet computed, so content that really hashes to 0 is recomputed on
    // every call.
    var hash = getHashCode();
    if (hash != 0) {
      return hash;
    }
    var result = 1;

    var segmentCount = getSegments().length;
    var p = 0;
    for (var s = 0; s < segmentCount; s++) {
      var segmentPos = getDirectory()[segmentCount + s];
      var nextSegmentOffset = getDirectory()[s];
      var segment = getSegments()[s];
      var limit = segmentPos + (nextSegmentOffset - p);
      for (var i = segmentPos; i < limit; i++) {
        // Starting from 1 and using 31 * result + byte over the bytes in order gives the same
        // value as Arrays.hashCode on the flattened array.
        result = 31 * result + segment[i];
      }
      p = nextSegmentOffset;
    }
    setHashCode(result);
    return result;
  }

  @Override
  public byte getByte(int pos) {
    // Bounds check against the total size before the segment lookup.
    ByteArrays.checkOffsetAndCount(getDirectory()[getSegments().length - 1], pos, 1L);
    var segment = SegmentLookup.segmentOf(this, pos);
    var segmentOffset = segment == 0 ? 0 : getDirectory()[segment - 1];
    var segmentPos = getDirectory()[getSegments().length + segment];
    // With directory {3, 8, 2, 0}, if segmentOf returns 1 for pos 5, then segmentOffset is 3 and
    // segmentPos is 0, so this reads index 5 - 3 + 0 = 2 of segment 1.
    return getSegments()[segment][pos - segmentOffset + segmentPos];
  }

  @Override
  public boolean rangeEquals(
      int offset, byte[] other, int otherOffset, int byteCount) {
    var result = false;
    // An out-of-range request on either side returns false instead of throwing.
    if (offset >= 0 && offset <= size() - byteCount
        && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
      var limit = offset + byteCount;
      var segment = SegmentLookup.segmentOf(this, offset);
      var pos = offset;
      while (pos < limit) {
        var segmentOffset = segment == 0 ? 0 : getDirectory()[segment - 1];
        var segmentSize = getDirectory()[segment] - segmentOffset;
        var segmentPos = getDirectory()[getSegments().length + segment];
        // Each pass compares only up to the end of the current segment or the requested limit. For
        // offset 2 and 4 bytes with {3, 8, 2, 0}: the first pass compares 1 byte starting at index
        // 4 of segment 0, the second compares 3 bytes starting at index 0 of segment 1.
        var segmentLimit = Math.min(limit, segmentOffset + segmentSize);
        var segmentOffsetInByteString = segmentPos + (pos - segmentOffset);
        if (!ByteArrays.arrayRangeEquals(getSegments()[segment], segmentOffsetInByteString, other, otherOffset,
            segmentLimit - pos)) {
          return false;
        }
        otherOffset += segmentLimit - pos;
        pos += segmentLimit - pos;
        segment++;
      }
      // A byteCount of 0 skips the loop and counts as a match.
      return true;
    }
    return result;
  }

  @Override
  public boolean rangeEquals(
      int offset, ByteString2 other, int otherOffset, int byteCount) {
    var result = false;
    // Only this side's range is checked here. The other side's bounds are left to its own
    // rangeEquals, which receives each chunk in turn.
    if (offset >= 0 && offset <= size() - byteCount) {
      var limit = offset + byteCount;
      var segment = SegmentLookup.segmentOf(this, offset);
      var pos = offset;
      while (pos < limit) {
        var segmentOffset = segment == 0 ? 0 : getDirectory()[segment - 1];
        var segmentSize = getDirectory()[segment] - segmentOffset;
        var segmentPos = getDirectory()[getSegments().length + segment];
        var segmentLimit = Math.min(limit, segmentOffset + segmentSize);
        var segmentOffsetInByteString = segmentPos + (pos - segmentOffset);
        if (!other.rangeEquals(otherOffset, getSegments()[segment], segmentOffsetInByteString,
            segmentLimit - pos)) {
          return false;
        }
        otherOffset += segmentLimit - pos;
        pos += segmentLimit - pos;
        segment++;
      }
      return true;
    }
    return result;
  }

  @NonNull
  @Override
  public ByteString2 toAsciiLowercase() {
    return toByteString().toAsciiLowercase();
  }

  @Override
  public void write(@NonNull DataBuffer buffer, int i, int length) {
    var offset = i;
    var byteCount = length;
    var limit = offset + byteCount;
    var segment = SegmentLookup.segmentOf(this, offset);

    var pos = offset;
    while (pos < limit) {
      var segmentOffset = segment == 0 ? 0 : getDirectory()[segment - 1];
      var segmentSize = getDirectory()[segment] - segmentOffset;
      var segmentPos = getDirectory()[getSegments().length + segment];

      var segmentLimit = Math.min(limit, segmentOffset + segmentSize);
      var segmentOffsetInByteString = segmentPos + (pos - segmentOffset);
      var data = getSegments()[segment];
      // Appends a segment that refers to this byte string's data instead of copying it.
      var ghostSegment = new BufferSegment(data, segmentOffsetInByteString,
          segmentOffsetInByteString + segmentLimit - pos,
          true, false);
      // An empty buffer gets the new segment linked to itself as a one-element circular list.
      // Otherwise the segment is pushed after the tail, which is head.prev.
      if (buffer.head == null) {
        ghostSegment.prev = ghostSegment;
        ghostSegment.next = ghostSegment.prev;
        buffer.head = ghostSegment.next;
      } else {
        var head = buffer.head;
        var tail = head.prev;
        tail.push(ghostSegment);
      }
      pos += segmentLimit - pos;
      segment++;
    }
    // The size is raised once, by the whole byteCount, after every chunk has been linked.
    buffer.setSize(buffer.size() + byteCount);
  }

  /** Returns a copy as a non-segmented byte string. */
  public final ByteString2 toByteString() {
    return new ByteString2(toByteArrayInternal());
  }

  /** Returns a copy as a byte array. */
  public byte[] toByteArrayInternal() {
    var result = new byte[size()];
    var resultPos = 0;

    var segmentCount = getSegments().length;
    for (var s = 0; s < segmentCount; s++) {
      var segmentOffset = getDirectory()[segmentCount + s];
      var nextSegmentOffset = getDirectory()[s];
      // Each segment adds its cumulative end minus the bytes already copied, so resultPos always
      // equals the previous segment's cumulative end.
      var size = nextSegmentOffset - resultPos;
      ArrayUtils.copyInto(getSegments()[s], result, resultPos, segmentOffset, segmentOffset + size);
      resultPos += size;
    }

    return result;
  }

  @Override
  public String toString() {
    return toByteString().toString();
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
