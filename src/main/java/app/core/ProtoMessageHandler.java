/*
 * Schema for MessageSet-style messages whose data lives only in unknown fields and extensions.
 * Equality, hashing, size and merging combine the unknown-field set from schema with the extension
 * set from extensionSchema, and they consult extensions only when hasExtensions is true.
 * clearMessage, isInitialized and writeTo read extensions regardless of that flag. writeTo emits
 * each extension as one item, then the unknown fields. parseFrom reads item groups back into the
 * unknown-field set, keyed by their type id.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class ProtoMessageHandler<T> implements MessageSchema<T> {
    public final ExtensionSchema3<?> extensionSchema;
    public final boolean hasExtensions;
    public final MessageCodec defaultInstance;
    public final UnknownFieldSetSchema<?, ?> schema;

    public ProtoMessageHandler(UnknownFieldSetSchema<?, ?> schema, ExtensionSchema3<?> extensionSchema, MessageCodec messageCodec) {
        this.schema = schema;
        // Decided once from the default instance and reused for every message this handler
        // handles.
        this.hasExtensions = extensionSchema.hasExtensionFor(messageCodec);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = messageCodec;
    }

    public static <T> ProtoMessageHandler<T> create(UnknownFieldSetSchema<?, ?> unknownFieldSetSchema, ExtensionSchema3<?> extensionSchema, MessageCodec messageCodec) {
        return new ProtoMessageHandler<>(unknownFieldSetSchema, extensionSchema, messageCodec);
    }

    @Override
    public final boolean areEqual(T message1, T message2) {
        if (!this.schema.getFromMessage(message1).equals(this.schema.getFromMessage(message2))) {
            return false;
        }
        if (this.hasExtensions) {
            return this.extensionSchema.getExtension(message1).equals(this.extensionSchema.getExtension(message2));
        }
        return true;
    }

    @Override
    public final int hashOf(T message) {
        int hashCode = this.schema.getFromMessage(message).hashCode();
        // Example: an unknown-field hash of 7 with an extension hash of 2 gives 7*53+2 = 373;
        // without extensions the result is just 7.
        return this.hasExtensions ? (hashCode * 53) + this.extensionSchema.getExtension(message).hashCode() : hashCode;
    }

    @Override
    public final void clearMessage(T message) {
        this.schema.clearFrom(message);
        this.extensionSchema.clearExtension(message);
    }

    @Override
    public final T newInstance() {
        return (T) this.defaultInstance.getFieldSchema().build();
    }

    @Override
    public final void mergeMessages(T message1, T message2) {
        MessageMerger.mergeUnknownFields(this.schema, message1, message2);
        if (this.hasExtensions) {
            MessageMerger.mergeExtensions(this.extensionSchema, message1, message2);
        }
    }

    @Override
    public final int getSerializedSize(T message) {
        UnknownFieldSetSchema<?, ?> unknownFieldSetSchema = this.schema;
        int serializedSizeOf = ((UnknownFieldSetSchema) unknownFieldSetSchema).getSerializedSizeOf(unknownFieldSetSchema.getFromMessage(message)) + 0;
        if (this.hasExtensions) {
            return serializedSizeOf + this.extensionSchema.getExtension(message).getSerializedSize();
        }
        return serializedSizeOf;
    }

    @Override
    public final boolean isInitialized(T message) {
        // Only the extension set decides initialization; unknown fields are not checked.
        return this.extensionSchema.getExtension(message).isInitialized();
    }

    @Override
    public final void writeTo(T message, MessageWriter writer) throws MessageInput.WriteException {
        Iterator it = this.extensionSchema.getExtension(message).iterator();
        while (it.hasNext()) {
            Map.Entry next = (Map.Entry) it.next();
            FieldDescriptor key = (FieldDescriptor) next.getKey();
            // Each extension must be a single, non-packed message field. Anything else throws,
            // leaving items already written in the writer and the unknown fields unwritten.
            if (key.getType() != FieldType.MESSAGE || key.isRepeated() || key.isPacked()) {
                throw new java.lang.IllegalStateException("Found invalid MessageSet item.");
            }
            // Lazy entries are resolved through getField().getValue(), so the writer gets the
            // value and not the entry wrapper.
            writer.writeField(key.getNumber(), next instanceof LazyEntry ? ((LazyEntry) next).getField().getValue() : next.getValue());
        }
        // Unknown fields always follow all extension items in the output.
        UnknownFieldSetSchema<?, ?> unknownFieldSetSchema = this.schema;
        ((UnknownFieldSetSchema) unknownFieldSetSchema).writeTo(unknownFieldSetSchema.getFromMessage(message), writer);
    }

    @Override
    public final void parseFrom(T message, byte[] bArr, int i, int i2, DecodeResult result) throws InvalidProtocolBufferException {
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        UnknownFieldSet unknownFieldSet = generatedMessage.unknownFields;
        // The shared default set is swapped for a fresh one, so parsed fields land in this
        // message's own set.
        if (unknownFieldSet == UnknownFieldSet.getDefaultInstance()) {
            unknownFieldSet = UnknownFieldSet.newUnknownFieldSet();
            generatedMessage.unknownFields = unknownFieldSet;
        }
        // i is the read position and i2 the end; readVarint returns the next position, stored in
        // fieldNumber, and puts the tag in result.value.
        while (i < i2) {
            int fieldNumber = WireDecoder.readVarint(bArr, i, result);
            int value = result.value;
            // Tag 11 is (1<<3)|3: field 1 with the start-group wire type.
            if (value == 11) {
                // MessageSet item group: type id in field 2, message bytes in field 3, closed by tag 12
                int typeId = 0;
                ByteString messageBytes = null;
                while (fieldNumber < i2) {
                    fieldNumber = WireDecoder.readVarint(bArr, fieldNumber, result);
                    int value2 = result.value;
                    // Despite the names, value2 >>> 3 is the field number and value2 & 7 the wire
                    // type. Tag 16 splits into field 2, type 0 (the type id), and tag 26 into
                    // field 3, type 2 (the bytes).
                    int wireType = value2 >>> 3;
                    int wireFormat = value2 & 7;
                    if (wireType != 2) {
                        if (wireType == 3 && wireFormat == 2) {
                            fieldNumber = WireDecoder.readBytes(bArr, fieldNumber, result);
                            messageBytes = (ByteString) result.object;
                            continue;
                        }
                    } else if (wireFormat == 0) {
                        fieldNumber = WireDecoder.readVarint(bArr, fieldNumber, result);
                        typeId = result.value;
                        continue;
                    }
                    // Tag 12 is field 1 with the end-group type and closes the item; other tags,
                    // including field 2 or 3 with an unexpected wire type, are skipped.
                    if (value2 == 12) {
                        break;
                    }
                    fieldNumber = WireDecoder.skipField(value2, bArr, fieldNumber, i2, result);
                }
                if (messageBytes != null) {
                    // Stores the payload as a length-delimited field numbered by the type id, so
                    // type id 5 gives tag 5<<3|2 = 42. An item without bytes is dropped.
                    unknownFieldSet.addLengthDelimited((typeId << 3) | 2, messageBytes);
                }
                i = fieldNumber;
            } else {
                // Outside items, length-delimited fields are read into the unknown-field set and
                // every other wire type is skipped.
                i = (value & 7) == 2 ? WireDecoder.readFieldValue(value, bArr, fieldNumber, i2, unknownFieldSet, result) : WireDecoder.skipField(value, bArr, fieldNumber, i2, result);
            }
        }
        // A field that ran past i2 leaves i beyond the end, which is reported as a truncated
        // message.
        if (i != i2) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
    }
}
