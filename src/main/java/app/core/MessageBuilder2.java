/*
 * Declares a cloneable builder that yields a ProtoMessage and merges input from bytes, bytes with
 * a registry, or another message.
 */
package app.core;

public interface MessageBuilder2 extends MessageInfoProvider, Cloneable {

    ProtoMessage build();

    ProtoMessage buildPartial();

    MessageBuilder2 mergeFrom(byte[] bytes);

    MessageBuilder2 mergeFromWithRegistry(byte[] bytes, ProtoExtensionRegistry registry);

    MessageBuilder2 mergeFromMessage(ProtoMessage message);
}
