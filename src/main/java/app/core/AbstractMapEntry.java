/*
 * Supplies value-based equals, hashCode and toString for map entries whose subclasses only provide
 * getKey and getValue. Two entries are equal when both the key and the value match under a
 * null-safe comparison. The hash XORs the key and value hashes, with null counting as zero, which
 * follows the java.util.Map.Entry contract so entries from different map types compare alike.
 */
package app.core;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {
    @Override
    public boolean equals(@NullableDecl final Object o) {
        // Any Map.Entry implementation qualifies, not only subclasses of this class, so an entry
        // can equal one taken from a different map.
        final boolean b = o instanceof Map.Entry;
        boolean b2 = false;
        final boolean b3 = false;
        boolean b4;
        if (!b) {
            b4 = false;
        }
        else {
            final Map.Entry entry = (Map.Entry)o;
            b4 = b3;
            if (NullSafeEquals.areEqual(this.getKey(), entry.getKey())) {
                b4 = b3;
                if (NullSafeEquals.areEqual(this.getValue(), entry.getValue())) {
                    b4 = true;
                }
            }
        }
        if (b4) {
            b2 = true;
        }
        return b2;
    }

    @Override
    public int hashCode() {
        final Object key = this.getKey();
        int hashCode = 0;
        int hashCode2;
        if (key == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = key.hashCode();
        }
        final Object value = this.getValue();
        if (value != null) {
            hashCode = value.hashCode();
        }
        // Example: key "a" with a null value hashes to "a".hashCode() ^ 0, which is just the key's
        // hash.
        return hashCode2 ^ hashCode;
    }

    @Override
    public String toString() {
        final String value = String.valueOf(this.getKey());
        final String value2 = String.valueOf(this.getValue());
        // Capacity is the key text, one char for "=" and the value text; key 1 with value x gives
        // "1=x", length 3.
        final StringBuilder sb = new StringBuilder(value.length() + 1 + value2.length());
        sb.append(value);
        sb.append("=");
        sb.append(value2);
        return sb.toString();
    }

    @Override
    public abstract K getKey();

    @Override
    public abstract V getValue();
}
