/*
 * Declares a long value that can be read with getValue and replaced with setValue.
 */
package app.core;

public interface Counter {
    long getValue();

    void setValue(long value);
}
