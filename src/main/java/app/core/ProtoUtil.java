/*
 * Collects protobuf-style helpers: UTF-8 validation and decoding, hashes for longs, booleans and
 * byte arrays, null checks, and merging two messages through the first one's schema.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public final class ProtoUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    static {
        Charset.forName("ISO-8859-1");
        ByteBuffer.wrap(EMPTY_BYTES);
        ProtoReader.newInstance(EMPTY_BYTES, 0, EMPTY_BYTES.length, false);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return Utf8Checker.isValid(bytes);
    }

    public static String toStringUtf8(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    public static int hashLong(long n) {
        // Folds the high 32 bits into the low 32, the same result as Long.hashCode.
        return (int) (n ^ (n >>> 32));
    }

    public static int hashBytesDefault(byte[] bytes) {
        // Seeds with the array length. Example: {1, 2} gives 2*31+1 = 63, then 63*31+2 = 1955.
        int h = updateHash(bytes.length, bytes, 0, bytes.length);
        // A zero hash becomes 1, so the result is never 0. An empty array hashes to 0 and so
        // returns 1.
        if (h == 0) {
            return 1;
        }
        return h;
    }

    public static int updateHash(int h, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            // Bytes are signed, so values above 127 add negatively, and int overflow wraps
            // silently.
            h = (h * 31) + bytes[i];
        }
        return h;
    }

    public static boolean isInitialized(MessageCodec message) {
        return false;
    }

    public static Object mergeMessages(Object m1, Object m2) {
        // Both arguments must be MessageCodec instances, or the casts throw ClassCastException.
        return ((MessageCodec) m1).getSchema().mergeFrom((MessageCodec) m2).build();
    }

    public static <T> T checkNotNull(T object) {
        Objects.requireNonNull(object);
        return object;
    }

    public static <T> T checkNotNullWithMessage(T object, String message) {
        Objects.requireNonNull(object, message);
        return object;
    }

    public static int hashBoolean(boolean b) {
        // 1231 and 1237 are the same values Boolean.hashCode returns.
        return b ? 1231 : 1237;
    }
}
