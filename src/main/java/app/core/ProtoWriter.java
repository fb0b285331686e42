/*
 * Declares a field-by-field serializer. Each write method emits one value or list under a protobuf
 * field number, and any write may throw OutOfSpaceException. The scalar list methods take a packed
 * flag choosing between one length-delimited run and one tagged entry per element. String, bytes,
 * message and group lists take no such flag. Message and group writes receive the ProtoSchema that
 * serializes the nested value, and writeMap pairs the map with a TypedHolder for its key and value
 * types.
 */
package app.core;

import java.util.List;
import java.util.Map;

import app.core.ProtoOutput.OutOfSpaceException;

public interface ProtoWriter {
    void writeBool(int fieldNumber, boolean value) throws OutOfSpaceException;

    /**
     * With packed=true the booleans are written as one length-delimited run; with false, each
     * element gets its own tag.
     */
    void writeBoolList(int fieldNumber, List<Boolean> list, boolean packed) throws OutOfSpaceException;

    void writeBytes(int fieldNumber, ByteData value) throws OutOfSpaceException;

    void writeBytesList(int fieldNumber, List<ByteData> list) throws OutOfSpaceException;

    /**
     * Deprecated group encoding. The nested value is written by the given schema between group
     * start and end markers.
     */
    @Deprecated
    void writeGroup(int fieldNumber, Object value, ProtoSchema schema) throws OutOfSpaceException;

    @Deprecated
    void writeGroupList(int fieldNumber, List<?> list, ProtoSchema schema) throws OutOfSpaceException;

    /**
     * Must be matched by writeEndGroup with the same field number, or the group is never closed.
     */
    @Deprecated
    void writeStartGroup(int fieldNumber) throws OutOfSpaceException;

    void writeDouble(int fieldNumber, double value) throws OutOfSpaceException;

    void writeDoubleList(int fieldNumber, List<Double> list, boolean packed) throws OutOfSpaceException;

    void writeEnum(int fieldNumber, int value) throws OutOfSpaceException;

    void writeEnumList(int fieldNumber, List<Integer> list, boolean packed) throws OutOfSpaceException;

    void writeFixed32(int fieldNumber, int value) throws OutOfSpaceException;

    void writeFixed32List(int fieldNumber, List<Integer> list, boolean packed) throws OutOfSpaceException;

    void writeFixed64(int fieldNumber, long value) throws OutOfSpaceException;

    void writeFixed64List(int fieldNumber, List<Long> list, boolean packed) throws OutOfSpaceException;

    void writeFloat(int fieldNumber, float value) throws OutOfSpaceException;

    void writeFloatList(int fieldNumber, List<Float> list, boolean packed) throws OutOfSpaceException;

    /**
     * The only method here that writes nothing: it takes no arguments and returns an int.
     */
    int getFieldNumber();

    void writeInt32(int fieldNumber, int value) throws OutOfSpaceException;

    void writeInt32List(int fieldNumber, List<Integer> list, boolean packed) throws OutOfSpaceException;

    void writeInt64(int fieldNumber, long value) throws OutOfSpaceException;

    void writeInt64List(int fieldNumber, List<Long> list, boolean packed) throws OutOfSpaceException;

    <K, V> void writeMap(int fieldNumber, TypedHolder<K, V> messageHolder, Map<K, V> map) throws OutOfSpaceException;

    /**
     * The schema, not the writer, knows the nested message's fields, so it must match the value's
     * runtime type.
     */
    void writeMessage(int fieldNumber, Object value, ProtoSchema schema) throws OutOfSpaceException;

    void writeMessageList(int fieldNumber, List<?> list, ProtoSchema schema) throws OutOfSpaceException;

    /**
     * Takes an untyped value and no schema, leaving the encoding to the implementation.
     */
    void writeObject(int fieldNumber, Object value) throws OutOfSpaceException;

    /**
     * SFixed types are signed fixed-width; SInt types use zigzag varints, which stay short for
     * small negative numbers.
     */
    void writeSFixed32(int fieldNumber, int value) throws OutOfSpaceException;

    void writeSFixed32List(int fieldNumber, List<Integer> list, boolean packed) throws OutOfSpaceException;

    void writeSFixed64(int fieldNumber, long value) throws OutOfSpaceException;

    void writeSFixed64List(int fieldNumber, List<Long> list, boolean packed) throws OutOfSpaceException;

    void writeSInt32(int fieldNumber, int value) throws OutOfSpaceException;

    void writeSInt32List(int fieldNumber, List<Integer> list, boolean packed) throws OutOfSpaceException;

    void writeSInt64(int fieldNumber, long value) throws OutOfSpaceException;

    void writeSInt64List(int fieldNumber, List<Long> list, boolean packed) throws OutOfSpaceException;

    void writeString(int fieldNumber, String value) throws OutOfSpaceException;

    void writeStringList(int fieldNumber, List<String> list) throws OutOfSpaceException;

    @Deprecated
    void writeEndGroup(int fieldNumber) throws OutOfSpaceException;

    /**
     * UInt types treat the bits as unsigned, so a negative int is written as a large value.
     */
    void writeUInt32(int fieldNumber, int value) throws OutOfSpaceException;

    void writeUInt32List(int fieldNumber, List<Integer> list, boolean packed) throws OutOfSpaceException;

    void writeUInt64(int fieldNumber, long value) throws OutOfSpaceException;

    void writeUInt64List(int fieldNumber, List<Long> list, boolean packed) throws OutOfSpaceException;
}
