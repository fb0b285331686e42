package app.core;

/** Utilities to get the schemas for map fields in either full or lite runtime. */
public final class MapFieldSchemas {

  /**
   * May be null, so callers of getFullSchema must check for it.
   */
  public static final MapFieldSchema FULL_SCHEMA = loadFullSchema();
  public static final MapFieldSchema LITE_SCHEMA = new MapFieldSchemaLite();

  /** Returns the full-runtime map field schema, or null when it is not available. */
  public static MapFieldSchema getFullSchema() {
    return FULL_SCHEMA;
  }

  /** Returns the lite-runtime map field schema. */
  public static MapFieldSchema getLiteSchema() {
    return LITE_SCHEMA;
  }

  /**
   * Loaded by reflection so the class can run without the full-runtime schema on the classpath.
   * Any failure, not only a missing class, gives null.
   */
  public static MapFieldSchema loadFullSchema() {
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      return (MapFieldSchema) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
