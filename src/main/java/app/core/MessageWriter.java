/*
 * Serializes one field per call in the protobuf wire format, each call tagged with a field number.
 * Scalar, string, bytes, nested message, group and map fields each have their own method, and most
 * of them have a list form. Every method may fail with CodedOutput.OutputException.
 */
package app.core;

import java.util.List;
import java.util.Map;

/** Writes message fields, each tagged with its field number. */
public interface MessageWriter {
	void writeInt64(int fieldNumber, long value) throws CodedOutput.OutputException;

	void writeInt32(int fieldNumber, int value) throws CodedOutput.OutputException;

	/**
	 * The int is read as unsigned, so -1 stands for 4294967295.
	 */
	void writeUInt32(int fieldNumber, int value) throws CodedOutput.OutputException;

	/**
	 * Always takes four little-endian bytes on the wire, whatever the magnitude.
	 */
	void writeFixed32(int fieldNumber, int value) throws CodedOutput.OutputException;

	/**
	 * Uses the same four-byte encoding as writeFixed32, with the value read as signed.
	 */
	void writeSFixed32(int fieldNumber, int value) throws CodedOutput.OutputException;

	void writeBytes(int fieldNumber, ByteString value) throws CodedOutput.OutputException;

	int fieldOrder();

	/**
	 * Each element becomes its own length-delimited field under the same number, encoded through
	 * schema.
	 */
	void writeMessageList(int fieldNumber, List<?> value, Schema schema) throws CodedOutput.OutputException;

	/**
	 * Uses ZigZag encoding, so -1 becomes 1 and 1 becomes 2, which keeps small negative numbers
	 * short.
	 */
	void writeSInt32(int fieldNumber, int value) throws CodedOutput.OutputException;

	/**
	 * value is the enum's numeric value.
	 */
	void writeEnum(int fieldNumber, int value) throws CodedOutput.OutputException;

	void writeMessage(int fieldNumber, Object value, Schema schema) throws CodedOutput.OutputException;

	/**
	 * Opens a group that must be closed by writeEndGroup with the same field number. Fields
	 * written in between belong to the group.
	 */
	@Deprecated
	void writeStartGroup(int fieldNumber) throws CodedOutput.OutputException;

	@Deprecated
	void writeGroupList(int fieldNumber, List<?> value, Schema schema) throws CodedOutput.OutputException;

	void writeString(int fieldNumber, String value) throws CodedOutput.OutputException;

	<K, V> void writeMap(int fieldNumber, MapEntryMetadata<K, V> mapDefaultEntry, Map<K, V> map)
			throws CodedOutput.OutputException;

	@Deprecated
	void writeGroup(int fieldNumber, Object value, Schema schema) throws CodedOutput.OutputException;

	@Deprecated
	void writeEndGroup(int fieldNumber) throws CodedOutput.OutputException;

	/**
	 * When packed is true, all elements go into one length-delimited field. When it is false, each
	 * element gets its own tagged field.
	 */
	void writeInt64List(int fieldNumber, List<Long> value, boolean packed) throws CodedOutput.OutputException;

	void writeBoolList(int fieldNumber, List<Boolean> value, boolean packed) throws CodedOutput.OutputException;

	/**
	 * Longs are read as unsigned, so -1 stands for 2^64 - 1.
	 */
	void writeUInt64List(int fieldNumber, List<Long> value, boolean packed) throws CodedOutput.OutputException;

	void writeUInt64(int fieldNumber, long value) throws CodedOutput.OutputException;

	void writeInt32List(int fieldNumber, List<Integer> value, boolean packed) throws CodedOutput.OutputException;

	void writeFixed64List(int fieldNumber, List<Long> value, boolean packed) throws CodedOutput.OutputException;

	void writeUInt32List(int fieldNumber, List<Integer> value, boolean packed) throws CodedOutput.OutputException;

	void writeFixed32List(int fieldNumber, List<Integer> value, boolean packed) throws CodedOutput.OutputException;

	void writeFixed64(int fieldNumber, long value) throws CodedOutput.OutputException;

	/**
	 * Unlike the overload that takes a Schema, this one leaves the choice of encoding for value to
	 * the implementation.
	 */
	void writeMessage(int fieldNumber, Object value) throws CodedOutput.OutputException;

	void writeSFixed64List(int fieldNumber, List<Long> value, boolean packed) throws CodedOutput.OutputException;

	void writeDoubleList(int fieldNumber, List<Double> value, boolean packed) throws CodedOutput.OutputException;

	/**
	 * Bytes elements cannot be packed, so there is no packed flag; each element is its own field.
	 */
	void writeBytesList(int fieldNumber, List<ByteString> list) throws CodedOutput.OutputException;

	void writeSInt64List(int fieldNumber, List<Long> value, boolean packed) throws CodedOutput.OutputException;

	void writeSFixed32List(int fieldNumber, List<Integer> value, boolean packed) throws CodedOutput.OutputException;

	void writeFloatList(int fieldNumber, List<Float> value, boolean packed) throws CodedOutput.OutputException;

	void writeSInt32List(int fieldNumber, List<Integer> value, boolean packed) throws CodedOutput.OutputException;

	void writeEnumList(int fieldNumber, List<Integer> value, boolean packed) throws CodedOutput.OutputException;

	/**
	 * Strings cannot be packed either, so each element is written as its own tagged field.
	 */
	void writeStringList(int fieldNumber, List<String> list) throws CodedOutput.OutputException;

	void writeSFixed64(int fieldNumber, long value) throws CodedOutput.OutputException;

	/**
	 * Always eight bytes on the wire; writeFloat uses four.
	 */
	void writeDouble(int fieldNumber, double value) throws CodedOutput.OutputException;

	void writeFloat(int fieldNumber, float value) throws CodedOutput.OutputException;

	void writeBool(int fieldNumber, boolean value) throws CodedOutput.OutputException;

	/**
	 * The 64-bit ZigZag form, so -2 becomes 3.
	 */
	void writeSInt64(int fieldNumber, long value) throws CodedOutput.OutputException;
}
