/*
 * Protobuf-lite message holding model settings. The runtime drives it through dynamicMethod, which
 * returns new instances, builders, message info, the shared default instance and a parser that is
 * created lazily.
 */
package app.core;

public final class ModelSettingsProto extends GeneratedMessageLite<ModelSettingsProto, ModelSettingsProto.Builder> implements MessageLiteOrBuilder {
    private static final ModelSettingsProto DEFAULT_INSTANCE;
    private static volatile Parser<ModelSettingsProto> PARSER = null;
    private int bitField0;
    private int modelType_;
    private SettingsProto settings_;
    private float threshold_;

    public static final class Builder extends GeneratedMessageLite.Builder<ModelSettingsProto, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ModelSettingsProto.getDefaultInstance());
        }

        public Builder(ProtoMethodMap protoMethodMap) {
            this();
        }
    }

    static {
        // Registering the default instance while the class loads makes it available before any
        // parse or builder call.
        ModelSettingsProto modelSettingsProto = new ModelSettingsProto();
        DEFAULT_INSTANCE = modelSettingsProto;
        GeneratedMessageLite.registerDefaultInstance(ModelSettingsProto.class, modelSettingsProto);
    }

    public static ModelSettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The method number is 1-based and translated through ProtoMethodMap.methodSwitch. An
        // index outside that table throws, and an unmapped case throws
        // UnsupportedOperationException.
        switch (ProtoMethodMap.methodSwitch[method - 1]) {
            case 1:
                return new ModelSettingsProto();
            case 2:
                // The builder ignores its argument, so null is passed.
                return new Builder(null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<ModelSettingsProto> parser = PARSER;
                // Double-checked locking: the volatile field is read once and then re-read under
                // the class lock, so concurrent callers all receive the same published parser.
                if (parser == null) {
                    synchronized (ModelSettingsProto.class) {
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
}
