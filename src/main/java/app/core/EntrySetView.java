/*
 * Presents a BoundedSortedMap as a Set of Map.Entry objects. Iteration comes from
 * MergedEntryIterator, and size and clear go straight to the map. add, contains and remove turn
 * each entry into key lookups and writes on the map, so a change made through the view changes the
 * map.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry set view backed by the sorted map. */
public class EntrySetView extends AbstractSet {

  public final BoundedSortedMap map;

  public EntrySetView(BoundedSortedMap map) {
    this.map = map;
  }

  @Override public Iterator iterator() {
    return new MergedEntryIterator(map, null);
  }

  @Override public int size() {
    return map.size();
  }

  @Override public boolean add(Object o) {
    Map.Entry entry = (Map.Entry) o;
    // A duplicate entry, whose value already equals the map's value for that key, returns false
    // with no write; a differing value goes to putEntry.
    if (!this.contains(entry)) {
      map.putEntry((Comparable) entry.getKey(), entry.getValue());
      return true;
    }
    return false;
  }

  @Override public void clear() {
    map.clear();
  }

  @Override public boolean contains(Object o) {
    Map.Entry entry = (Map.Entry) o;
    Object value = map.get(entry.getKey());
    Object mine = entry.getValue();
    // Values match by identity first, then by equals on the map's value.
    return value == mine || (value != null && value.equals(mine));
  }

  @Override public boolean remove(Object o) {
    Map.Entry entry = (Map.Entry) o;
    if (this.contains(entry)) {
      map.remove(entry.getKey());
      return true;
    }
    return false;
  }

  public EntrySetView(BoundedSortedMap map, AccessMarker marker) {
    this(map);
  }

}
