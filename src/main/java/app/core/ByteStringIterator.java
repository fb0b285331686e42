/*
 * Walks a protobuf ByteString one byte at a time, from index 0 up to the size captured at
 * construction; next returns each byte boxed, nextByte returns it raw, and remove is unsupported.
 */
package app.core;

import com.google.protobuf.ByteString;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteStringIterator implements Iterator {
  public final ByteString bytes;
  public int position;
  public final int limit;

  public ByteStringIterator(ByteString bytes) {
    this.bytes = bytes;
    position = 0;
    limit = bytes.size();
  }

  @Override
  public final boolean hasNext() {
    return position < limit;
  }

  @Override
  public final Object next() {
    // Boxing calls Byte.valueOf(byte), which does not instantiate.
    return nextByte();
  }

  public final byte nextByte() {
    try {
      // The post-increment moves position before byteAt runs, so even a call past the end advances
      // it; the index error becomes NoSuchElementException, as Iterator requires.
      return bytes.byteAt(position++);
    } catch (IndexOutOfBoundsException e) {
      throw new NoSuchElementException(e.getMessage());
    }
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
