/*
 * Declares a protobuf-lite style message whose base class drives its lifecycle through dispatch.
 * The base passes a method code to create instances and builders and to fetch the message info,
 * the default instance or the parser. A single default instance is built and registered when the
 * class loads, and both Builder constructors start from it.
 */
package app.core;

/**
 * Protobuf-lite message class.
 */

public final class ProtoSettings extends GeneratedMessageBase<ProtoSettings, ProtoSettings.Builder> implements MessageOrBuilder {

    public static ProtoSettings getDefaultInstance() {return DEFAULT_INSTANCE;}

    @Override
    public final Object dispatch(int method, Object is, Object ms) {

        // method is one-based: ORDINALS maps method - 1 to a case number, and an ordinal outside 1
        // to 7 throws UnsupportedOperationException.
        switch (ProtoMethodMap.ORDINALS[method - 1]) {

            case 1 :
                return new ProtoSettings();

            case 2 :
                return new Builder(null);

            case 3 :
                return GeneratedMessageBase.newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "",
                                "",
                                "",
                                ""});

            case 4 :
                return DEFAULT_INSTANCE;

            case 5 : {
                Parser<ProtoSettings> parser = ProtoSettings.parser;
                if (parser == null) {
                    // Double-checked locking on the volatile field: the second read inside the
                    // lock stops two threads from each creating and publishing their own parser.
                    synchronized (ProtoSettings.class) {
                        parser = ProtoSettings.parser;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageBase.DefaultInstanceParser<>(
                                            DEFAULT_INSTANCE);
                            ProtoSettings.parser = parser;
                        }
                    }
                }
                return parser;
            }

            case 6 :
                // Always returns 1 regardless of the other two arguments; case 7 likewise ignores
                // them and returns null.
                return Byte.valueOf((byte) 1);

            case 7 :
                return null;
            default :
                throw
                        new
                                UnsupportedOperationException();
        }
    }

    private  int bitField;

    private SubMessageOne header;

    private SubMessageTwo body;

    private ModelVersionProto footer;

    private static final ProtoSettings DEFAULT_INSTANCE;
    static {
        ProtoSettings defaultInstance = new ProtoSettings();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration runs when the class loads, so the base class can look up DEFAULT_INSTANCE
        // before any dispatch call.
        GeneratedMessageBase.registerDefaultInstance(ProtoSettings.class, defaultInstance);
    }

    public static final class Builder
            extends
            GeneratedMessageBase.MessageBuilderBase<ProtoSettings, Builder> implements MessageOrBuilder {
        public Builder() {
            super(ProtoSettings.getDefaultInstance());
        }

        public Builder(ProtoMethodMap unused) {
            this();
        }
    }


    private static volatile Parser<ProtoSettings> parser;
}
