/*
 * Lite protobuf message with two long fields and a bit field, backed by one shared default
 * instance registered with xf4 when the class loads. The j method is a dispatch point: the
 * operation number, minus one, indexes MethodSwitchMap.VALUES, and the mapped case returns a new
 * message, a new Builder, schema info built from the default instance, the default instance
 * itself, a lazily made parser, or a constant. Unknown cases throw UnsupportedOperationException.
 */
package app.core;

/**
 * Protobuf lite message holding two int64 fields.
 */
public final class LongPairMessage extends
    xf4<LongPairMessage, LongPairMessage.Builder> implements
    kl4 {
  private static volatile em4<LongPairMessage> PARSER;
  private static final LongPairMessage DEFAULT_INSTANCE = new LongPairMessage();
  private int bitField0;
  private long seconds_;
  private long nanos_;

  static {
    // Registration runs once per class load, after DEFAULT_INSTANCE exists.
    xf4.m(LongPairMessage.class, DEFAULT_INSTANCE);
  }

  public static LongPairMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object j(int method, Object arg0, Object arg1) {
    // Operation numbers start at 1, hence the subtraction before indexing the table.
    switch (MethodSwitchMap.VALUES[method - 1]) {
      case 1:
        return new LongPairMessage();
      case 2:
        return new Builder(null);
      case 3: {
        Object[] objects = {"", "", ""};
        return xf4.l(DEFAULT_INSTANCE, "",
            objects);
      }
      case 4:
        return DEFAULT_INSTANCE;
      case 5: {
        // Double-checked locking on the volatile field: the lock is taken only while PARSER is
        // still null, and the second read stops two threads from each creating a parser.
        em4<LongPairMessage> parser = PARSER;
        if (parser == null) {
          synchronized (LongPairMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new xf4.b<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends
      xf4.a<LongPairMessage, LongPairMessage.Builder> implements
      kl4 {
    public Builder() {
      super(LongPairMessage.getDefaultInstance());
    }

    /**
     * The marker argument is ignored; this only delegates to the no-argument constructor.
     */
    public Builder(MethodSwitchMap marker) {
      this();
    }
  }
}
