/*
 * Defines a lite protocol-buffer style message with a registered default instance and a builder.
 * The base class drives it through dispatch. ProtoSwitchMaps.methodOrder translates the operation
 * code into one of seven cases: a new message, a new builder, the message info, the default
 * instance, the shared parser, the initialization status, or null. Any other mapped case throws
 * UnsupportedOperationException.
 */
package app.core;

public final class ProtoRecord
    extends LiteMessageBase<ProtoRecord, ProtoRecord.Builder>
    implements MessageContract {

  private static volatile MessageParser<ProtoRecord> parser;
  private static final ProtoRecord defaultInstance = new ProtoRecord();
  private DataSettings zzana;
  private UserSettings zzaoh;
  private CacheSettings zzaoq;
  private int zzj;

  static {
    // Registering at class load lets the base class look up the default instance by class before
    // any message is built.
    LiteMessageBase.registerDefaultInstance(ProtoRecord.class, defaultInstance);
  }

  /** Returns the pre-constructed default instance. */
  public static ProtoRecord getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final Object dispatch(int what, Object arg0, Object arg1) {
    // Operation codes are one-based, since what minus one indexes the table; a code of 0 or past
    // the table's end throws ArrayIndexOutOfBoundsException.
    switch (ProtoSwitchMaps.methodOrder[what - 1]) {
      case 1:
        return new ProtoRecord();
      case 2:
        return new Builder(null);
      case 3:
        {
          Object[] objects = new Object[] {"", "", "", ""};
          String info = "";
          return LiteMessageBase.newMessageInfo(defaultInstance, info, objects);
        }
      case 4:
        return defaultInstance;
      case 5:
        {
          // Lazily creates the shared parser with double-checked locking.
          MessageParser<ProtoRecord> tp = ProtoRecord.parser;
          // The parser field is volatile, so a parser published by one thread is fully visible to
          // others. The second read inside the lock stops two racing threads from each installing
          // their own parser.
          if (tp == null) {
            synchronized (ProtoRecord.class) {
              tp = ProtoRecord.parser;
              if (tp == null) {
                tp = new LiteMessageBase.DefaultParser<>(defaultInstance);
                ProtoRecord.parser = tp;
              }
            }
          }
          return tp;
        }
      case 6:
        // Reports initialized as byte 1 regardless of the message's field values.
        return (byte) 1;
      case 7:
        return null;
      default:
        {
          throw new UnsupportedOperationException();
        }
    }
  }

  public static final class Builder
      extends LiteMessageBase.BaseBuilder<ProtoRecord, Builder>
      implements MessageContract {

    public Builder() {
      super(ProtoRecord.getDefaultInstance());
    }

    /**
     * The ProtoSwitchMaps argument is ignored; it only tells this constructor apart from the
     * public one and is passed as null by dispatch case 2.
     */
    public Builder(ProtoSwitchMaps switchMaps) {
      this();
    }
  }
}
