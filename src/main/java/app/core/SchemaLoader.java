/*
 * Creates two shared Transformer3 schemas when the class loads: a full one built reflectively from
 * protobuf's NewInstanceSchemaFull class, left null if loading or construction throws, and a lite
 * ContentDecoder.
 */
package app.core;

public final class SchemaLoader {

    public static final Transformer3 fullSchema = loadFullSchema();
    public static final Transformer3 liteSchema = new ContentDecoder();

    public static Transformer3 getFullSchema() {
        return fullSchema;
    }

    public static Transformer3 getLiteSchema() {
        return liteSchema;
    }

    public static Transformer3 loadFullSchema() {
        try {
            Class<?> cls = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            return (Transformer3) cls.getDeclaredConstructor().newInstance();
        } catch (Exception e1) {
            return null;
        }
    }

}
