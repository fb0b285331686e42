/*
 * Final class with an empty body; it declares no members.
 */
package app.core;

public final class UtilityHolder2 {
}
