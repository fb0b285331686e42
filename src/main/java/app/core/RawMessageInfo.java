package app.core;

public final class RawMessageInfo implements ConnectionState {
  public final ProtoMessage defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public RawMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    // Scan the info string to extract the flags. A first character below \uD800 is the whole
    // value. Otherwise each character at or above \uD800 contributes its lower 13 bits, and the
    // first character below \uD800 supplies the remaining high bits.
    int position = 0;
    int value = info.charAt(position++);
    if (value < 0xD800) {
      flags = value;
    } else {
      int result = value & 0x1fff;
      int shift = 13;
      while ((value = info.charAt(position++)) >= 0xD800) {
        result |= (value & 0x1fff) << shift;
        shift += 13;
      }
      flags = result | (value << shift);
    }
  }

  public String getInfo() {
    return info;
  }

  public Object[] getObjects() {
    return objects;
  }

  @Override
  public ProtoMessage getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public int getSyntax() {
    // Bit 0 set selects MODE_ONE. Clear selects MODE_TWO.
    return (flags & 0x1) == 0x1 ?
        ModeConstants.MODE_ONE : ModeConstants.MODE_TWO;
  }

  @Override
  public boolean isConnected() {
    // Connected when bit 1 of the flags is set.
    return (flags & 0x2) == 0x2;
  }
}
