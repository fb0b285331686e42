/*
 * Single-method interface that maps one untyped input object to an output.
 */
package app.core;

public interface Transformer3 {
   Object apply(Object input);
}
