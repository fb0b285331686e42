/*
 * Defines a value type holding a header, two UiFlags values and an enabled flag; the nested
 * UiFlags holds four booleans. Each class creates one default instance in its static initializer,
 * hands it to ga5.o, and starts its builders from it. Per-operation behaviour goes through j,
 * which maps its int argument via ProtoMethodMap.methodOrdinals. Depending on the result, j
 * returns a new instance, a new builder, the shared default, a lazily created shared parser, the
 * byte 1 or null; any other ordinal throws UnsupportedOperationException.
 */
package app.core;

public final class UiPreferences extends ga5<UiPreferences, UiPreferences.UiPreferencesBuilder> implements zb5 {
    private static final UiPreferences DEFAULT_INSTANCE;
    /**
     * volatile so that the double-checked locking in j publishes a fully built parser to other
     * threads.
     */
    private static volatile jc5<UiPreferences> PARSER;
    private int bitField0;
    private ProtoHeader header;
    private UiFlags primarySettings;
    private UiFlags secondarySettings;
    private boolean enabled;

    public static final class UiPreferencesBuilder extends ga5.b<UiPreferences, UiPreferencesBuilder> implements zb5 {
        public UiPreferencesBuilder() {
            super(UiPreferences.getDefaultInstance());
        }

        /**
         * The ProtoMethodMap argument is ignored; j passes null to reach this constructor.
         */
        public UiPreferencesBuilder(ProtoMethodMap protoMethodMap) {
            this();
        }
    }

    public static final class UiFlags extends ga5<UiFlags, UiFlags.UiFlagsBuilder> implements zb5 {
        private static final UiFlags DEFAULT_INSTANCE;
        private static volatile jc5<UiFlags> PARSER;
        private int bitField0;
        private boolean flagFour;
        private boolean flagOne;
        private boolean flagThree;
        private boolean flagTwo;

        public static final class UiFlagsBuilder extends ga5.b<UiFlags, UiFlagsBuilder> implements zb5 {
            public UiFlagsBuilder() {
                super(UiFlags.getDefaultInstance());
            }

            public UiFlagsBuilder(ProtoMethodMap protoMethodMap) {
                this();
            }
        }

        static {
            // DEFAULT_INSTANCE is assigned before ga5.o runs, so it is already non-null when
            // handed over.
            UiFlags defaultInstance = new UiFlags();
            DEFAULT_INSTANCE = defaultInstance;
            ga5.o(UiFlags.class, defaultInstance);
        }

        public static UiFlags getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final Object j(int i, Object obj, Object obj2) {
            // The argument is one-based: i = 1 reads methodOrdinals[0], and an i below 1 or past
            // the table length throws ArrayIndexOutOfBoundsException.
            switch (ProtoMethodMap.methodOrdinals[i - 1]) {
                case 1:
                    return new UiFlags();
                case 2:
                    return new UiFlagsBuilder(null);
                case 3:
                    return ga5.l(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5:
                    // Lazily create the parser with double-checked locking.
                    jc5<UiFlags> defaultInstanceBasedParser = PARSER;
                    if (defaultInstanceBasedParser == null) {
                        synchronized (UiFlags.class) {
                            // Re-read under the lock so that when two threads both saw null, only
                            // the first creates the parser and the second returns that same one.
                            defaultInstanceBasedParser = PARSER;
                            if (defaultInstanceBasedParser == null) {
                                defaultInstanceBasedParser = new ga5.a<>(DEFAULT_INSTANCE);
                                PARSER = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return defaultInstanceBasedParser;
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    static {
        // Runs once at class load, so getDefaultInstance never returns null.
        UiPreferences defaultInstance = new UiPreferences();
        DEFAULT_INSTANCE = defaultInstance;
        ga5.o(UiPreferences.class, defaultInstance);
    }

    public static UiPreferences getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object j(int i, Object obj, Object obj2) {
        // Same dispatch as UiFlags.j, using UiPreferences types and this class's own default
        // instance and parser.
        switch (ProtoMethodMap.methodOrdinals[i - 1]) {
            case 1:
                return new UiPreferences();
            case 2:
                return new UiPreferencesBuilder(null);
            case 3:
                return ga5.l(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Lazily create the parser with double-checked locking.
                jc5<UiPreferences> defaultInstanceBasedParser = PARSER;
                if (defaultInstanceBasedParser == null) {
                    synchronized (UiPreferences.class) {
                        defaultInstanceBasedParser = PARSER;
                        if (defaultInstanceBasedParser == null) {
                            defaultInstanceBasedParser = new ga5.a<>(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                        }
                    }
                }
                return defaultInstanceBasedParser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
