/*
 * Adapts the unknown-field set of GeneratedMessageLite messages to RecordCodec. Field values are
 * stored into an UnknownFieldSet2 under a protobuf tag built from the field number and the wire
 * type. The other methods read, replace, merge, size or freeze the set held in a message's
 * unknownFields field. Every method takes Object and casts it, so callers must pass the type each
 * method expects or a ClassCastException follows.
 */
package app.core;

public final class UnsafeFieldSchema extends RecordCodec {

    /**
     * The wire type is 0 (varint), so the tag is just field << 3; field 5 gives tag 40.
     */
    @Override
    public final void putLongField(Object msg, int field, long value) {
        ((UnknownFieldSet2) msg).storeField(field << 3, value);
    }

    /**
     * For example, field 5 gives tag (5 << 3) | 2 = 42.
     */
    @Override
    public final void putBytesField(Object msg, int field, ByteStringLite bytes) {
        // wire type 2: length-delimited
        ((UnknownFieldSet2) msg).storeField((field << 3) | 2, bytes);
    }

    @Override
    public final void mergeFromField(Object msg, ReaderLite reader) throws ProtoExceptions.WireFormatException {
        ((UnknownFieldSet2) msg).writeTo(reader);
    }

    @Override
    public final void writeToField(Object msg, ReaderLite writer) throws ProtoExceptions.WireFormatException {
        ((UnknownFieldSet2) msg).writeFieldsTo(writer);
    }

    @Override
    public final void copyField(Object msg, Object fieldSet) {
        // Both copyField and mergeField go through putMessageField, which assigns the given set to
        // the message's unknown fields.
        putMessageField(msg, (UnknownFieldSet2) fieldSet);
    }

    @Override
    public final void mergeField(Object into, Object from) {
        putMessageField(into, (UnknownFieldSet2) from);
    }

    @Override
    public final Object mergeMessages(Object a, Object b) {
        UnknownFieldSet2 aa = (UnknownFieldSet2) a;
        UnknownFieldSet2 bb = (UnknownFieldSet2) b;
        // When b equals the default instance, a is returned as is, so merging in an empty set
        // creates no new object.
        return bb.equals(UnknownFieldSet2.getDefaultInstance())
                ? aa
                : UnknownFieldSet2.mergeFrom(aa, bb);
    }

    /**
     * Freezes the set that the message currently holds; a set assigned later by putMessageField is
     * not covered by this call.
     */
    @Override
    public final void makeImmutable(Object target) {
        ((GeneratedMessageLite) target).unknownFields.markImmutable();
    }

    @Override
    public final Object newBuilder() {
        return UnknownFieldSet2.newInstance();
    }

    @Override
    public final int getSerializedSize(Object msg) {
        return ((UnknownFieldSet2) msg).getSerializedSize();
    }

    @Override
    public final Object toMessage(Object src) {
        return ((GeneratedMessageLite) src).unknownFields;
    }

    @Override
    public final int getUnknownFieldsSize(Object fieldSet) {
        return ((UnknownFieldSet2) fieldSet).getSerializedSizeLite();
    }

    /**
     * Replaces the message's unknownFields reference with the given set rather than merging into
     * the existing one.
     */
    public static void putMessageField(Object msg, UnknownFieldSet2 fieldSet) {
        ((GeneratedMessageLite) msg).unknownFields = fieldSet;
    }
}
