/*
 * Protobuf-lite message that carries a ModelVersion enum value, with its own enum and verifier.
 * dynamicMethod is the runtime's single entry point for new instances, builders, message info, the
 * default instance and the lazily built parser.
 */
package app.core;

public final class ModelVersionProto extends GeneratedMessageLite<ModelVersionProto, ModelVersionProto.Builder> implements MessageLiteOrBuilder {
    private static final ModelVersionProto DEFAULT_INSTANCE;
    private static volatile Parser<ModelVersionProto> PARSER;
    private int bitField0;
    private int zzapa;
    private int zzer;

    public static final class Builder extends GeneratedMessageLite.Builder<ModelVersionProto, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(ModelVersionProto.getDefaultInstance());
        }

        /**
         * The argument is ignored; dynamicMethod passes null.
         */
        public Builder(ProtoMethodMap protoMethodMap) {
            this();
        }
    }

    /**
     * Wire numbers are fixed by the constructor arguments; changing one would make stored or
     * received values read as a different constant.
     */
    public enum ModelVersion implements EnumLite {
        UNKNOWN_MODEL_TYPE(0),
        STABLE_MODEL(1),
        LATEST_MODEL(2);

        public final int value;

        static {
            new ModelVersionLiteMap();
        }

        ModelVersion(int i10) {
            this.value = i10;
        }

        /**
         * Maps a wire number back to its constant. For example, 2 gives LATEST_MODEL, and any
         * number other than 0, 1 or 2 gives null instead of throwing.
         */
        public static ModelVersion forNumber(int i10) {
            if (i10 != 0) {
                if (i10 != 1) {
                    if (i10 != 2) {
                        return null;
                    }
                    return LATEST_MODEL;
                }
                return STABLE_MODEL;
            }
            return UNKNOWN_MODEL_TYPE;
        }

        public static Predicate2 getVerifier() {
            return ModelVersionVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Override
        public final String toString() {
            // Includes the identity hash, number and name, so no two constants print alike.
            return "<" + ModelVersion.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
                    + this.value + " name=" + name() + ">";
        }
    }

    static {
        // Created and registered while the class loads, so the runtime finds the default instance
        // before any parsing.
        ModelVersionProto modelVersionProto = new ModelVersionProto();
        DEFAULT_INSTANCE = modelVersionProto;
        GeneratedMessageLite.registerDefaultInstance(ModelVersionProto.class, modelVersionProto);
    }

    public static ModelVersionProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The 1-based method number is translated through ProtoMethodMap.methodSwitch; any
        // unmapped result throws UnsupportedOperationException.
        switch (ProtoMethodMap.methodSwitch[method - 1]) {
            case 1:
                return new ModelVersionProto();
            case 2:
                return new Builder(null);
            case 3:
                // The object list names the fields zzer and zzapa and supplies ModelVersion's
                // verifier alongside them.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "zzer", "zzapa", ModelVersion.getVerifier()});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser<ModelVersionProto> parser = PARSER;
                // Only a caller that finds no parser takes the class lock, and the re-read inside
                // the lock stops a second parser from being created.
                if (parser == null) {
                    synchronized (ModelVersionProto.class) {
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
