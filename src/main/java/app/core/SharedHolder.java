/*
 * Holds one ExecutorFactory2, created when the class loads, and returns it from getInstance.
 */
package app.core;

public final class SharedHolder {

    public static final ExecutorFactory2 INSTANCE = new ExecutorFactory2();

    public static ExecutorFactory2 getInstance() {

        return INSTANCE;
    }
}
