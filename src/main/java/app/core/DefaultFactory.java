/*
 * Holds one shared Predicate2 instance, exposed through the INSTANCE field.
 */
package app.core;

public final class DefaultFactory implements Predicate2 {
    public static final Predicate2 INSTANCE;

    static {
        INSTANCE = new DefaultFactory();
    }
}
