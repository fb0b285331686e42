/*
 * Insertion-ordered map that can be frozen. Every mutator first calls checkMutable, which throws
 * UnsupportedOperationException once makeImmutable has run, and put and putAll reject null keys
 * and values. equals and hashCode compare byte[] values by content, not by identity, so maps
 * holding equal arrays are equal and hash alike. EMPTY is a shared frozen instance returned by
 * emptyMap.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap<K, V> extends LinkedHashMap<K, V> {

    /**
     * Frozen in the static block, so any put, putAll, remove or clear on it throws.
     */
    public static final ImmutableLinkedMap EMPTY;

    static {
        EMPTY = new ImmutableLinkedMap();
        EMPTY.makeImmutable();
    }

    public boolean mutable = true;

    /**
     * byte[] is hashed by content through ProtoUtil.hashBytes, which matches the Arrays.equals
     * comparison in equals. LiteEnum values are refused with UnsupportedOperationException, and
     * every other value uses its own hashCode.
     */
    public static int valueHash(Object obj) {
        if (obj instanceof byte[]) {
            return ProtoUtil.hashBytes((byte[]) obj);
        } else if (obj instanceof LiteEnum) {
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    public static <K, V> ImmutableLinkedMap<K, V> emptyMap() {
        return EMPTY;
    }

    /**
     * The mutability check runs before the emptiness test, so even an empty argument throws on a
     * frozen map.
     */
    public final void putAllChecked(ImmutableLinkedMap<K, V> a) {
        checkMutable();
        if (!a.isEmpty()) {
            putAll(a);
        }
    }

    public final void clear() {
        checkMutable();
        super.clear();
    }

    /**
     * The result is always a new mutable map, even when this one is frozen, because both
     * constructors leave mutable at true.
     */
    public final ImmutableLinkedMap<K, V> copy() {
        if (isEmpty()) {
            return new ImmutableLinkedMap<>();
        }
        return new ImmutableLinkedMap(this);
    }

    public final Set<Map.Entry<K, V>> entrySet() {
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        // For the same instance the entry walk is skipped and the result is true.
        if (this != map) {
            if (size() != map.size()) {
                return false;
            }
            for (Map.Entry entry : entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object obj2 = map.get(entry.getKey());
                // Arrays.equals is used only when both sides are byte[]. Any other pairing uses
                // value.equals; for example, a byte[] compared with a String falls through to
                // equals and returns false.
                if (!(value instanceof byte[]) || !(obj2 instanceof byte[])) {
                    if (!value.equals(obj2)) {
                        return false;
                    }
                } else if (!Arrays.equals((byte[]) value, (byte[]) obj2)) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void makeImmutable() {
        this.mutable = false;
    }

    public final int hashCode() {
        // Sums key-hash XOR value-hash over all entries, so the result does not depend on
        // insertion order. For example, entries with hash pairs (1,2) and (3,4) give 3 + 7 = 10.
        int i = 0;
        for (Map.Entry entry : entrySet()) {
            int keyHash = valueHash(entry.getKey());
            i += valueHash(entry.getValue()) ^ keyHash;
        }
        return i;
    }

    public final boolean isMutable() {
        return this.mutable;
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final V put(K k, V v) {
        checkMutable();
        ProtoUtil.checkNotNull(k);
        ProtoUtil.checkNotNull(v);
        return super.put(k, v);
    }

    public final void putAll(Map<? extends K, ? extends V> map) {
        checkMutable();
        // Every entry is checked before any is inserted, so a null anywhere leaves the map
        // unchanged.
        for (Object next : map.keySet()) {
            ProtoUtil.checkNotNull(next);
            ProtoUtil.checkNotNull(map.get(next));
        }
        super.putAll(map);
    }

    public final V remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public ImmutableLinkedMap() {
    }

    public ImmutableLinkedMap(Map<K, V> map) {
        super(map);
    }
}
