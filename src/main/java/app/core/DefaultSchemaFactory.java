/*
 * Provides one shared Predicate2 instance; the class declares no other members.
 */
package app.core;

public final class DefaultSchemaFactory implements Predicate2 {

    public static final Predicate2 INSTANCE = new DefaultSchemaFactory();
}
