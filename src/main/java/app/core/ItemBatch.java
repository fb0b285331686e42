/*
 * A generated-style message built on ViewStateType that holds a name, timestamp, revision, count
 * and a repeated list of BatchItem. bitField0 records which optional scalars were set: bit 1 for
 * name, 2 for timestamp, 4 for revision and 8 for count. Every method that changes the item list
 * first calls ensureItemsMutable, which swaps a read-only list for a mutable copy. Builder wraps
 * one instance and, once it has been built, copies it before the next change. The static *Of
 * helpers forward to the instance mutators, and dynamicMethod serves the runtime's requests for a
 * new instance, a builder, message info, the default instance or the parser.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class ItemBatch extends ViewStateType<ItemBatch, ItemBatch.Builder> implements MessageInfoProvider {

    /**
     * The shared default instance is registered in the static block, returned by
     * getDefaultInstance and dynamicMethod case 4, and used as the starting point of every
     * Builder.
     */
    private final static ItemBatch DEFAULT_INSTANCE = new ItemBatch();
    /**
     * The field is volatile so that the double-checked locking in dynamicMethod case 5 publishes a
     * fully built parser to other threads.
     */
    private static volatile MessageParser<ItemBatch> PARSER;
    /**
     * Presence bits for the optional scalars; for example, after setName and setTimestamp the
     * value is 1 | 2 = 3.
     */
    private int bitField0;
    private int count;
    /**
     * Starts as ViewStateType's empty list; ensureItemsMutable replaces it before any in-place
     * change.
     */
    private ExtendedList<BatchItem> items = ViewStateType.emptyList();
    private String name = "";
    private long revision;
    private long timestamp;

    static {
        ViewStateType.registerDefaultInstance(ItemBatch.class, DEFAULT_INSTANCE);
    }

    /**
     * These static helpers take the target message as their first argument and forward the call to
     * the matching instance method.
     */
    public static void clearItemsOf(ItemBatch obj) {
        obj.clearItems();
    }

    public static void removeItemOf(ItemBatch obj, int i) {
        obj.removeItem(i);
    }

    public static void setItemOf(ItemBatch obj, int i, BatchItem obj2) {
        obj.setItemAt(i, obj2);
    }

    public static void setTimestampOf(ItemBatch obj, long j) {
        obj.setTimestamp(j);
    }

    public static void addAllItemsOf(ItemBatch obj, Iterable iterable) {
        obj.addAllItems(iterable);
    }

    public static void setNameOf(ItemBatch obj, String str) {
        obj.setName(str);
    }

    public static void addItemOf(ItemBatch obj, BatchItem obj2) {
        obj.addItem(obj2);
    }

    public static void setRevisionOf(ItemBatch obj, long j) {
        obj.setRevision(j);
    }

    public static ItemBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // Builders start from the default instance, so a new builder holds every field at its
        // default value.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Returns the internal list itself; Builder.getItemsList wraps it in a read-only view.
     */
    public final List<BatchItem> getItemsList() {
        return this.items;
    }

    public final BatchItem getItem(int i) {
        return this.items.get(i);
    }

    public final void setItemAt(int i, BatchItem value) {
        // getClass() makes a null item throw before the list is touched.
        value.getClass();
        ensureItemsMutable();
        this.items.set(i, value);
    }

    public final void addItemAt(int i, BatchItem value) {
        value.getClass();
        ensureItemsMutable();
        this.items.add(i, value);
    }

    public final void setTimestamp(long value) {
        // Sets the timestamp bit that hasTimestamp tests, so even a timestamp of 0 counts as
        // present.
        this.bitField0 |= 2;
        this.timestamp = value;
    }

    public final void addAllItems(Iterable<? extends BatchItem> values) {
        ensureItemsMutable();
        // The list is made mutable before the bulk add, in the same way as the single-item
        // mutators.
        MessageLists.addAll(values, this.items);
    }

    public final void setName(String value) {
        // A null name is rejected; bit 1 marks the name as set.
        if (value == null) throw new NullPointerException();
        this.bitField0 |= 1;
        this.name = value;
    }

    public final void addItem(BatchItem value) {
        // Null check first, then the mutable copy, then the append, so a rejected item leaves the
        // list untouched.
        value.getClass();
        ensureItemsMutable();
        this.items.add(value);
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final void removeItem(int i) {
        ensureItemsMutable();
        this.items.remove(i);
    }

    public final String getName() {
        return this.name;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 2) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setRevision(long value) {
        // Bit 4 marks the revision as set; hasRevision reads it back.
        this.bitField0 |= 4;
        this.revision = value;
    }

    public final boolean hasRevision() {
        return (this.bitField0 & 4) != 0;
    }

    public final long getRevision() {
        return this.revision;
    }

    public final boolean hasCount() {
        // Bit 8 is tested here for the count field.
        return (this.bitField0 & 8) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    // Replaces a read-only item list with a mutable copy before it is changed.
    public final void ensureItemsMutable() {
        ExtendedList<BatchItem> zzc = this.items;
        // The copy is made only when isReady() reports false, so a list that is already mutable is
        // reused and repeated edits do not copy it again.
        if (!zzc.isReady()) {
            this.items = ViewStateType.mutableCopy(zzc);
        }
    }

    public final void clearItems() {
        // A new empty-list reference is assigned instead of clearing in place, so the next
        // mutation again passes through ensureItemsMutable's check.
        this.items = ViewStateType.emptyList();
    }

    // Dispatches the generated-message operations by their ordinal.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The argument is mapped through MessageSwitch.ordinals. Cases 1 to 5 return a new
        // message, a new builder, the message info, the default instance and the parser; case 6
        // returns the byte 1, case 7 returns null, and any other value throws.
        switch (MessageSwitch.ordinals[i - 1]) {
            case 1:
                return new ItemBatch();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objArr = {"", "", BatchItem.class, "", "", "", ""};
                return ViewStateType.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<ItemBatch> parser = PARSER;
                if (parser == null) {
                    // The second read inside the lock stops two threads that both saw null from
                    // each creating their own parser.
                    synchronized (ItemBatch.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ViewStateType.DefaultParser<>(DEFAULT_INSTANCE);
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

    /**
     * Each mutator checks isBuilt first: after build() the builder calls copyOnWrite and clears
     * the flag, so a message that was already returned is not changed by later builder calls.
     */
    public static final class Builder extends ViewStateType.BaseBuilder<ItemBatch, Builder> implements MessageInfoProvider {
        public Builder() {
            super(ItemBatch.getDefaultInstance());
        }

        public final Builder addItem(int i, BatchItem.Builder aVar) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ((ItemBatch) this.instance).addItemAt(i, (BatchItem) aVar.build());
            return this;
        }

        public final Builder setName(String str) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ((ItemBatch) this.instance).setName(str);
            return this;
        }

        public final Builder addItem(BatchItem.Builder aVar) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ((ItemBatch) this.instance).addItem((BatchItem) aVar.build());
            return this;
        }

        public final BatchItem getItem(int i) {
            return ((ItemBatch) this.instance).getItem(i);
        }

        public final int getItemsCount() {
            return ((ItemBatch) this.instance).getItemsCount();
        }

        public final Builder removeItem(int i) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ((ItemBatch) this.instance).removeItem(i);
            return this;
        }

        public final Builder setRevision(long value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ((ItemBatch) this.instance).setRevision(value);
            return this;
        }

        public final Builder clearItems() {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ((ItemBatch) this.instance).clearItems();
            return this;
        }

        public final String getName() {
            return ((ItemBatch) this.instance).getName();
        }

        public final boolean hasTimestamp() {
            return ((ItemBatch) this.instance).hasTimestamp();
        }

        public final long getTimestamp() {
            return ((ItemBatch) this.instance).getTimestamp();
        }

        public final long getRevision() {
            return ((ItemBatch) this.instance).getRevision();
        }

        public final List<BatchItem> getItemsList() {
            // A read-only view is returned so callers cannot change the list without going through
            // the copy-on-write mutators.
            return Collections.unmodifiableList(((ItemBatch) this.instance).getItemsList());
        }

        public final Builder addItem(BatchItem batchItem) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ((ItemBatch) this.instance).addItem(batchItem);
            return this;
        }

        public final Builder addItem(int i, BatchItem batchItem) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ((ItemBatch) this.instance).addItemAt(i, batchItem);
            return this;
        }

        public final Builder setTimestamp(long value) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ((ItemBatch) this.instance).setTimestamp(value);
            return this;
        }

        /**
         * The MessageSwitch argument is ignored; dynamicMethod case 2 calls this with null.
         */
        public Builder(MessageSwitch messageSwitch) {
            this();
        }

        public final Builder addAllItems(Iterable<? extends BatchItem> iterable) {
            if (this.isBuilt) {
                copyOnWrite();
                this.isBuilt = false;
            }
            ((ItemBatch) this.instance).addAllItems(iterable);
            return this;
        }
    }
}
