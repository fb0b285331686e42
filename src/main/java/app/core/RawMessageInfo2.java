/*
 * Holds a message's default instance, an encoded info string and its object table. The first value
 * of the info string is decoded into flags that report the syntax and the message-set wire format.
 */
package app.core;

public final class RawMessageInfo2 implements ConfigSource {
  public final SourceHandle messageInfo;
  public final String info;
  public final Object[] objects;
  /**
   * Bit 1 selects the proto2 syntax, and bit 2 marks the message-set wire format.
   */
  public final int flags;

  @Override
  public final int getSyntax() {
    // Any flags value with bit 1 clear counts as proto3.
    return (flags & 1) == 1
            ? ProtoMessageBase.Constants.SYNTAX_PROTO2
            : ProtoMessageBase.Constants.SYNTAX_PROTO3;
  }

  @Override
  public final boolean isMessageSetWireFormat() {
    return (flags & 2) == 2;
  }

  @Override
  public final SourceHandle getDefaultInstance() {
    return messageInfo;
  }

  public final String getInfo() {
    return info;
  }

  public final Object[] getObjects() {
    return objects;
  }

  public RawMessageInfo2(SourceHandle defaultInstance, String info, Object[] objects) {
    this.messageInfo = defaultInstance;
    this.info = info;
    this.objects = objects;

    int position = 0;
    // The info string must have at least one char, or charAt throws.
    int next = info.charAt(position++);

    // A char below 0xD800 is the whole value, so single-char flags are stored as they are.
    if (next < 0xD800) {
      flags = next;
      return;
    }

    // Chars from 0xD800 upwards carry 13 bits each, the last char ends the value.
    int result = next & 0x1FFF;
    int shift = 13;

    while ((next = info.charAt(position++)) >= 0xD800) {
      result |= (next & 0x1FFF) << shift;
      shift += 13;
    }

    // Example: chars 0xE005 then 0x0003 give 5 from the first char, and the second char is below
    // 0xD800, so the loop stops and flags = 5 | (3 << 13) = 24581. Bit 1 is set, so that means
    // proto2.
    flags = result | (next << shift);
  }
}
