/*
 * Declares a generic interface for a source type F and a target type T, with no methods.
 */
package app.core;

public interface Converter< F,  T > {
}
