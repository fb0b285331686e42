/*
 * Empty final class with no declared fields, methods or behavior.
 */
package app.core;

public final class ReservedSlot {
}
