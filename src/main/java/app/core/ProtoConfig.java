/*
 * Message class holding a string pattern, two flags and an int limit, with presence tracked in
 * bitField0_. One static default instance is created at class load and registered. dispatch
 * answers numbered framework requests such as new instance, builder, default instance and parser.
 * Builder edits a shared instance and copies it only after a build.
 */
package app.core;

public final class ProtoConfig extends ViewStateType<ProtoConfig, ProtoConfig.Builder> implements MessageInfoProvider {

    /**
     * Presence bits: 0b1 is set by setPattern and 0x8 is read by hasLimit.
     */
    private int bitField0_;

    private String pattern_ = "";

    public final String getPattern() {
        return pattern_;
    }

    public final void setPattern(String value) {
        // Throws NullPointerException on a null value before the presence bit or field changes.
        value.getClass();
        bitField0_ |= 0b1;
        pattern_ = value;
    }

    /**
     * Static entry point through which Builder writes the pattern into its instance.
     */
    public static void assignPattern(ProtoConfig config, String value) {
        config.setPattern(value);
    }

    private boolean enabled_;

    public final boolean isEnabled() {
        return enabled_;
    }

    private boolean verified_;

    public final boolean isVerified() {
        return verified_;
    }

    private int limit_;

    public final boolean hasLimit() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    public final int getLimit() {
        return limit_;
    }

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // method is 1-based through MethodSwitchMap.INDEX, so method 0 would throw
        // ArrayIndexOutOfBoundsException; an unmapped case throws UnsupportedOperationException.
        switch (MethodSwitchMap.INDEX[method - 1]) {
            case 1: // new mutable instance
                return new ProtoConfig();
            case 2: // new builder
                return new ProtoConfig.Builder();
            case 3: { // build message info
                Object[] objects = {"", "", "", "", ""};
                return ViewStateType.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 4: // get default instance
                return DEFAULT_INSTANCE;
            // Double-checked locking on the volatile PARSER: the unlocked read is fast, and the
            // second read under the class lock keeps two threads from each creating a parser.
            case 5: { // get parser
                MessageParser<ProtoConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ViewStateType.DefaultParser<ProtoConfig>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 6: // get memoized is initialized
                // Always reports the message as initialized, so no required-field check runs.
                return (byte) 1;
            case 7: // set memoized is initialized
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final ProtoConfig DEFAULT_INSTANCE;
    static {
        // The default instance must exist before any Builder is made, because the Builder
        // constructor starts from it.
        ProtoConfig message = new ProtoConfig();
        DEFAULT_INSTANCE = message;
        ViewStateType.registerDefaultInstance(ProtoConfig.class, message);
    }

    private static volatile MessageParser<ProtoConfig> PARSER;

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends ViewStateType.AbstractBuilder<ProtoConfig, Builder>
            implements MessageInfoProvider {

        public Builder() {
            super(ProtoConfig.getDefaultInstance());
        }

        public final String getPattern() {
            return ((ProtoConfig) instance).getPattern();
        }

        /**
         * When isBuilt is set, copyOnWrite runs before the write and the flag is cleared, so later
         * setters skip the copy until the next build.
         */
        public final Builder setPattern(String value) {
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            ProtoConfig.assignPattern((ProtoConfig) instance, value);
            return this;
        }

        public final boolean isEnabled() {
            return ((ProtoConfig) instance).isEnabled();
        }

        public final boolean isVerified() {
            return ((ProtoConfig) instance).isVerified();
        }

        public final boolean hasLimit() {
            return ((ProtoConfig) instance).hasLimit();
        }

        public final int getLimit() {
            return ((ProtoConfig) instance).getLimit();
        }
    }
}
