/*
 * Enumerates four field kinds: scalar, vector, packed vector and map.
 */
package app.core;

public enum FieldType {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    FieldType(boolean z) {}
}
