/*
 * Decodes protocol buffer wire data directly from a byte array. Each method takes a read position
 * and returns the position just past what it consumed, leaving decoded values in the shared
 * DecoderRegisters (intValue, longValue or objectValue). Callers must read the register before the
 * next call overwrites it. The low three bits of a tag select the wire type: skipField jumps over
 * a field, readFieldValue keeps it in an UnknownFieldSet, and both recurse into groups.
 */
package app.core;

public final class WireDecoder {
    public static int skipField(int tag, byte[] bytes, int position, int limit, DecoderRegisters registers) throws InvalidProtocolBufferException {
        // Field number 0 (the tag shifted right by 3) is never valid, so such a tag is rejected
        // before anything is read.
        if (tag >>> 3 == 0) {
            throw InvalidProtocolBufferException.invalidTag();
        }
        int wireType = tag & 7;
        // The wire types handled are 0 varint, 1 eight fixed bytes, 2 length-prefixed, 3 group
        // start and 5 four fixed bytes. Types 4, 6 and 7 reach invalidTag, so a stray end-group
        // tag is an error here.
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 5) {
                            throw InvalidProtocolBufferException.invalidTag();
                        }
                        position += 4;
                        return position;
                    }
                    // group: skip nested fields until the matching end-group tag
                    int endGroupTag = tag & ~7 | 4;
                    int nextTag = 0;
                    // Each pass reads the next tag and, unless that tag closes the group, skips
                    // the field it introduces; nested groups recurse with their own end tag.
                    for (; position < limit; position = skipField(nextTag, bytes, position, limit, registers)) {
                        position = readVarint(bytes, position, registers);
                        nextTag = registers.intValue;
                        if (nextTag == endGroupTag) {
                            break;
                        }
                    }
                    // Reaching limit before the end tag, or moving past limit, means the group was
                    // truncated.
                    if (position > limit || nextTag != endGroupTag) {
                        throw InvalidProtocolBufferException.parseFailure();
                    }
                    return position;
                }
                // For length-prefixed data, the new position is the one after the length varint
                // plus the length itself; the bytes are not inspected.
                return readVarint(bytes, position, registers) + registers.intValue;
            }
            position += 8;
            return position;
        }
        // Only the varint's extent matters here, so the 64-bit reader consumes it and the value
        // left in longValue is ignored.
        return readVarint64(bytes, position, registers);
    }

    /**
     * Reads consecutive non-packed varint elements of one field into the list, starting just after
     * the first tag; the list must be an ArrayListField. After each value it reads the next tag,
     * and a different tag ends the loop. The returned position then points at that tag, so the
     * caller reads it again. Reaching limit also ends the loop.
     */
    public static int readRepeatedMessage(int tag, byte[] bytes, int position, int limit, RandomAccessList<?> list, DecoderRegisters registers) {
        ArrayListField arrayListField = (ArrayListField) list;
        int next = readVarint(bytes, position, registers);
        while (true) {
            arrayListField.addInt(registers.intValue);
            if (next >= limit) {
                return next;
            }
            int afterTag = readVarint(bytes, next, registers);
            if (tag != registers.intValue) {
                break;
            }
            next = readVarint(bytes, afterTag, registers);
        }
        return next;
    }

    /**
     * Uses the same dispatch as skipField, but stores each value in unknownFields under its tag.
     * Varints are stored as longs, fixed fields as int or long, length-prefixed data as a copied
     * ByteString, and groups as a nested UnknownFieldSet.
     */
    public static int readFieldValue(int tag, byte[] bytes, int position, int limit, UnknownFieldSet unknownFields, DecoderRegisters registers) throws InvalidProtocolBufferException {
        if (tag >>> 3 == 0) {
            throw InvalidProtocolBufferException.invalidTag();
        }
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 5) {
                            throw InvalidProtocolBufferException.invalidTag();
                        }
                        unknownFields.storeField(tag, readFixed32(bytes, position));
                        position += 4;
                        return position;
                    }
                    // group: collect nested fields until the matching end-group tag
                    UnknownFieldSet group = UnknownFieldSet.newInstance();
                    int endGroupTag = tag & ~7 | 4;
                    int nextTag = 0;
                    for (; position < limit; position = readFieldValue(nextTag, bytes, position, limit, group, registers)) {
                        position = readVarint(bytes, position, registers);
                        nextTag = registers.intValue;
                        if (nextTag == endGroupTag) {
                            break;
                        }
                    }
                    if (position > limit || nextTag != endGroupTag) {
                        throw InvalidProtocolBufferException.parseFailure();
                    }
                    // The group is stored only after its end tag is found, so a truncated group
                    // leaves unknownFields at this level unchanged.
                    unknownFields.storeField(tag, group);
                    return position;
                }
                int start = readVarint(bytes, position, registers);
                int length = registers.intValue;
                // Zero length reuses ByteString.EMPTY instead of copying.
                unknownFields.storeField(tag, length == 0 ? ByteString.EMPTY : ByteString.copyFrom(bytes, start, length));
                return start + length;
            }
            unknownFields.storeField(tag, readFixed64(bytes, position));
            position += 8;
            return position;
        }
        int end = readVarint64(bytes, position, registers);
        unknownFields.storeField(tag, registers.longValue);
        return end;
    }

    /**
     * Continues a varint whose first byte, already read and negative, is firstByte; position
     * points at the second byte. Each byte adds seven bits, lowest first. For example, bytes 0xAC
     * 0x02 give 0x2C | 2 << 7 = 300 and return position + 1.
     */
    public static int readVarint32(int firstByte, byte[] bytes, int position, DecoderRegisters registers) {
        int value = firstByte & 0x7f;
        int next = position + 1;
        byte current = bytes[position];
        int lastBits;
        if (current < 0) {
            int partial = value | (current & 0x7f) << 7;
            int after = next + 1;
            byte second = bytes[next];
            int highBits;
            if (second >= 0) {
                // A non-negative byte has its top bit clear, so it is the last byte and needs no
                // mask before the shift.
                highBits = second << 14;
                registers.intValue = partial | highBits;
                return after;
            }
            value = partial | (second & 0x7f) << 14;
            next = after + 1;
            byte third = bytes[after];
            if (third < 0) {
                partial = value | (third & 0x7f) << 21;
                after = next + 1;
                byte fourth = bytes[next];
                if (fourth < 0) {
                    // Only the low four bits of the fifth byte fit in an int. Negative int32
                    // values are written as ten-byte varints, so the loop below consumes the extra
                    // bytes and keeps the 32-bit result.
                    int result = partial | (fourth & 0x7f) << 28;
                    // skip the remaining bytes of an over-long varint
                    while (true) {
                        int following = after + 1;
                        if (bytes[after] >= 0) {
                            registers.intValue = result;
                            return following;
                        }
                        after = following;
                    }
                }
                highBits = fourth << 28;
                registers.intValue = partial | highBits;
                return after;
            }
            lastBits = third << 21;
        } else {
            lastBits = current << 7;
        }
        registers.intValue = value | lastBits;
        return next;
    }

    /**
     * Fast path for one-byte varints (0 to 127); longer varints go to readVarint32 with the
     * position already past the first byte.
     */
    public static int readVarint(byte[] bytes, int position, DecoderRegisters registers) {
        int next = position + 1;
        byte first = bytes[position];
        if (first >= 0) {
            registers.intValue = first;
            return next;
        }
        return readVarint32(first, bytes, next, registers);
    }

    /**
     * For a packed field, a length varint gives the byte count, and varints are then read until
     * exactly that many bytes are consumed. A last varint that runs past the end leaves next !=
     * end and is reported as truncated.
     */
    public static int readPackedVarints(byte[] bytes, int position, RandomAccessList<?> list, DecoderRegisters registers) throws InvalidProtocolBufferException {
        ArrayListField arrayListField = (ArrayListField) list;
        int next = readVarint(bytes, position, registers);
        int end = registers.intValue + next;
        while (next < end) {
            next = readVarint(bytes, next, registers);
            arrayListField.addInt(registers.intValue);
        }
        if (next != end) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return next;
    }

    /**
     * The first two bytes are combined before the loop, which then adds seven more bits for each
     * further byte while the previous byte's top bit is set.
     */
    public static int readVarint64(byte[] bytes, int position, DecoderRegisters registers) {
        int next = position + 1;
        long first = bytes[position];
        if (first >= 0L) {
            registers.longValue = first;
            return next;
        }
        int pos = next + 1;
        byte current = bytes[next];
        long result = first & 0x7fL | (long) (current & 0x7f) << 7;
        int shift = 7;
        while (current < 0) {
            current = bytes[pos];
            shift += 7;
            result |= (long) (current & 0x7f) << shift;
            pos++;
        }
        registers.longValue = result;
        return pos;
    }

    /**
     * Reads four bytes little-endian, with byte 0 least significant. For example, 01 00 00 00
     * reads as 1, and 00 00 00 80 reads as Integer.MIN_VALUE.
     */
    public static int readFixed32(byte[] bytes, int position) {
        int low = bytes[position] & 0xff | (bytes[position + 1] & 0xff) << 8 | (bytes[position + 2] & 0xff) << 16;
        return (bytes[position + 3] & 0xff) << 24 | low;
    }

    /**
     * Decodes a length-prefixed UTF-8 string into objectValue without checking it first, so Java's
     * decoder replaces malformed sequences. An empty string consumes only the length varint.
     */
    public static int readString(byte[] bytes, int position, DecoderRegisters registers) {
        int start = readVarint(bytes, position, registers);
        int length = registers.intValue;
        if (length == 0) {
            registers.objectValue = "";
            return start;
        }
        registers.objectValue = new String(bytes, start, length, ProtoUtil.UTF_8);
        return start + length;
    }

    /**
     * Same as readString, except that invalid UTF-8 bytes throw invalidUtf8 before any decoding.
     */
    public static int readStringValidated(byte[] bytes, int position, DecoderRegisters registers) throws InvalidProtocolBufferException {
        int start = readVarint(bytes, position, registers);
        int length = registers.intValue;
        if (length == 0) {
            registers.objectValue = "";
            return start;
        }
        int end = start + length;
        if (!Utf8.isValidUtf8(bytes, start, end)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        registers.objectValue = new String(bytes, start, length, ProtoUtil.UTF_8);
        return end;
    }

    /**
     * Reads eight bytes little-endian; masking each byte with 0xffL stops sign extension from
     * spilling into higher bits.
     */
    public static long readFixed64(byte[] bytes, int position) {
        long low = bytes[position] & 0xffL | (bytes[position + 1] & 0xffL) << 8 | (bytes[position + 2] & 0xffL) << 16 | (bytes[position + 3] & 0xffL) << 24
                | (bytes[position + 4] & 0xffL) << 32 | (bytes[position + 5] & 0xffL) << 40 | (bytes[position + 6] & 0xffL) << 48;
        return (bytes[position + 7] & 0xffL) << 56 | low;
    }

    public static double readDouble(byte[] bytes, int position) {
        return Double.longBitsToDouble(readFixed64(bytes, position));
    }

    /**
     * Copies length-prefixed bytes into a ByteString in objectValue; zero length reuses
     * ByteString.EMPTY.
     */
    public static int readBytes(byte[] bytes, int position, DecoderRegisters registers) {
        int start = readVarint(bytes, position, registers);
        int length = registers.intValue;
        if (length == 0) {
            registers.objectValue = ByteString.EMPTY;
            return start;
        }
        registers.objectValue = ByteString.copyFrom(bytes, start, length);
        return start + length;
    }

    /**
     * Reinterprets the four little-endian bytes as an IEEE 754 float, as readDouble does with
     * eight bytes.
     */
    public static float readFloat(byte[] bytes, int position) {
        return Float.intBitsToFloat(readFixed32(bytes, position));
    }
}
