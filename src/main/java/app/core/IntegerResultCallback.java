/*
 * Fixes the type parameter of wg4 to Integer under its own name.
 */
package app.core;

public interface IntegerResultCallback extends wg4<Integer> {
}
