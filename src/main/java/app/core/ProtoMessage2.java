/*
 * Defines a lite message type whose framework operations are served by dynamicMethod. The base
 * class passes an operation code, which ConstructorMarker.caseMap translates into a case.
 * Depending on the case, it returns a new instance, a new Builder, the message info, the default
 * instance or the lazily created shared parser. The static initializer creates and registers the
 * default instance when the class is initialized, so it exists before any instance can call
 * dynamicMethod.
 */
package app.core;

public final class ProtoMessage2 extends LiteMessage<ProtoMessage2, ProtoMessage2.Builder> implements LiteMessageOrBuilder {

    public static final class Builder extends LiteMessage.Builder<ProtoMessage2, Builder> implements LiteMessageOrBuilder {

        public Builder() {
            super(ProtoMessage2.getDefaultInstance());
        }

        /**
         * The marker argument is ignored. Case 2 calls this constructor with null.
         */
        public Builder(ConstructorMarker marker) {
            this();
        }
    }

    // Read reflectively through the message info.
    private int bitField0;
    private int firstValue;
    private int secondValue;

    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser<ProtoMessage2> PARSER;

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int operation, Object arg0, Object arg1) {
        // operation - 1 indexes caseMap, so an operation of 0 or one past the array's length
        // throws ArrayIndexOutOfBoundsException. Mapped values outside 1 to 7 throw
        // UnsupportedOperationException.
        switch (ConstructorMarker.caseMap[operation - 1]) {
            case 1:
                return new ProtoMessage2();
            case 2:
                return new Builder((ConstructorMarker) null);
            case 3:
                Object[] objects = {"", "", ""};
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once, then rechecked under
                // the class lock, so concurrent first calls create only one parser.
                Object parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = (MessageParser) parser;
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
        // Registers the default instance with the base class under ProtoMessage2.class.
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        LiteMessage.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }
}
