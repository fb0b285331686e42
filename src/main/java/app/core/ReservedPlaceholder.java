package app.core;

/**
 * Empty final class that declares no fields, methods or behaviour.
 */
public final class ReservedPlaceholder {
}
