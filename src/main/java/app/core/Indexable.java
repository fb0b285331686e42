/*
 * Contract for an object carrying a settable index and entry.
 */
package app.core;

public interface Indexable {
    IndexedEntry<?> getItem();

    int getIndex();

    void setIndex(int index);

    void setItem(IndexedEntry<?> item);
}
