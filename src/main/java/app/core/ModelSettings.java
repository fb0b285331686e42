/*
 * Protobuf-lite message holding a model version and two component sub-messages. The lite runtime
 * drives it through dynamicMethod, which selects an operation by code. Depending on the code it
 * builds a new message or Builder, describes the message, returns the shared default instance or a
 * lazily created parser, or returns a fixed byte or null. The static initializer must register the
 * default instance before any of this runs.
 */
package app.core;

public final class ModelSettings extends ProtoLiteMessage<ModelSettings, ModelSettings.Builder> implements ProtoLiteMessageOrBuilder {
    private static final ModelSettings DEFAULT_INSTANCE;
    private static volatile ProtoLiteParser<ModelSettings> PARSER;

    private int bitField0;
    private ModelVersionMessage modelVersion;
    private FirstComponentMessage firstComponent;
    private SecondComponentMessage secondComponent;

    /**
     * Every Builder starts from the shared default instance.
     */
    public static final class Builder extends ProtoLiteMessage.Builder<ModelSettings, Builder> implements ProtoLiteMessageOrBuilder {
        public Builder() {
            super(ModelSettings.getDefaultInstance());
        }

        /**
         * Ignores its argument; it exists so dynamicMethod can create a Builder with new
         * Builder(null).
         */
        public Builder(ProtoMethodMap marker) {
            this();
        }
    }

    static {
        // Registers the default instance with the base class at class load, so lookups by class
        // and getDefaultInstance both see the same object.
        ModelSettings defaultInstance = new ModelSettings();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteMessage.registerDefaultInstance(ModelSettings.class, defaultInstance);
    }

    public static ModelSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The code is 1-based and is translated through ProtoMethodMap.SWITCH_MAP. A code whose
        // mapped value matches no case falls through to UnsupportedOperationException.
        switch (ProtoMethodMap.SWITCH_MAP[i - 1]) {
            case 1:
                return new ModelSettings();
            case 2:
                return new Builder(null);

            case 3:
                return ProtoLiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});

            case 4:
                return DEFAULT_INSTANCE;

            case 5:
                // Double-checked locking. The volatile field is read once into a local, and the
                // second check inside the lock means racing threads still create only one parser.
                ProtoLiteParser<ModelSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ModelSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoLiteMessage.DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;

            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        throw new UnsupportedOperationException();
    }
}
