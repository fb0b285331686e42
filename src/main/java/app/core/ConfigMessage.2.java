/*
 * Defines a lite protobuf-style message with four optional fields: address, details, enabled and
 * name. The presence of each field is recorded as a bit in bitField0_. A Builder edits a wrapped
 * instance, running copyOnWrite first if it was already built, and writes through the static
 * setName helper. dynamicMethod answers the base class's generic requests by mapping the request
 * number through ConfigMessageDispatch.methodIndex. These requests include creating an instance or
 * builder, message info, the default instance and a shared parser. One default instance is created
 * and registered when the class loads.
 */
package app.core;

public final class ConfigMessage extends LiteMessageBase<ConfigMessage, ConfigMessage.Builder> implements MessageAccessor {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser<ConfigMessage> PARSER = null;
    private AddressMessage address_;
    /**
     * Presence bits: 1 address, 2 details, 4 enabled, 8 name.
     */
    private int bitField0_;
    private DetailsMessage details_;
    private boolean enabled_;
    private String name_ = "";

    public static final class Builder extends LiteMessageBase.BuilderBase<ConfigMessage, ConfigMessage.Builder> implements MessageAccessor {
        public Builder(ConfigMessageDispatch marker) {
            this();
        }

        public Builder() {
            super(ConfigMessage.defaultInstance());
        }

        public final Builder setName(String value) {
            // After a build, copyOnWrite runs before the next edit and the flag is cleared, so
            // later setters in the same round skip the copy.
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ConfigMessage.setName((ConfigMessage) this.instance, value);
            return this;
        }
    }

    public static void setName(ConfigMessage configMessage, String value) {
        configMessage.setNameField(value);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setNameField(String value) {
        // getClass() dereferences value, so a null name throws NullPointerException before the
        // field or its bit changes.
        value.getClass();
        // Bit 8 is set even when value is empty, so hasName can tell an explicit empty name from
        // an unset one.
        this.bitField0_ |= 8;
        this.name_ = value;
    }

    public final boolean hasAddress() {
        return (this.bitField0_ & 1) != 0;
    }

    public final AddressMessage getAddress() {
        AddressMessage address = this.address_;
        // An unset address reads as the shared default instance rather than null; hasAddress tells
        // the two apart.
        return address == null ? AddressMessage.getDefaultInstance() : address;
    }

    public final boolean hasDetails() {
        return (this.bitField0_ & 2) != 0;
    }

    public final DetailsMessage getDetails() {
        DetailsMessage details = this.details_;
        // Same fallback as getAddress: an unset details field yields DetailsMessage's default
        // instance.
        return details == null ? DetailsMessage.getDefaultInstance() : details;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 8) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is one-based, so it is shifted down by one to index the table. The table entry,
        // not method itself, picks the case.
        switch (ConfigMessageDispatch.methodIndex[method - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new Builder((ConfigMessageDispatch) null);
            case 3:
                Object[] objects = {"", "", "", "", ""};
                return LiteMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked lazy creation: the volatile field is read again under the class
                // lock, so only one parser is ever stored even when threads race.
                MessageParser<ConfigMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessageBase.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Case 6 yields the byte 1 and case 7 yields null, whatever the arguments are.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, so the registry and getDefaultInstance
        // hand out the same object. Builders started after class load begin from it.
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessageBase.registerDefaultInstance(ConfigMessage.class, instance);
    }
}
