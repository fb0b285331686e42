/*
 * Reads a run of ints packed into the chars of a string, advancing one position shared by all
 * calls. Callers check hasMore before each readPackedInt, because reading past the end throws
 * StringIndexOutOfBoundsException.
 */
package app.core;

public final class PackedStringReader {
    private int position;

    private final String source;

    public PackedStringReader(String source) {
        this.source = source;
        this.position = 0;
    }

    public final boolean hasMore() {
        return position < source.length();
    }

    public final int readPackedInt() {
        int result;

        char c = source.charAt(position++);
        if (c < Character.MIN_HIGH_SURROGATE) {
            return c;
        }

        // Values spread over several chars, 13 bits each, until a char below the surrogate range ends them
        result = c & 8191;

        for (int shift = 13; ; shift += 13) {
            c = source.charAt(position++);

            if (c < Character.MIN_HIGH_SURROGATE) {
                // The closing char is ORed in whole, not masked: 0xE001 then 0x0002 give 1 | (2 <<
                // 13) = 16385.
                result |= (c << shift);
                break;
            }

            result |= (c & 8191) << shift;
        }
        return result;
    }
}
