/*
 * Describes a message type by pairing its default instance with a RawMessageLayout built from that
 * instance's class, the info string and the object array. Every other accessor reads its value
 * from that layout.
 */
package app.core;

public final class MessageInfoImpl implements MessageInfoSpec {
  public final RawMessageLayout info;
  public final MessageCodec defaultInstance;

  public MessageInfoImpl(MessageCodec defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = new RawMessageLayout(defaultInstance.getClass(), info, objects);
  }

  @Override
  public final int getSyntax() {
    // Bit 0 of the type flags selects PROTO2 when set and PROTO3 otherwise. For example, flags of
    // 3 give PROTO2 and, through bit 1 below, the message-set wire format.
    return (RawMessageLayout.typeFlags(info) & 1) == 1
        ? GeneratedMessage.Syntax.PROTO2
        : GeneratedMessage.Syntax.PROTO3;
  }

  @Override
  public final boolean isMessageSetWireFormat() {
    return (RawMessageLayout.typeFlags(info) & 2) == 2;
  }

  @Override
  public final MessageCodec getDefaultInstance() {
    return defaultInstance;
  }

  public final int getMinFieldNumber() {
    return RawMessageLayout.minFieldNumber(info);
  }

  public final RawMessageLayout getInfo() {
    return info;
  }

  public final int getFlags() {
    return RawMessageLayout.flags(info);
  }

  public final int getFieldCount() {
    return RawMessageLayout.fieldCount(info);
  }

  public final int getObjectCount() {
    return RawMessageLayout.objectCount(info);
  }

  public final int getOneofCount() {
    return RawMessageLayout.oneofCount(info);
  }

  public final int[] getCheckInitialized() {
    return RawMessageLayout.checkInitialized(info);
  }

  public final int getMapEntryCount() {
    return RawMessageLayout.mapEntryCount(info);
  }

  public final int getRepeatedCount() {
    return RawMessageLayout.repeatedCount(info);
  }
}
