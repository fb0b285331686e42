/*
 * Message type with a string and a repeated entry list. Its generic k dispatcher answers the
 * runtime's requests for new instances, builders, field info, the shared default and a lazily
 * built parser.
 */
package app.core;

public final class ConfigMessage extends ViewStateType<ConfigMessage, ConfigMessage.Builder> implements MessageInfoProvider {
    private static volatile MessageParser<ConfigMessage> parser;
    /**
     * Registered below under the class, and reused by builders and the parser as the starting
     * message.
     */
    private static final ConfigMessage defaultInstance = new ConfigMessage();
    // Field names are resolved reflectively through the message info
    private int zzc;
    private String zzd = "";
    private ExtendedList<ConfigEntry> zze = ViewStateType.emptyList();

    static {
        ViewStateType.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    public static final class Builder extends ViewStateType.BaseBuilder<ConfigMessage, Builder> implements MessageInfoProvider {
        public Builder() {
            super(ConfigMessage.getDefaultInstance());
        }

        public Builder(ItemFilterSpec spec) {
            this();
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    public final Object k(int method, Object arg1, Object arg2) {
        // ItemFilterSpec.switchMap turns the requested operation number into a case; a mapped case
        // outside 1 to 7 throws UnsupportedOperationException.
        switch (ItemFilterSpec.switchMap[method - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objects = {"", "", "", ConfigEntry.class};
                return ViewStateType.newMessageInfo(defaultInstance, "", objects);
            case 4:
                return defaultInstance;
            case 5:
                // Double-checked locking: the volatile field is read once without a lock, and only
                // a null value takes the class lock and checks again, so concurrent first calls
                // share one parser.
                MessageParser<ConfigMessage> parser2 = parser;
                if (parser2 == null) {
                    synchronized (ConfigMessage.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ViewStateType.DefaultParser<>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
