/*
 * Holds one shared Predicate2 instance in INSTANCE; it adds no other members.
 */
package app.core;

public final class ConstantPredicate implements Predicate2 {

    public static final Predicate2 INSTANCE = new ConstantPredicate();
}
