/*
 * Single-method interface whose implementers act on a call to release().
 */
package app.core;

public interface Resettable {
    void release();
}
