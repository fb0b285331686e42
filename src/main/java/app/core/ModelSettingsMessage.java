/*
 * Declares a protobuf-lite message type with a nested ModelConfigMessage message. Each has its own
 * Builder, a single registered default instance and a lazily created parser. The runtime reaches
 * each type through its j method, which looks up method - 1 in ProtoMethodMap.SWITCH_MAP and
 * switches on the result. Both builders start from their type's default instance, which the static
 * initializer creates and registers with GeneratedMessageLite when the class loads.
 */
package app.core;

public final class ModelSettingsMessage extends GeneratedMessageLite<ModelSettingsMessage, ModelSettingsMessage.Builder> implements MessageLiteOrBuilder {
    private static final ModelSettingsMessage DEFAULT_INSTANCE;
    private static volatile Parser<ModelSettingsMessage> PARSER;
    private int bitField0_;
    private int bitField1_;
    private ModelConfigMessage config_;
    private SettingsInfo settings_;

    /**
     * Nested message with the same structure as the outer one; its message info also passes
     * ModelType's enum verifier.
     */
    public static final class ModelConfigMessage extends GeneratedMessageLite<ModelConfigMessage, ModelConfigMessage.Builder> implements MessageLiteOrBuilder {
        private static final ModelConfigMessage DEFAULT_INSTANCE;
        private static volatile Parser<ModelConfigMessage> PARSER;
        private int bitField0_;
        private int bitField1_;
        private boolean enabled_;
        private PrimaryConfig first_;
        private SecondaryConfig second_;

        public static final class Builder extends GeneratedMessageLite.Builder<ModelConfigMessage, Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(ModelConfigMessage.getDefaultInstance());
            }

            /**
             * The ProtoMethodMap argument is ignored; j passes null here.
             */
            public Builder(ProtoMethodMap marker) {
                this();
            }

        }

        // Dispatches the runtime's per-message operations by method index.
        @Override
        public final Object j(int method, Object arg0, Object arg1) {
            // A method value whose index falls outside SWITCH_MAP throws
            // ArrayIndexOutOfBoundsException before any case runs; a mapped value other than 1 to
            // 7 ends in UnsupportedOperationException.
            switch (ProtoMethodMap.SWITCH_MAP[method - 1]) {
                case 1:
                    return new ModelConfigMessage();
                case 2:
                    return new Builder(null);
                case 3:
                    // The object array is passed as given, with ModelType's verifier in its third
                    // slot.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ModelType.getEnumVerifier(), "", "", ""});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // Double-checked creation: the volatile PARSER is read once and then re-read
                    // under the class lock, so racing first callers store only one parser.
                    Parser<ModelConfigMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (ModelConfigMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case 6:
                    // Returns the constant byte 1 regardless of arguments.
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            // Runs at class load, so DEFAULT_INSTANCE is set before getDefaultInstance or any
            // Builder can read it.
            ModelConfigMessage defaultInstance = new ModelConfigMessage();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ModelConfigMessage.class, defaultInstance);
        }

        public static ModelConfigMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ModelSettingsMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ModelSettingsMessage.getDefaultInstance());
        }

        /**
         * Ignores its argument, as the nested builder does.
         */
        public Builder(ProtoMethodMap marker) {
            this();
        }

    }

    // Dispatches the runtime's per-message operations by method index.
    @Override
    public final Object j(int method, Object arg0, Object arg1) {
        // Same dispatch as the nested type, except that the message info array carries no verifier
        // and cases 1 and 2 build the outer message and its Builder.
        switch (ProtoMethodMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new ModelSettingsMessage();
            case 2:
                return new Builder(null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Same double-checked locking, on this class's own PARSER.
                Parser<ModelSettingsMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ModelSettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        // Registration links the class to its default instance for the GeneratedMessageLite
        // runtime.
        ModelSettingsMessage defaultInstance = new ModelSettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ModelSettingsMessage.class, defaultInstance);
    }

    public static ModelSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
