package app.core;

import java.util.List;

/**
 * A {@link List} that also gives access to its raw elements.
 */
public interface ProtoList extends List {

    List<?> getUnderlyingList();

    void addEntry(FieldEntry entry);

    /**
     * Element at index k in the form the list stores it.
     */
    Object getRaw(int k);

    ProtoList mutableCopy();
}
