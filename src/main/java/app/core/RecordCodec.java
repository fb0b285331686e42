/*
 * Abstract contract for handling message values of type T with builders of type B. It covers
 * setting a value or a builder into a message field, reading and merging fields from a ReaderLite,
 * computing sizes, writing long and byte-string fields into a builder, merging two values, and
 * making a field's data immutable. Concrete subclasses supply every operation.
 */
package app.core;

public abstract class RecordCodec<T, B> {
    public abstract void setMessage(Object messageField, T value);

    public abstract void setBuilder(Object messageField, B value);

    public abstract void mergeMessage(T messageField, ReaderLite reader)
            throws ProtoExceptions.MalformedDataException;

    public abstract void readMessage(T messageField, ReaderLite reader)
            throws ProtoExceptions.MalformedDataException;

    public abstract int sizeOf(T value);

    public abstract void writeLong(B output, int fieldNumber, long value);

    public abstract void writeBytes(B output, int fieldNumber, ByteStringLite value);

    public abstract B newBuilder();

    public abstract T mergeFrom(T target, T value);

    public abstract void makeImmutable(Object messageField);

    public abstract T toMessage(Object object);

    public abstract int sizeOfLite(T value);
}
