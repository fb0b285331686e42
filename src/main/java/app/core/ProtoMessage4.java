/*
 * Lite protocol-buffer message type with a builder, a shared default instance and a lazily created
 * parser. dynamicMethod is the single entry point for per-type operations. It maps the requested
 * method through ProtoMethodMap.methodIndices and returns a new message, a builder, message info,
 * the default instance or the parser. The default instance is registered in a static block, so it
 * is found by class.
 */
package app.core;

public final class ProtoMessage4 extends GeneratedLiteMessage<ProtoMessage4, ProtoMessage4.Builder>
        implements LiteMessageOrBuilder {

    public ProtoMessage4() {
    }

    public static final class Builder extends GeneratedLiteMessage.Builder<ProtoMessage4, Builder>
            implements LiteMessageOrBuilder {
        public Builder() {
            // Each builder starts from the shared default instance.
            super(ProtoMessage4.getDefaultInstance());
        }

        public Builder(ProtoMethodMap unused) {
            this();
        }
    }

    private int bitField;
    private PrimarySubMessage subMessageOne;
    private SecondarySubMessage subMessageTwo;
    private ModelVersionProto nestedMessage;

    private static volatile MessageParser<ProtoMessage4> parser;

    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();

    static {
        GeneratedLiteMessage.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object argument, Object extra) {
        // method is 1-based; codes that map to no case reach the default and throw
        // UnsupportedOperationException.
        switch (ProtoMethodMap.methodIndices[method - 1]) {
            case 1:
                return new ProtoMessage4();
            case 2:
                return new ProtoMessage4.Builder(null);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "",
                        new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;

            case 5:
                // Double-checked locking: the volatile field lets later reads skip the lock once a
                // parser exists, and the second read inside the lock stops two threads from each
                // creating one.
                MessageParser<ProtoMessage4> localParser = parser;
                if (localParser == null) {
                    synchronized (ProtoMessage4.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new GeneratedLiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
