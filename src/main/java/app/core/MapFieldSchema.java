package app.core;

import java.util.Map;

/** Schema interface used to work with map fields of messages. */
public interface MapFieldSchema {
  /** Returns whether m is immutable. */
  boolean isImmutable(Object m);

  /** Returns an immutable form of m. */
  Object toImmutable(Object m);

  /** Returns a mutable form of m. */
  Object toMutable(Object m);

  /** Returns the map data of map. */
  Map<?, ?> forMapData(Object map);

  /** Returns the mutable map data of message. */
  Map<?, ?> forMutableMapData(Object message);

  /** Returns the metadata of mapDefaultEntry. */
  GenericMap<?, ?> forMapMetadata(Object mapDefaultEntry);

  /** Merges src into dest. */
  Object mergeFrom(Object dest, Object src);

  /** Returns the serialized size of a single map field. */
  int getSerializedSize(int number, Object mapEntryDefaultInstance, Object map);
}
