/*
 * Defines a protobuf-lite message whose behaviour is supplied through dynamicMethod. The
 * GeneratedMessageLite base calls it with an operation code, and the code is mapped through
 * MethodSwitchMap.cases to create instances, builders, message info, the default instance or the
 * parser. One DEFAULT_INSTANCE is created and registered in the static initializer, and Builder
 * starts from it.
 */
package app.core;

public final class SettingsMessage extends
    GeneratedMessageLite<SettingsMessage, SettingsMessage.Builder> implements
    MessageLiteOrBuilder {
    private int bitField0;
    private TimestampInfo timestamp_ ;

    private AppInfo zzana;

    private NetworkInfo zzant;

    private UserInfo userInfo_ ;
    private int zzanu;
    private int zzanv;

    public static final class Builder extends
            GeneratedMessageLite.Builder<SettingsMessage, Builder> implements
            MessageLiteOrBuilder {

        public Builder() {
            super(SettingsMessage.getDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0, Object arg1) {
        // method is 1-based, so cases is indexed at method - 1; a mapped value outside 1 to 7
        // throws UnsupportedOperationException.
        switch (MethodSwitchMap.cases[method - 1]) {
            case 1: {
                return new SettingsMessage();
            }
            case 2: {
                return new Builder();
            }
            case 3: {
                Object[] objects = new Object[] {
                        "",
                        "",
                        "",
                        "zzana",
                        "zzant",
                        "zzanu",
                        "zzanv",
                };
                String info =
                        "";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                Parser<SettingsMessage> parser = PARSER;
                // Double-checked lazy creation: because PARSER is volatile, the second read inside
                // the lock sees a parser set by another thread, so only one parser gets stored.
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final SettingsMessage DEFAULT_INSTANCE;
    static {
        // Registration happens during class initialization, so DEFAULT_INSTANCE is set before any
        // Builder or parser built from it can exist.
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SettingsMessage.class, defaultInstance);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so the lazily created parser is visible across threads; it stays null until the
     * first case 5 request.
     */
    private static volatile Parser<SettingsMessage> PARSER;
}
