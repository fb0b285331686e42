/*
 * Abstract contract for checking, sizing, reading, replacing, clearing and parsing extension field
 * sets on message objects, typed by a self-bounded descriptor T.
 */
package app.core;

import java.util.Map;

public abstract class ExtensionSchema3<T extends ExtensionDescriptor<T>> {
    public abstract boolean hasExtensionFor(MessageCodec messageCodec);

    public abstract int computeFieldSize(Map.Entry<?, ?> entry);

    public abstract ExtensionFieldSet<T> getExtension(Object object);

    public abstract ExtensionFieldSet<T> getMutableExtension(Object object);

    /**
     * Implementations may fail per entry with ProtoErrors.FieldException, which callers must
     * handle.
     */
    public abstract void parseFieldFrom(FieldWriter writer, Map.Entry<?, ?> entry) throws ProtoErrors.FieldException;

    public abstract void setExtension(Object object, ExtensionFieldSet<T> fieldSet);

    public abstract void clearExtension(Object object);
}
