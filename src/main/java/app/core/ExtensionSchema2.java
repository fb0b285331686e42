/*
 * Extension schema for objects that are pv3.c instances. It reads and replaces the extension set
 * stored in each object, hands out a private copy when that set is immutable, and serializes one
 * extension entry by switching on the descriptor's declared type.
 */
package app.core;

import java.util.Map;

public final class ExtensionSchema2 extends ExtensionSchema3<pv3.d> {
    /**
     * Only pv3.c instances carry an extension set here; any other codec gets false.
     */
    public final boolean hasExtensionFor(MessageCodec o) {
        return o instanceof pv3.c;
    }

    public final ExtensionFieldSet<pv3.d> getExtension(Object o) {
        return ((pv3.c) o).zzjv;
    }

    // Copies the extension set before handing it out when it has been made immutable
    public final ExtensionFieldSet<pv3.d> getMutableExtension(Object o) {
        ExtensionFieldSet<pv3.d> extensions = getExtension(o);
        if (!extensions.isImmutable()) {
            return extensions;
        }
        // The clone is stored back on the object, so later writes go to the copy and the immutable
        // original stays unchanged.
        ExtensionFieldSet<pv3.d> extensions2 = (ExtensionFieldSet) extensions.clone();
        setExtension(o, extensions2);
        return extensions2;
    }

    public final void setExtension(Object o, ExtensionFieldSet<pv3.d> extensions) {
        ((pv3.c) o).zzjv = extensions;
    }

    /**
     * Marks the set immutable rather than emptying it, so the next getMutableExtension call clones
     * it before any change.
     */
    public final void clearExtension(Object o) {
        getExtension(o).makeImmutable();
    }

    public final int computeFieldSize(Map.Entry<?, ?> entry) {
        return ((pv3.d) entry.getKey()).a;
    }

    /**
     * Writes one extension entry. The key must be a pv3.d and the value must box the Java type its
     * case casts to, or a ClassCastException is thrown.
     */
    public final void parseFieldFrom(FieldWriter writer, Map.Entry<?, ?> entry) throws ProtoErrors.FieldException {
        pv3.d descriptor = (pv3.d) entry.getKey();
        // Each case passes the descriptor's a value as the first writer argument.
        switch (descriptor.c) {
            case DOUBLE:
                writer.writeDouble(descriptor.a, ((Double) entry.getValue()).doubleValue());
                return;
            case FLOAT:
                writer.writeFloat(descriptor.a, ((Float) entry.getValue()).floatValue());
                return;
            case INT64:
                writer.writeInt64(descriptor.a, ((Long) entry.getValue()).longValue());
                return;
            case UINT64:
                writer.writeUInt64(descriptor.a, ((Long) entry.getValue()).longValue());
                return;
            case INT32:
                writer.writeInt32(descriptor.a, ((Integer) entry.getValue()).intValue());
                return;
            case FIXED64:
                writer.writeFixed64(descriptor.a, ((Long) entry.getValue()).longValue());
                return;
            case FIXED32:
                writer.writeFixed32(descriptor.a, ((Integer) entry.getValue()).intValue());
                return;
            case BOOL:
                writer.writeBool(descriptor.a, ((Boolean) entry.getValue()).booleanValue());
                return;
            case UINT32:
                writer.writeUInt32(descriptor.a, ((Integer) entry.getValue()).intValue());
                return;
            case SFIXED32:
                writer.writeSFixed32(descriptor.a, ((Integer) entry.getValue()).intValue());
                return;
            case SFIXED64:
                writer.writeSFixed64(descriptor.a, ((Long) entry.getValue()).longValue());
                return;
            case SINT32:
                writer.writeSInt32(descriptor.a, ((Integer) entry.getValue()).intValue());
                return;
            case SINT64:
                writer.writeSInt64(descriptor.a, ((Long) entry.getValue()).longValue());
                return;
            // Enum values arrive as Integer and go out through writeInt32, the same as INT32.
            case ENUM:
                writer.writeInt32(descriptor.a, ((Integer) entry.getValue()).intValue());
                return;
            case BYTES:
                writer.writeBytes(descriptor.a, (ByteString) entry.getValue());
                return;
            case STRING:
                writer.writeString(descriptor.a, (String) entry.getValue());
                return;
            // Groups and messages look up a schema in the registry by the value's runtime class
            // before writing.
            case GROUP:
                writer.writeGroup(descriptor.a, entry.getValue(), SchemaRegistry.getInstance().schemaFor(entry.getValue().getClass()));
                return;
            case MESSAGE:
                writer.writeMessage(descriptor.a, entry.getValue(), SchemaRegistry.getInstance().schemaFor(entry.getValue().getClass()));
                return;
            // Any type not listed writes nothing and returns silently.
            default:
                return;
        }
    }
}
