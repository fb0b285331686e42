/*
 * Random-access byte source that returns one byte at an offset and reports its total length.
 */
package app.core;

public interface ByteReader {
    byte readByte(int offset);

    int length();
}
