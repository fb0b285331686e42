/*
 * A protobuf-lite message holding header, media and pricing submessages plus a repeated list of
 * ItemEntry. The static block creates and registers the shared default instance, and the builder
 * and parser are both seeded from it. Runtime requests arrive through dynamicMethod, which maps
 * the operation number through ProtoMethodMap.table. It answers with a new message, a new builder,
 * the schema info, the default instance, the parser or a fixed value.
 */
package app.core;

public final class ItemListMessage extends GeneratedMessageLite<ItemListMessage, ItemListMessage.Builder2> implements MessageLiteOrBuilder {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private static volatile Parser<ItemListMessage> PARSER;
    private HeaderInfo headerInfo;
    private MediaInfo mediaInfo;
    private ImageOptions pricing;
    private int bitField0;
    /**
     * Starts as the shared empty list, so an unset repeated field needs no allocation.
     */
    private ProtobufList<ItemEntry> itemsList = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder2 extends GeneratedMessageLite.Builder<ItemListMessage, Builder2> implements MessageLiteOrBuilder {
        public Builder2() {
            super(ItemListMessage.getDefaultInstance());
        }

        public Builder2(ProtoMethodMap protoMethodMap) {
            this();
        }
    }

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        DEFAULT_INSTANCE = itemListMessage;
        GeneratedMessageLite.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // i is one-based, so i - 1 indexes the table; a mapped value outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (ProtoMethodMap.table[i - 1]) {
            case 1:
                return new ItemListMessage();
            case 2:
                return new Builder2(null);
            case 3:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ItemEntry.class});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read inside synchronized stops two threads from each creating a
                // parser.
                Parser<ItemListMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // These two cases ignore obj and obj2 and return constants, byte 1 and null.
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
