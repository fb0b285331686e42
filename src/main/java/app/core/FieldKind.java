/*
 * Pairs each protobuf field kind with its default value; ENUM and MESSAGE carry null as their
 * value.
 */
package app.core;

public enum FieldKind {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(com.google.protobuf.ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);
    public final Object value;

    FieldKind(Object value) {
        this.value = value;
    }
}
