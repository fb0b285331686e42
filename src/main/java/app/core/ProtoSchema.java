/*
 * Declares per-message-type operations on T: writing, creating, freezing, comparing, hashing,
 * merging, sizing, initialization checks, and parsing from a byte range with a ParseState.
 */
package app.core;

import app.core.ProtoOutput.OutOfSpaceException;

public interface ProtoSchema<T> {
    void writeTo(T message, ProtoWriter protoWriter) throws OutOfSpaceException;

    T newInstance();

    void makeImmutable(T message);

    boolean messageEquals(T message, T other);

    int messageHashCode(T message);

    void mergeFromOther(T message, T other);

    int getSerializedSize(T message);

    boolean isInitialized(T message);

    void parseFrom(T message, byte[] data, int offset, int limit, ParseState state) throws MessageParseException;
}
