/*
 * Exposes one shared Predicate2 instance through INSTANCE; the class adds no members.
 */
package app.core;

public final class DefaultProvider implements Predicate2 {

    public static final Predicate2 INSTANCE = new DefaultProvider();

}
