/*
 * A protobuf-lite message with a nested StatusDetailProto message; each class answers the
 * runtime's generic requests through dynamicMethod. Each class keeps one DEFAULT_INSTANCE, which
 * its static block registers and its builders start from. dynamicMethod returns that instance or
 * builds message info from it. The parser is created lazily in dynamicMethod and shared through a
 * volatile static field.
 */
package app.core;

public final class StatusResponseProto extends GeneratedMessageLite<StatusResponseProto, StatusResponseProto.Builder> implements MessageLiteOrBuilder {
    private static final StatusResponseProto DEFAULT_INSTANCE = new StatusResponseProto();
    private int bitField;
    private HeaderMessage header_;
    private StatusDetailProto detail_;

    private int flags_;
    private static volatile Parser<StatusResponseProto> PARSER;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered here.
        GeneratedMessageLite.registerDefaultInstance(StatusResponseProto.class, DEFAULT_INSTANCE);
    }

    public static StatusResponseProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        Object generatedMessageLite;

        switch (MessageSwitchMap.values[i - 1]) {
            case 1:
                generatedMessageLite = new StatusResponseProto();
                break;
            case 2:
                // The null argument only selects the overload; that constructor ignores it and
                // delegates to the no-argument one.
                generatedMessageLite = new Builder(null);
                break;
            case 3:
                Object[] objects = {"", "", "", ""};
                generatedMessageLite = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                break;
            case 4:
                generatedMessageLite = DEFAULT_INSTANCE;
                break;
            case 5:
                // Double-checked locking: the volatile field is read once outside the lock and
                // again inside it, so two threads racing on a null parser end up sharing whichever
                // one the first thread stores.
                Parser<StatusResponseProto> parser = PARSER;
                if (parser == null) {
                    synchronized (StatusResponseProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                generatedMessageLite = parser;
                break;
            case 6:
                generatedMessageLite = (byte) 1;
                break;
            case 7:
                generatedMessageLite = null;
                break;
            // Any mapped value other than 1 to 7 is rejected.
            default:
                throw new UnsupportedOperationException();
        }
        return generatedMessageLite;
    }

    /**
     * Builder starts from the shared default instance.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<StatusResponseProto, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(StatusResponseProto.getDefaultInstance());
        }

        public Builder(MessageSwitchMap marker) {
            this();
        }
    }

    /**
     * Nested message with its own default instance, parser and builder, following the same
     * dynamicMethod scheme as the outer class.
     */
    public static final class StatusDetailProto extends GeneratedMessageLite<StatusDetailProto, StatusDetailProto.StatusDetailBuilder> implements MessageLiteOrBuilder {
        private static final StatusDetailProto DEFAULT_INSTANCE = new StatusDetailProto();
        private int bitField;
        private boolean enabled_;
        private int count_;
        private DetailList details_;
        private static volatile Parser<StatusDetailProto> PARSER;

        static {
            // Registered after the field initializer above, for the same textual-order reason as
            // in the outer class.
            GeneratedMessageLite.registerDefaultInstance(StatusDetailProto.class, DEFAULT_INSTANCE);
        }

        public static StatusDetailProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object dynamicMethod(int i, Object obj, Object obj2) {
            Object generatedMessageLite;

            switch (MessageSwitchMap.values[i - 1]) {
                case 1:
                    generatedMessageLite = new StatusDetailProto();
                    break;
                case 2:
                    generatedMessageLite = new StatusDetailBuilder(null);
                    break;
                case 3:
                    // Unlike the outer message, the objects here include Element.verifier().
                    Object[] objects = {"", "", Element.verifier(), "", ""};
                    generatedMessageLite = GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
                    break;
                case 4:
                    generatedMessageLite = DEFAULT_INSTANCE;
                    break;
                case 5:
                    // Same double-checked creation as the outer parser, but locked on this nested
                    // class.
                    Parser<StatusDetailProto> parser = PARSER;
                    if (parser == null) {
                        synchronized (StatusDetailProto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    generatedMessageLite = parser;
                    break;
                case 6:
                    generatedMessageLite = (byte) 1;
                    break;
                case 7:
                    generatedMessageLite = null;
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return generatedMessageLite;
        }

        /**
         * Also starts from its own class's default instance; case 2 calls the marker constructor
         * with null.
         */
        public static final class StatusDetailBuilder extends GeneratedMessageLite.Builder<StatusDetailProto, StatusDetailBuilder> implements MessageLiteOrBuilder {
            public StatusDetailBuilder(){
                super(StatusDetailProto.getDefaultInstance());
            }

            public StatusDetailBuilder(MessageSwitchMap marker) {
                this();
            }
        }
    }
}
