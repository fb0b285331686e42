/*
 * Declares a protobuf-lite message together with the ModelStatus enum, whose twelve constants
 * carry the numbers 0 to 11. The j method selects its case through ProtoMethodMap.SWITCH_MAP. Its
 * cases hand out new instances, a Builder seeded from the default instance, message info, the
 * registered default instance and a lazily created parser. The message info includes the enum
 * verifiers of both ModelType and ModelStatus.
 */
package app.core;

public final class ModelStatusMessage extends GeneratedMessageLite<ModelStatusMessage, ModelStatusMessage.Builder> implements MessageLiteOrBuilder {
    private static final ModelStatusMessage DEFAULT_INSTANCE;
    private static volatile Parser<ModelStatusMessage> PARSER;
    private int bitField0_;
    private int bitField1_;
    private int counter_;
    private long firstTimestamp_;
    private UiPreferences modelInfo_;
    private long secondTimestamp_;
    private long token_;

    public enum ModelStatus implements EnumLite {
        UNKNOWN_STATUS(0),
        EXPLICITLY_REQUESTED(1),
        IMPLICITLY_REQUESTED(2),
        MODEL_INFO_RETRIEVAL_SUCCEEDED(3),
        MODEL_INFO_RETRIEVAL_FAILED(4),
        SCHEDULED(5),
        DOWNLOADING(6),
        SUCCEEDED(7),
        FAILED(8),
        LIVE(9),
        UPDATE_AVAILABLE(10),
        DOWNLOADED(11);

        /**
         * The number returned by getNumber and matched by forNumber.
         */
        public final int value;

        static {
            new ModelStatusValueMap();
        }

        ModelStatus(int number) {
            this.value = number;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public final String toString() {
            // Includes the class name, identity hash in hex, number and constant name, so two
            // constants never print alike.
            return "<" + ModelStatus.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + getNumber() + " name=" + name() + ">";
        }

        /**
         * Maps a number back to its constant; anything outside 0 to 11, such as 12 or -1, gives
         * null rather than an exception.
         */
        public static ModelStatus forNumber(int number) {
            switch (number) {
                case 0:
                    return UNKNOWN_STATUS;
                case 1:
                    return EXPLICITLY_REQUESTED;
                case 2:
                    return IMPLICITLY_REQUESTED;
                case 3:
                    return MODEL_INFO_RETRIEVAL_SUCCEEDED;
                case 4:
                    return MODEL_INFO_RETRIEVAL_FAILED;
                case 5:
                    return SCHEDULED;
                case 6:
                    return DOWNLOADING;
                case 7:
                    return SUCCEEDED;
                case 8:
                    return FAILED;
                case 9:
                    return LIVE;
                case 10:
                    return UPDATE_AVAILABLE;
                case 11:
                    return DOWNLOADED;
                default:
                    return null;
            }
        }

        /**
         * Returns the shared EnumVerifierImpl.INSTANCE, which j places in this message's info
         * array.
         */
        public static Predicate2 getEnumVerifier() {
            return EnumVerifierImpl.INSTANCE;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ModelStatusMessage, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ModelStatusMessage.getDefaultInstance());
        }

        /**
         * The argument is ignored; j passes null.
         */
        public Builder(ProtoMethodMap marker) {
            this();
        }

    }

    // Dispatches the runtime's per-message operations by method index.
    @Override
    public final Object j(int method, Object arg0, Object arg1) {
        // method - 1 must fall inside SWITCH_MAP; unmapped results reach the default case and
        // throw UnsupportedOperationException.
        switch (ProtoMethodMap.SWITCH_MAP[method - 1]) {
            case 1:
                return new ModelStatusMessage();
            case 2:
                return new Builder(null);
            case 3:
                // The nine entries are passed as given, with the two verifiers in the fifth and
                // eighth positions.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ModelType.getEnumVerifier(), "", "", ModelStatus.getEnumVerifier(), ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Creates the parser lazily, once: the volatile read is repeated under the class
                // lock, so concurrent first calls share one instance.
                Parser<ModelStatusMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ModelStatusMessage.class) {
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
        // Set during class loading, before any Builder can exist, since each Builder reads
        // getDefaultInstance in its constructor.
        ModelStatusMessage defaultInstance = new ModelStatusMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ModelStatusMessage.class, defaultInstance);
    }

    public static ModelStatusMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

}
