/*
 * Presents the keys of an ImmutableMap as a collection. size and contains answer from the map,
 * while iteration, asList and array copying use the list, so the list must hold exactly the map's
 * keys for them to agree.
 */
package app.core;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A key set whose contents are specified by a map and iterated through a list.
 */
public final class MapKeySet2<K> extends ImmutableCollection2<K> {


    public final transient ImmutableMap<K, ?> map;


    public final transient ImmutableList<K> list;


    public MapKeySet2(ImmutableMap<K, ?> map, ImmutableList<K> list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final boolean contains(@NullableDecl Object object) {
        // Membership is a non-null lookup in the map; the list is not searched.
        return map.get(object) != null;
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final NoRemoveIterator<K> typedIterator() {
        return (NoRemoveIterator) asList().iterator();
    }

    @Override
    public final Iterator iterator() {
        return typedIterator();
    }

    @Override
    public final ImmutableList<K> asList() {
        return list;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        return asList().copyIntoArray(dst, offset);
    }

    /**
     * Reported as a view over other collections' storage.
     */
    @Override
    public final boolean isPartialView() {
        return true;
    }
}
