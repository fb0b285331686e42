/*
 * A read-only key set over an immutable map. Membership and size come from the map, while
 * iteration, array copying and the list view come from the supplied key list, whose order
 * iteration follows.
 */
package app.core;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapKeySet<K> extends ImmutableSetBase<K> {

	public final transient ImmutableMapBase<K, ?> map;

	public final transient ImmutableListBase<K> keyList;

	public MapKeySet(ImmutableMapBase<K, ?> map, ImmutableListBase<K> keyList) {
		this.map = map;
		this.keyList = keyList;
	}

	@Override
	public final boolean contains(@NullableDecl Object object) {
		// A key counts as present only when the map returns a non-null value for it.
		return map.get(object) != null;
	}

	@Override
	public final int copyIntoArray(Object[] dst, int offset) {
		return asImmutableList().copyIntoArray(dst, offset);
	}

	@Override
	public final ReadOnlyIterator<K> unmodifiableIterator() {
		return (ReadOnlyIterator<K>) asImmutableList().iterator();
	}

	@Override
	public final Iterator<K> iterator() {
		return unmodifiableIterator();
	}

	@Override
	public final ImmutableListBase<K> asImmutableList() {
		return keyList;
	}

	@Override
	public final int size() {
		return map.size();
	}
}
