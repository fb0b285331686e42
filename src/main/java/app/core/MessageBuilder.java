/*
 * Declares a cloneable message type that can read and replace its unknown fields.
 */
package app.core;

public interface MessageBuilder extends MessageBase, Cloneable 
{
    SourceHandle getUnknownFields();

    MessageBuilder setUnknownFields(final SourceHandle unknownFields);

    SourceHandle getUnknownFieldSet();
}
