/*
 * The full schema is looked up by reflection while the class initialises; getFullSchema throws
 * when that lookup failed.
 */
package app.core;

/**
 * Holds the lite extension schema and, when the full runtime is present, the full one.
 */
public final class ProtobufSchemas {
    public static final aj4<?> liteSchema = new gj4();

    public static final aj4<?> fullSchema = loadFullSchema();

    public static aj4<?> getLiteSchema() {
        return liteSchema;
    }

    public static aj4<?> getFullSchema() {
        if (fullSchema == null) {
            throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
        }
        return fullSchema;
    }

    public static aj4<?> loadFullSchema() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            return (aj4<?>) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
