/*
 * Defines a lite protobuf-style message with two optional fields, an int count and a long
 * timestamp, whose presence is tracked in bitField0_. newBuilder obtains a Builder through the
 * default instance. The builder's setters copy the wrapped instance first when it was already
 * built, then write through static helpers that set both the field and its presence bit.
 * dynamicMethod answers the base class's generic requests through
 * CounterMessageDispatch.methodIndex, including a lazily created shared parser. The default
 * instance is created and registered at class load.
 */
package app.core;

public final class CounterMessage extends LiteMessageBase<CounterMessage, CounterMessage.Builder> implements MessageAccessor {
    private static final CounterMessage DEFAULT_INSTANCE;
    /**
     * Starts as null and is filled on the first parser request in dynamicMethod.
     */
    private static volatile MessageParser<CounterMessage> PARSER;
    /**
     * Presence bits: 1 count, 2 timestamp.
     */
    private int bitField0_;
    private int count_;
    private long timestamp_;

    public static final class Builder extends LiteMessageBase.BuilderBase<CounterMessage, CounterMessage.Builder> implements MessageAccessor {
        public Builder(CounterMessageDispatch marker) {
            this();
        }

        public Builder() {
            super(CounterMessage.getDefaultInstance());
        }

        public final CounterMessage.Builder setCount(int value) {
            // After a build, the wrapped instance is copied once before editing and the flag is
            // reset, so a chain of setters copies only once.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            CounterMessage.setCount((CounterMessage) this.instance, value);
            return this;
        }

        public final CounterMessage.Builder setTimestamp(long value) {
            // Same copy-on-write guard as setCount, so mixing the two setters in one chain still
            // copies at most once.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            CounterMessage.setTimestamp((CounterMessage) this.instance, value);
            return this;
        }
    }

    public static void setCount(CounterMessage counterMessage, int value) {
        counterMessage.setCountField(value);
    }

    public static void setTimestamp(CounterMessage counterMessage, long value) {
        counterMessage.setTimestampField(value);
    }

    public static CounterMessage.Builder newBuilder() {
        // Goes through the default instance's createBuilder rather than calling the Builder
        // constructor directly.
        return (CounterMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CounterMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setCountField(int value) {
        // Setting the count marks it present even when the value is 0, so hasCount separates an
        // explicit 0 from unset.
        this.bitField0_ |= 1;
        this.count_ = value;
    }

    public final void setTimestampField(long value) {
        // A timestamp of 0L also counts as set once this runs.
        this.bitField0_ |= 2;
        this.timestamp_ = value;
    }

    public final boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getCount() {
        return this.count_;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 2) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The one-based method number is shifted down to index the dispatch table, and the table
        // entry selects the case.
        switch (CounterMessageDispatch.methodIndex[method - 1]) {
            case 1:
                return new CounterMessage();
            case 2:
                return new CounterMessage.Builder((CounterMessageDispatch) null);
            case 3:
                Object[] objects = {"", "", ""};
                return LiteMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // The volatile field is read again inside the lock, so racing threads end up
                // sharing a single parser.
                MessageParser<CounterMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (CounterMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessageBase.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs at class load. newBuilder and getDefaultInstance depend on DEFAULT_INSTANCE being
        // assigned here.
        CounterMessage instance = new CounterMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessageBase.registerDefaultInstance(CounterMessage.class, instance);
    }
}
