/*
 * Implements a Schema for messages in MessageSet form, where each extension is a message carried
 * in an item group holding a type id and a payload. Equality, hashing, object merging and size
 * combine the unknown-field store reached through unknownFieldSchema with the extension set, and
 * read extensions only when hasExtensions, fixed at construction, is true. The byte-level
 * mergeFrom walks the groups and resolves each type id through the extension registry, storing
 * unmatched payloads as unknown fields. writeTo emits every extension and then the unknown fields
 * as items.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

/**
 * Schema handling MessageSet.
 */
public final class MessageSetSchema<T extends Object> implements Schema<T> {
    public final RecordCodec<?, ?> unknownFieldSchema;
    public final boolean hasExtensions;
    public final ExtensionSchema<?> extensionSchema;
    public final SourceHandle defaultInstance;

    public MessageSetSchema(
            RecordCodec<?, ?> unknownFieldSchema,
            ExtensionSchema<?> extensionSchema,
            SourceHandle defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        // Computed once from the default instance. When it is false, equals, hashCode, the object
        // mergeFrom and getSerializedSize skip the extension set.
        this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    public static <T extends Object> MessageSetSchema<T> create(
            RecordCodec<?, ?> unknownFieldSchema,
            ExtensionSchema<?> extensionSchema,
            SourceHandle defaultInstance) {
        return new MessageSetSchema<T>(unknownFieldSchema, extensionSchema, defaultInstance);
    }

    @Override
    public final boolean equals(T message, T other) {
        if (!unknownFieldSchema.toMessage(message).equals(unknownFieldSchema.toMessage(other))) {
            return false;
        }
        if (hasExtensions) {
            return extensionSchema.getExtensions(message).equals(extensionSchema.getExtensions(other));
        }
        return true;
    }

    @Override
    public final int hashCode(T message) {
        int hashCode = unknownFieldSchema.toMessage(message).hashCode();
        // Mixes in the extension hash with multiplier 53. For example, an unknown-field hash of 7
        // and an extension hash of 2 give 7*53+2 = 373.
        return hasExtensions ? hashCode * 53 + extensionSchema.getExtensions(message).hashCode() : hashCode;
    }

    @Override
    public final void mergeFrom(T message, T other) {
        SchemaSupport.mergeUnknownFields(unknownFieldSchema, message, other);
        if (hasExtensions) {
            SchemaSupport.mergeExtensions(extensionSchema, message, other);
        }
    }

    @Override
    public final T newInstance() {
        // Builds an empty message from the default instance's builder without checking required
        // fields.
        return (T) defaultInstance.newBuilderForType().buildPartial();
    }

    @Override
    public final void makeImmutable(T message) {
        unknownFieldSchema.makeImmutable(message);
        extensionSchema.makeImmutable(message);
    }

    @Override
    public final boolean isInitialized(T message) {
        // Only the extension set decides initialization; unknown fields are not consulted.
        return extensionSchema.getExtensions(message).isInitialized();
    }

    @Override
    public final void mergeFrom(T message, byte[] data, int position, int limit, DecoderRegisters registers)
            throws InvalidProtoException {
        ProtoMessage protoMessage = (ProtoMessage) message;
        UnknownFieldSet2 unknownFields = protoMessage.unknownFields;
        // The shared default unknown-field set must not be written to, so a fresh set is installed
        // on the message before any field is stored.
        if (unknownFields == UnknownFieldSet2.getDefaultInstance()) {
            unknownFields = UnknownFieldSet2.newInstance();
            protoMessage.unknownFields = unknownFields;
        }
        ExtensionFieldSet extensions = ((ProtoMessage.Extendable) message).ensureExtensionsAreMutable();
        ProtoMessage.ExtensionInfo extension = null;
        while (position < limit) {
            position = WireDecoder.decodeVarint32(data, position, registers);
            // A tag is the field number shifted left by 3 OR the wire type. 11 is field 1 with
            // wire type 3 (start group).
            int tag = registers.intValue;
            // 11 starts a MessageSet item group; anything else is a plain field
            if (tag != 11) {
                // Outside a group, only length-delimited fields are looked up as extensions, by
                // field number tag >>> 3; for example, tag 26 gives field 3. Fields of any other
                // wire type are skipped.
                if ((tag & 7) == 2) {
                    extension = (ProtoMessage.ExtensionInfo) extensionSchema.findExtensionByNumber(
                            registers.extensionRegistry, defaultInstance, tag >>> 3);
                    if (extension != null) {
                        position = WireDecoder.decodeMessageField(
                                SchemaRegistry.getInstance().schemaFor(extension.messageDefaultInstance.getClass()),
                                data, position, limit, registers);
                        // registers.objectValue holds the message that decodeMessageField has just
                        // parsed.
                        extensions.setField(extension.descriptor, registers.objectValue);
                    } else {
                        // Length-delimited fields with no matching extension are kept in
                        // unknownFields.
                        position = WireDecoder.decodeUnknownField(tag, data, position, limit, unknownFields, registers);
                    }
                    continue;
                }
                position = WireDecoder.skipField(tag, data, position, limit, registers);
                continue;
            }
            // typeId and rawBytes gather one item, because its type id and payload may arrive in
            // either order.
            int typeId = 0;
            ByteSequence rawBytes = null;
            while (position < limit) {
                position = WireDecoder.decodeVarint32(data, position, registers);
                int itemTag = registers.intValue;
                int fieldNumber = itemTag >>> 3;
                int wireType = itemTag & 7;
                if (fieldNumber != 2) {
                    // field 3 holds the message payload
                    if (fieldNumber == 3) {
                        // When the type id has already been read and matched, the payload is
                        // parsed directly into the extension.
                        if (extension != null) {
                            position = WireDecoder.decodeMessageField(
                                    SchemaRegistry.getInstance().schemaFor(extension.messageDefaultInstance.getClass()),
                                    data, position, limit, registers);
                            extensions.setField(extension.descriptor, registers.objectValue);
                            continue;
                        }
                        // With no matching extension, the payload is kept as raw bytes until the
                        // item ends.
                        if (wireType == 2) {
                            position = WireDecoder.decodeBytes(data, position, registers);
                            rawBytes = (ByteSequence) registers.objectValue;
                            continue;
                        }
                    }
                } else if (wireType == 0) {
                    // field 2 holds the type id
                    position = WireDecoder.decodeVarint32(data, position, registers);
                    typeId = registers.intValue;
                    // Later payloads in this item use this lookup; a null result leaves them raw.
                    extension = (ProtoMessage.ExtensionInfo) extensionSchema.findExtensionByNumber(
                            registers.extensionRegistry, defaultInstance, typeId);
                    continue;
                }
                // 12 ends the item group
                if (itemTag == 12) {
                    break;
                }
                // Any other field inside the item is skipped, including a field 3 payload that is
                // not length-delimited.
                position = WireDecoder.skipField(itemTag, data, position, limit, registers);
            }
            if (rawBytes != null) {
                // A payload that was not matched is stored as an unknown length-delimited field
                // numbered by its type id; for example, type id 5 gives tag 5<<3|2 = 42.
                unknownFields.storeField(typeId << 3 | 2, rawBytes);
            }
        }
        // Parsing must stop exactly at limit; ending anywhere else is a parse failure.
        if (position != limit) {
            throw InvalidProtoException.parseFailure();
        }
    }

    @Override
    public final void writeTo(T message, FieldWriter writer) throws CodedOutput.OutOfSpaceException {
        Iterator iterator = extensionSchema.getExtensions(message).iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            FieldDescriptor descriptor = (FieldDescriptor) entry.getKey();
            // Each item must be a single, non-repeated, unpacked message; any other descriptor
            // throws.
            if (descriptor.getLiteJavaType() != FieldJavaType.MESSAGE || descriptor.isRepeated() || descriptor.isPacked()) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            // Lazy entries are written in ByteString form taken from their field.
            if (entry instanceof LazyEntry) {
                writer.writeMessageSetItem(descriptor.getNumber(), ((LazyEntry) entry).getField().toByteString());
                continue;
            }
            writer.writeMessageSetItem(descriptor.getNumber(), entry.getValue());
        }
        // Unknown fields are written after all extensions, also as MessageSet items.
        RecordCodec<?, ?> unknownFieldSchema = this.unknownFieldSchema;
        ((RecordCodec) unknownFieldSchema).writeAsMessageSetTo(unknownFieldSchema.toMessage(message), writer);
    }

    @Override
    public final int getSerializedSize(T message) {
        RecordCodec<?, ?> unknownFieldSchema = this.unknownFieldSchema;
        // Adds the unknown-field size in MessageSet form to the extension size, the latter only
        // when hasExtensions is true.
        int size = ((RecordCodec) unknownFieldSchema).getSerializedSizeAsMessageSet(unknownFieldSchema.toMessage(message));
        return hasExtensions ? size + extensionSchema.getExtensions(message).getMessageSetSerializedSize() : size;
    }
}
