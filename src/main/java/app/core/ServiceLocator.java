/*
 * Holds one static volatile ServiceInterface, first a DefaultServiceImpl, which getInstance
 * returns.
 */
package app.core;

public final class ServiceLocator {

    public static volatile ServiceInterface instance = new DefaultServiceImpl(null);

    public static ServiceInterface getInstance() {
        return instance;
    }
}
