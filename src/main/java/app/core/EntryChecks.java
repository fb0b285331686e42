/*
 * Rejects an entry whose key or value is null by throwing NullPointerException; the key is checked
 * first, so an entry with both null reports the key.
 */
package app.core;

public final class EntryChecks {
    public static void requireNonNullEntry(Object key, Object value) {
        if (key == null) {
            String valueOf = String.valueOf(value);
            // 24 is the length of the fixed prefix, so the builder never has to grow; below, 26 is
            // the 21-character prefix plus the 5-character suffix.
            StringBuilder sb = new StringBuilder(valueOf.length() + 24);
            sb.append("null key in entry: null=");
            sb.append(valueOf);
            throw new NullPointerException(sb.toString());
        }
        if (value == null) {
            String valueOf2 = String.valueOf(key);
            StringBuilder sb2 = new StringBuilder(valueOf2.length() + 26);
            sb2.append("null value in entry: ");
            sb2.append(valueOf2);
            sb2.append("=null");
            throw new NullPointerException(sb2.toString());
        }
    }
}
