/*
 * Base for a collection view over map entries. contains and remove accept any object and return
 * false for anything that is not a Map.Entry. Real entries are handed to the subclass's
 * matchesEntry or removeEntry, which decide membership and removal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public abstract class MapEntryCollection<E extends Map.Entry<? extends K, ? extends V>, K, V> extends MutableCollectionBase<E> {
    public abstract boolean matchesEntry(Map.Entry<? extends K, ? extends V> entry);

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            // The unchecked cast only narrows the type for containsEntry; matchesEntry then
            // receives the entry as a plain Map.Entry.
            return containsEntry((E) (Map.Entry) obj);
        }
        return false;
    }

    public final boolean containsEntry(E entry) {
        Intrinsics.checkNotNullParameter(entry, "element");
        return matchesEntry(entry);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof Map.Entry) {
            return removeEntry((Map.Entry) obj);
        }
        return false;
    }

    public abstract boolean removeEntry(Map.Entry entry);
}
