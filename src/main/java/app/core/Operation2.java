/*
 * Declares two run methods: execute, and executeChecked, which may throw OperationException.
 */
package app.core;

public interface Operation2 {
    void execute();

    void executeChecked() throws OperationException;
}
