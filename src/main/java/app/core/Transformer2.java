/*
 * Single-method interface that maps one untyped object to another through transform.
 */
package app.core;

public interface Transformer2 {
    Object transform(Object obj);
}
