/*
 * Subclass of ProtoSchemaRoot that adds no members of its own.
 */
package app.core;

public class ProtoSchemaBase extends ProtoSchemaRoot {

}
