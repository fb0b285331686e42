/*
 * Converts between strings and byte arrays in a given charset, with UTF-8 shortcuts. A null input
 * always yields null rather than throwing.
 */
package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class StringCodec {

    public static byte[] toBytes(String value, Charset charset) {
        if (value == null) {
            return null;
        }
        // String.getBytes(Charset) replaces characters the charset cannot encode with its default
        // replacement bytes instead of failing.
        return value.getBytes(charset);
    }

    public static byte[] toUtf8Bytes(String value) {
        return toBytes(value, StandardCharsets.UTF_8);
    }

    public static String fromBytes(byte[] bytes, Charset charset) {
        // Invalid byte sequences are decoded to the charset's replacement character rather than
        // raising an error.
        return bytes == null ? null : new String(bytes, charset);
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        return fromBytes(bytes, StandardCharsets.UTF_8);
    }
}
