/*
 * Holds two schema singletons created at class load: a lite one built directly and a full one
 * loaded reflectively by class name.
 */
package app.core;

public final class SchemaRegistry {
  public static final Transformer2 LITE_SCHEMA = new LiteInstanceSchema();

  public static final Transformer2 FULL_SCHEMA = loadFullSchema();

  public static Transformer2 getFullSchema() {
    return FULL_SCHEMA;
  }

  public static Transformer2 getLiteSchema() {
    return LITE_SCHEMA;
  }

  public static Transformer2 loadFullSchema() {
    try {
      Class<Transformer2> clazz = (Class<Transformer2>) Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      return clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      return null;
    }
  }
}
